/*
 * Layout ids copied from R.layout fields with matching names; spinner_item is also exposed by
 * LayoutResources with the same value, so either holder gives that id.
 */
package unnamed;

/** Layout resource ids. */
public final class LayoutRes {
    public static final int activity_main = R.layout.activity_main;
    public static final int fragment_fingerprint_login_dialog = R.layout.fragment_fingerprint_login_dialog;
    public static final int fragment_video_context_menu = R.layout.fragment_video_context_menu;
    public static final int gen_incentive_details = R.layout.gen_incentive_details;
    public static final int plugin_common_image_gallery = R.layout.plugin_common_image_gallery;
    public static final int spinner_item = R.layout.spinner_item;
}
