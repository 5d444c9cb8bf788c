package unnamed;

/**
 * Module of the send-feedback screen: supplies the fragment as the presenter's listener.
 */
public class ProviderModule3 {
    public final SendFeedbackFragment sendFeedbackFragment;

    /**
     * One module per fragment; the fragment is fixed at construction.
     */
    public ProviderModule3(SendFeedbackFragment sendFeedbackFragment) {
        this.sendFeedbackFragment = sendFeedbackFragment;
    }
}
