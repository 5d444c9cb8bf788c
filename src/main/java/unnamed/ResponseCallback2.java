/*
 * Abstract generic holder, bounded by BaseModel, declaring an empty Listener interface.
 */
package unnamed;

public abstract class ResponseCallback2<R extends BaseModel> {
    public interface Listener {
    }
}
