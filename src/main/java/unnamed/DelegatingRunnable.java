/*
 * Adapts a ClientConnection to Runnable, so running it calls the connection's execute method.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
    public ClientConnection target;

    @Override
    public final void run(){
        target.execute();
    }

    public DelegatingRunnable(ClientConnection delegate){
        target = delegate;
    }
}
