/*
 * Two view ids written as integer literals, not read from R.
 */
package unnamed;

/** View ids. */
public final class LocateIds {
    public static final int searchOptionTitle = 2131297437;
    public static final int searchOptionValue = 2131297438;
}
