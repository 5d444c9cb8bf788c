/*
 * View ids kept as int constants for category rows, the DCM and playlist video data selector
 * lists, their share titles and errors, a general error page and text, and a guideline.
 */
package unnamed;

/** View ids. */
public final class IdRes2 {
    public static final int category_imageview = 2131296454;
    public static final int category_inner_recyclerview = 2131296455;
    public static final int category_textview = 2131296456;
    public static final int dcm_data_selector_recycler_view = 2131296553;
    public static final int dcm_error_section = 2131296555;
    public static final int dcm_share_title = 2131296556;
    public static final int error_page = 2131296779;
    public static final int error_text = 2131296782;
    public static final int guideline = 2131296903;
    public static final int playlist_share_video_error = 2131297265;
    public static final int playlist_share_video_title = 2131297266;
    public static final int playlist_video_data_selector_recycler_view = 2131297268;
}
