/*
 * Int ids of raw resources; each can be passed as the resId of RawResourceReader.readRawResource.
 */
package unnamed;

/** Raw resource ids. */
public final class RawResources {
    /**
     * These six are literal ints, while the last three are taken from the generated R.raw class.
     */
    public static final int family_first_executive_rules = 2131689478;
    public static final int family_first_gm_rules_vpp = 2131689479;
    public static final int family_first_supplier_rules = 2131689480;
    public static final int obtain_auth_code_share = 2131689486;
    public static final int obtain_auth_code_share_executive = 2131689487;
    public static final int obtain_auth_gov_warn = 2131689488;
    public static final int vin_compare_style = R.raw.vin_compare_style;
    public static final int vin_incentive = R.raw.vin_incentive;
    public static final int vin_incentive_style = R.raw.vin_incentive_style;
}
