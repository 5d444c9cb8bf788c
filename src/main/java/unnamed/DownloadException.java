package unnamed;

/** A download that could not be done. */
public class DownloadException extends Exception {

    /**
     * Message only; no cause is kept.
     */
    public DownloadException(String message) {
        super(message);
    }
}
