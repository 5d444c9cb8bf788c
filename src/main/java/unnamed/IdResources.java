/*
 * View ids kept as int constants for the useful links rows, the label and value views and the
 * sticky header text.
 */
package unnamed;

/** View ids. */
public final class IdResources {
    public static final int gmFamilyFirstWebsiteLink = 2131296886;
    public static final int gmRecallsWebsiteLink = 2131296889;
    public static final int howToHelpCustomerContainer = 2131296934;
    public static final int howToHelpCustomerWebsiteLink = 2131296935;
    public static final int label = 2131297018;
    public static final int sticky_text = 2131297546;
    public static final int value = 2131297786;
}
