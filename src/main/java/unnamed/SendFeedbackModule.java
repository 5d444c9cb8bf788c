/*
 * Holds the fragment passed at construction; the field is final, so one module serves exactly one
 * fragment.
 */
package unnamed;

/**
 * Module of the send-feedback screen: supplies the fragment as the presenter's listener.
 */
public class SendFeedbackModule {
    public final SendFeedbackFragment sendFeedbackFragment;

    public SendFeedbackModule(SendFeedbackFragment sendFeedbackFragment) {
        this.sendFeedbackFragment = sendFeedbackFragment;
    }
}
