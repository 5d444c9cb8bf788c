/*
 * Builds the inventory filter dialog for LocateVehicleFragment. It has two checkboxes, one for
 * including the selected colour and one for trading partners, and a spinner choosing low-to-high
 * at position 0 or high-to-low at position 1. The caller sets selectedColorEnabled,
 * hideTradingPartners and initialFilter before the dialog is created, since onCreateDialog reads
 * them only once. Done, cancel and container taps go to separate listener classes that are given
 * this fragment. The window is sized to 85% of the screen width at start and again on each
 * configuration change.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LocateFilterDialogFragment extends BaseDialogFragment {

    public LocateVehicleFragment listener;
    public TextView selectedColorText;
    public AppCompatCheckBox includeSelectedColorCheckBox;
    public AppCompatCheckBox includeTradingPartnerCheckBox;
    public Spinner sortSpinner;
    public boolean selectedColorEnabled;
    public InventoryFilterState initialFilter;
    public boolean hideTradingPartners;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateDialogLayout();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final View content = View.inflate(getActivity(), LayoutResources2.locate_filter_popup, null);

        getActivity();
        new LocateFilterComponent();

        TextView done = content.findViewById(ViewIds6.doneId);
        done.setOnClickListener(new DoneClickListener(this));
        TextView cancel = content.findViewById(ViewIds6.cancelId);
        cancel.setOnClickListener(new CancelClickListener(this));
        selectedColorText = content.findViewById(ViewIds6.includeSelectedColorTextViewId);
        includeSelectedColorCheckBox = content.findViewById(ViewIds6.includeSelectedColorCheckBoxId);
        includeTradingPartnerCheckBox = content.findViewById(ViewIds6.includeTradingPartnerCheckBoxId);
        LinearLayout includeSelectedColorContainer = content.findViewById(ViewIds6.includeSelectedColorContainerId);
        includeSelectedColorContainer.setOnClickListener(new SelectedColorClickListener(this));
        LinearLayout includeTradingPartnersContainer = content.findViewById(ViewIds6.includeTradingPartnersContainerId);
        // The container is hidden rather than removed, and it still gets its click listener.
        if (hideTradingPartners){
            includeTradingPartnersContainer.setVisibility(View.GONE);
        }
        includeTradingPartnersContainer.setOnClickListener(new TradingPartnersClickListener(this));
        sortSpinner = content.findViewById(ViewIds6.highToLowSpinnerId);


        List<String> list = new ArrayList<>();
        // List order fixes the spinner indices: 0 is low to high and 1 is high to low, as restored
        // below.
        list.add(getString(StringResources3.vehicleLocate_inventoryTab_displayByLowToHigh));
        list.add(getString(StringResources3.vehicleLocate_inventoryTab_displayByHighToLow));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), LayoutResources2.locate_spinner_item, list);
        dataAdapter.setDropDownViewResource(LayoutResources2.locate_spinner_item);
        sortSpinner.setAdapter(dataAdapter);
        // Passing false skips the selection animation; this default is overridden when
        // initialFilter is set.
        sortSpinner.setSelection(0, false);

        // When the colour filter is unavailable, the label is greyed out and the checkbox is
        // disabled and unchecked. Both the checked and unchecked states are tinted the same
        // disabled colour, so the box looks identical either way.
        if (!selectedColorEnabled) {
            selectedColorText.setTextColor(getResources().getColor(ColorResources3.disable_color));
            includeSelectedColorCheckBox.setEnabled(false);
            includeSelectedColorCheckBox.setChecked(false);
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{}
            };
            int[] colors = new int[]{
                    getResources().getColor(ColorResources3.check_box_disable_color),
                    getResources().getColor(ColorResources3.check_box_disable_color)
            };
            CompoundButtonCompat.setButtonTintList(includeSelectedColorCheckBox, new ColorStateList(states, colors));
            includeSelectedColorContainer.setEnabled(false);
        }

        // Applied after the disabled block, so a stored includeColor of true checks the disabled
        // box again. Any direction other than HIGH_TO_LOW, null included, selects position 0.
        if (initialFilter != null) {
            includeSelectedColorCheckBox.setChecked(initialFilter.includeColor);
            includeTradingPartnerCheckBox.setChecked(initialFilter.includePartners);
            if (SortDirection.HIGH_TO_LOW == initialFilter.sortDirection) {
                sortSpinner.setSelection(1);
            } else {
                sortSpinner.setSelection(0);
            }
        }

        Dialog dialog = new Dialog(getActivity(), StyleResources.dailog_fragment);
        dialog.setContentView(content);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateDialogLayout();
    }

    /**
     * Does nothing until the dialog exists; onStart and onConfigurationChanged both call it so
     * that the width follows rotation.
     */
    public final void updateDialogLayout() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Uses 85% of the display width, truncated, so 1080 pixels gives 918; the height wraps
            // the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            // A ColorDrawable of 0 is fully transparent, so only the inflated content's own
            // background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
