/*
 * toSerialized wraps this in a SerializedSubject unless it already is one, so repeated calls never
 * nest wrappers.
 */
package unnamed;

public abstract class SerializableObservable<T> extends BaseSingle2<T> implements Observer<T>
{

    public final SerializableObservable<T> toSerialized()
    {
        if(this instanceof SerializedSubject)
        {
            return this;
        }
        return new SerializedSubject<>(this);
    }
}
