package unnamed;

import com.gm.dsa.plugin_common.specification.MultiSelectionSpinner;

import java.util.List;

/**
 * Keeps the values picked in a specifications table's filter box, tells the screen, and filters the
 * table again.
 */
public class TrimSelectionListener implements MultiSelectionSpinner.OnSelectionListener {
    public final SpecificationsFilterFragment fragment;

    public TrimSelectionListener(SpecificationsFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndicesSelected(List<Integer> selectedIndices) {
    }

    @Override
    public void onItemsSelected(List<String> selectedItems) {
        // Store the selection and update the options before the table is filtered again.
        fragment.selectedTrims = selectedItems;
        fragment.setTrimOptions(selectedItems);
        fragment.filterSpecifications();
    }
}
