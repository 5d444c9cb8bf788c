/*
 * Holds named int constants used as resource identifiers.
 */
package unnamed;

public final class ResourceIds6 {
    /**
     * Each field is a compile-time constant, so Java copies its value into any class that uses it,
     * and those classes must be recompiled if a value changes.
     */
    public static final int default_feedback_config = 2131689473;
    public static final int dynamicdata_brandbanner = 2131689474;
    public static final int dynamicdata_modelyear_bodystylecode = 2131689475;
    public static final int family_first_executive_rules = 2131689478;
    public static final int family_first_gm_rules_vpp = 2131689479;
    public static final int family_first_supplier_rules = 2131689480;
    public static final int feedback_example = 2131689481;
    public static final int feedback_strings_en_us = 2131689482;
    public static final int keep = 2131689483;
    public static final int language = 2131689484;
    public static final int obtain_auth_code_share = 2131689486;
    public static final int obtain_auth_code_share_executive = 2131689487;
    public static final int obtain_auth_gov_warn = 2131689488;
    public static final int video_fragment_shader = 2131689492;
    public static final int video_vertex_shader = 2131689493;
}
