/*
 * Holds per-brand string resource ids as int constants in three groups of four: policy keys, video
 * keys and video channel ids, one entry per brand.
 */
package unnamed;

/** Per-brand string resource ids: video channel ids, Brightcove keys and policy keys. */
public final class BrandConfigs {
    /**
     * Each value is a resource id to be resolved through the app's Resources, not the text itself.
     */
    public static final int buick_policy_key = 2131755079;
    public static final int cadillac_policy_key = 2131755151;
    public static final int chevrolet_policy_key = 2131755170;
    public static final int gmc_policy_key = 2131755538;
    public static final int dsalib_brightcoveVideos_buickKey = 2131755491;
    public static final int dsalib_brightcoveVideos_cadillacKey = 2131755492;
    public static final int dsalib_brightcoveVideos_chevroletKey = 2131755493;
    public static final int dsalib_brightcoveVideos_gmcKey = 2131755494;
    /**
     * The channel id group lists the brands in the same order as the key groups above.
     */
    public static final int youTubeVideoChannelIDs_buick = 2131756369;
    public static final int youTubeVideoChannelIDs_cadillac = 2131756370;
    public static final int youTubeVideoChannelIDs_chevrolet = 2131756371;
    public static final int youTubeVideoChannelIDs_gmc = 2131756372;
}
