package unnamed;

/** Passes a DRM session manager error on to a listener. */
public final class DrmErrorForwarder implements EventDispatcher.Event {
    /**
     * Listener passed to sendTo must be a DrmSessionEventListener or the cast throws.
     */
    private final DrmSessionManager.DrmError error;

    @Override
    public final void sendTo(Object listener) {
        ((DrmSessionEventListener) listener).onDrmSessionManagerError(this.error);
    }

    public DrmErrorForwarder(DrmSessionManager.DrmError error) {
        this.error = error;
    }
}
