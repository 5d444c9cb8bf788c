/*
 * One layout id, mirroring the same-named R.layout field.
 */
package unnamed;

/** Layout resource ids. */
public final class LoginLayoutRes {
    public static final int login_legal_agreements_layout = R.layout.login_legal_agreements_layout;
}
