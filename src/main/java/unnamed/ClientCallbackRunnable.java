/*
 * When run, casts the owner's client.service to w71 and calls d() on it.
 */
package unnamed;

public final class ClientCallbackRunnable implements Runnable {
    public ClientHolder owner;

    @Override
    public final void run() {
        ((w71)this.owner.client.service).d();
    }

    public ClientCallbackRunnable(ClientHolder owner) {
        this.owner = owner;
    }
}
