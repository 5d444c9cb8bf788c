/*
 * Int constants holding the resource ids of four sharing-related strings, for use wherever these
 * strings are looked up.
 */
package unnamed;

/** String resource ids. */
public final class ExtraStringRes {
    public static final int common_share_dealerContentTitle = 2131755278;
    public static final int common_share_imageLimitMessage = 2131755291;
    public static final int common_share_noVideoResults = 2131755297;
    public static final int common_share_youTubeTitle = 2131755308;
}
