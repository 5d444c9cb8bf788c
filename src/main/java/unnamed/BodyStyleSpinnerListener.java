/*
 * Forwards body-style choices from a MultiSelectionSpinner to its SpecificationFilterPage.
 */
package unnamed;

import com.gm.dsa.plugin_common.specification.MultiSelectionSpinner;

import java.util.List;

public class BodyStyleSpinnerListener implements MultiSelectionSpinner.OnSelectionListener
{
    public final SpecificationFilterPage owner;

    public BodyStyleSpinnerListener(SpecificationFilterPage owner)
    {
        this.owner=owner;

    }

    @Override
    public void onIndicesSelected(List<Integer> selectedIndices)
    {
    }

    @Override
    public void onItemsSelected(List<String>selectedItems)
    {
        // The owner's list is replaced first, so onBodyStylesSelected and applyFilters both see
        // the new selection; index-based callbacks are ignored.
        this.owner.selectedBodyStyles=selectedItems;
        owner.onBodyStylesSelected(owner.selectedBodyStyles);
        owner.applyFilters();
    }
}
