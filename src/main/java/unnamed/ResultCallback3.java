/*
 * Callback that receives one event object of a BaseModel subtype.
 */
package unnamed;

public interface ResultCallback3<R extends BaseModel> {
    void onEvent(R arg);
}
