/*
 * Holds one logo drawable resource id per brand, to be resolved through the app's resources.
 */
package unnamed;

/** Per-brand logo drawable ids. */
public final class BrandDrawables {
    public static final int buick_brand_logo = 2131230836;
    public static final int cadillac_brand_logo = 2131230840;
    public static final int chevy_brand_logo = 2131230846;
    public static final int gmc_brand_logo = 2131230963;
}
