/*
 * Four layout ids from R; image_array_item repeats LayoutIds and resolves to the identical value.
 */
package unnamed;

/** Layout resource ids. */
public final class LayoutIds2 {
    public static final int experience_360_dialog = R.layout.experience_360_dialog;
    public static final int fragment_vin_compare = R.layout.fragment_vin_compare;
    public static final int image_array_item = R.layout.image_array_item;
    public static final int image_gallery = R.layout.image_gallery;
}
