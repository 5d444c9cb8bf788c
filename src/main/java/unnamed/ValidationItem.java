package unnamed;

/**
 * The outcome of checking one business card form field: its slot, whether it passed, and the
 * title and message shown when it did not.
 */
public class ValidationItem {
    public final int index;
    public final boolean valid;
    public final String title;
    public final String message;

    /**
     * index is the field's slot; title and message only matter to the user when valid is false.
     */
    public ValidationItem(int index, boolean valid, String title, String message) {
        this.index = index;
        this.valid = valid;
        this.title = title;
        this.message = message;
    }
}
