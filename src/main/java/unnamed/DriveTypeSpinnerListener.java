/*
 * Bridges a multi-selection spinner to the specification filter page: chosen drive types are
 * stored on the page, reported to it, then the filters are reapplied.
 */
package unnamed;

import com.gm.dsa.plugin_common.specification.MultiSelectionSpinner;

import java.util.List;

public class DriveTypeSpinnerListener implements MultiSelectionSpinner.SelectionListener {
    public final SpecificationFilterPage page;

    public DriveTypeSpinnerListener(SpecificationFilterPage page) {
        this.page = page;
    }

    @Override
    public void onItemsSelected(List<String> selectedValues) {
        // The list is stored first and then passed on; index selections are ignored.
        this.page.selectedDriveTypes = selectedValues;
        this.page.onDriveTypesSelected(this.page.selectedDriveTypes);
        this.page.applyFilters();
    }

    @Override
    public void onIndicesSelected(List<Integer> selectedIndexes) {
    }
}
