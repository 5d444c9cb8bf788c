/*
 * Holds a fixed set of int constants, grouped by name prefix into policy keys, video keys, login
 * drop-down entries and video channel IDs, plus one status-bar value. Only
 * status_bar_notification_info_overflow is initialised in its declaration. All the others get
 * their values in the static initializer when the class is first initialised.
 */
package unnamed;

public final class ResourceIds7 {
    public static final int buick_policy_key;
    public static final int cadillac_policy_key;
    public static final int chevrolet_policy_key;
    public static final int dsalib_brightcoveVideos_buickKey;
    public static final int dsalib_brightcoveVideos_cadillacKey;
    public static final int dsalib_brightcoveVideos_chevroletKey;
    public static final int dsalib_brightcoveVideos_gmcKey;
    public static final int gmc_policy_key;
    public static final int login_loginView_enumDropDownCorporate;
    public static final int login_loginView_enumDropDownDealer;
    public static final int login_loginView_enumDropDownFamilyFirst;
    public static final int login_loginView_enumDropDownField;
    /**
     * This field has a constant initializer, so javac inlines its value into code that reads it,
     * and a changed value only takes effect once those callers are recompiled. The fields set in
     * the static block are read at run time instead.
     */
    public static final int status_bar_notification_info_overflow = 2131755804;
    public static final int youTubeVideoChannelIDs_buick;
    public static final int youTubeVideoChannelIDs_cadillac;
    public static final int youTubeVideoChannelIDs_chevrolet;
    public static final int youTubeVideoChannelIDs_gmc;

    static {
        buick_policy_key = 2131755079;
        cadillac_policy_key = 2131755151;
        chevrolet_policy_key = 2131755170;
        dsalib_brightcoveVideos_buickKey = 2131755491;
        dsalib_brightcoveVideos_cadillacKey = 2131755492;
        dsalib_brightcoveVideos_chevroletKey = 2131755493;
        dsalib_brightcoveVideos_gmcKey = 2131755494;
        gmc_policy_key = 2131755538;
        login_loginView_enumDropDownCorporate = 2131755601;
        login_loginView_enumDropDownDealer = 2131755602;
        login_loginView_enumDropDownFamilyFirst = 2131755603;
        login_loginView_enumDropDownField = 2131755604;
        youTubeVideoChannelIDs_buick = 2131756369;
        youTubeVideoChannelIDs_cadillac = 2131756370;
        youTubeVideoChannelIDs_chevrolet = 2131756371;
        youTubeVideoChannelIDs_gmc = 2131756372;
    }
}
