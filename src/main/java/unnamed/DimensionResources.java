/*
 * Exposes the dimension resource id of the incentive list spacing, taken from R.dimen, as a
 * constant.
 */
package unnamed;

/** Dimension resource ids. */
public final class DimensionResources {
    public static final int gen_incentive_list_spacing = R.dimen.gen_incentive_list_spacing;
}
