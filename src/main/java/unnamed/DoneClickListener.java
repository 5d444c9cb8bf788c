package unnamed;

import android.view.View;

/**
 * Done button of the locate filter dialogs. The inventory dialog hands its new filter to the
 * fragment; the radius dialog applies only a valid postal code and otherwise shows its error.
 */
public class DoneClickListener implements View.OnClickListener {
    /**
     * Exactly one of these two is non-null, chosen by the constructor; onClick branches on it.
     */
    public final LocateFilterDialogFragment inventoryDialog;
    public final PhoneFieldView radiusDialog;

    public DoneClickListener(LocateFilterDialogFragment dialog) {
        this.inventoryDialog = dialog;
        this.radiusDialog = null;
    }

    public DoneClickListener(PhoneFieldView dialog) {
        this.inventoryDialog = null;
        this.radiusDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (inventoryDialog != null) {
            InventoryFilterState filter = new InventoryFilterState();
            filter.includeColor = inventoryDialog.includeSelectedColorCheckBox.isChecked();
            filter.includePartners = inventoryDialog.includeTradingPartnerCheckBox.isChecked();
            // Spinner position 0 is low to high; any other position is high to low.
            filter.sortDirection = inventoryDialog.sortSpinner.getSelectedItemPosition() == 0
                    ? SortDirection.LOW_TO_HIGH : SortDirection.HIGH_TO_LOW;
            inventoryDialog.listener.applyInventoryFilter(filter);
            inventoryDialog.dismiss();
        } else if (PhoneFieldView.postalCodeMatcher(radiusDialog).matches()) {
            radiusDialog.postalCodeErrorMessage.setVisibility(View.GONE);
            radiusDialog.applyFilter();
        } else {
            radiusDialog.postalCodeErrorMessage.setVisibility(View.VISIBLE);
        }
    }
}
