package unnamed;

/**
 * A page of the share dialog that can be the dialog's current page provider.
 */
public interface ShareFieldAdapter {
}
