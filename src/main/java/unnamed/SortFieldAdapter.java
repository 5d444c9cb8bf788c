/*
 * Puts every SortType value into a spinner, using the same row layout for the closed spinner and
 * its drop-down list. Both view callbacks let ArrayAdapter inflate or reuse the row. They then
 * overwrite its text through label, so the shown string comes from LABELS rather than from the
 * enum's toString.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter of the VIN incentives sort choices, in SortType order, each shown by its label.
 */
public class SortFieldAdapter extends ArrayAdapter<SortType> {
    /** Label of each SortType, by ordinal. */
    public static final int[] LABELS = {
            StringResources3.vehicleLocate_vinIncentiveSort_Term,
            StringResources3.vehicleLocate_vinIncentiveSort_Rate,
            StringResources3.vehicleLocate_vinIncentiveSort_Cash,
            StringResources3.vehicleLocate_vinIncentiveSort_Residual,
            StringResources3.vehicleLocate_vinIncentiveSort_End,
            StringResources3.vehicleLocate_vinIncentiveSort_FinancialProvider,
            StringResources3.vehicleLocate_vinIncentiveSort_Start,
            StringResources3.vehicleLocate_vinIncentiveSort_ProgramNumber,
            StringResources3.vehicleLocate_vinIncentiveSort_ProgramName,
            StringResources3.vehicleLocate_vinIncentiveSort_IncentiveCode,
            StringResources3.vehicleLocate_vinIncentives_Type,
            StringResources3.vehicleLocate_vinIncentiveSort_WaiveFirstMonth,
            StringResources3.vehicleLocate_vinIncentiveSort_WaiveSecurityDeposit};

    public SortFieldAdapter(Context context) {
        // Because the items come from SortType.values(), each spinner position equals the SortType
        // ordinal.
        super(context, LayoutRes.spinner_item, SortType.values());
        setDropDownViewResource(LayoutRes.spinner_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Finds the label by the item's ordinal, so LABELS needs one entry per SortType in declaration
     * order. For example, position 4 holds EndDate, ordinal 4, which shows the End label. A
     * constant added without a label makes this throw ArrayIndexOutOfBoundsException. The cast
     * needs the spinner_item layout's root to be a TextView.
     */
    public View label(View view, int position) {
        ((TextView) view).setText(LABELS[getItem(position).ordinal()]);
        return view;
    }
}
