/*
 * Exchanges input buffers for output buffers, with E as the checked exception that the dequeue and
 * queue calls may throw.
 */
package unnamed;

public interface Codec<I, O, E extends Exception> {
    public I dequeueInput() throws E;
    void queueInput(I inputBuffer) throws E;
    public O dequeueOutput() throws E;
    void flush();
    void release();
}
