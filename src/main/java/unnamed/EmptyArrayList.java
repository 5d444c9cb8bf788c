/*
 * Descriptor built with both super arguments null; getArguments returns a new empty array on each
 * call.
 */
package unnamed;

public class EmptyArrayList<T> extends FunctionDescriptor<T> {

    protected EmptyArrayList() {
        super(null, null);
    }

    @Override
    public Object[] getArguments(){
        return new Object[0];
    }
}
