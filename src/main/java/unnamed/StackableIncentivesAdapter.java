/*
 * Lists the deal's incentives, one row each with program name, program number, cash amount and a
 * check box. At bind time the box shows the incentive's stacked flag. A click asks the deal's
 * listener to select or deselect the incentive and then rebinds every row, so each box shows
 * whatever stacked state the listener left.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The incentives a deal can stack: each row shows one with a check box; checking it hands the
 * incentive to the deal's click listener as selected, unchecking as deselected.
 */
public class StackableIncentivesAdapter extends RecyclerView.Adapter<StackableIncentivesAdapter.Holder> {
    public final IncentiveVehicle deal;
    public final AppPreferences host;

    public StackableIncentivesAdapter(IncentiveVehicle deal, AppPreferences host) {
        this.deal = deal;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        // Reads the deal's list on every call, so the count follows changes made to it before
        // notifyDataSetChanged.
        return deal.getIncentives().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.deal_stackable_incentive, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Incentive incentive = deal.getIncentives().get(position);
        holder.programName.setText(incentive.programName);
        holder.programNumber.setText(incentive.programNumber);
        // The cash text is formatted for the locale chosen in the preferences.
        holder.cash.setText(incentive.formatCash(host.getSelectedLocale()));
        // Removes any checked-change listener a recycled view may carry before setChecked, so
        // restoring the state triggers nothing.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(incentive.stacked);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IncentiveVehicle.DealClickListener listener = deal.getOnClickListener();
                // With no listener the incentive is left as it was and no rebind happens.
                if (listener == null) {
                    return;
                }
                // Decides from the stacked flag as it was before the click, not from the box's new
                // state. For example, stacked true leads to onDeselected.
                if (incentive.stacked) {
                    listener.onDeselected(incentive);
                } else {
                    listener.onSelected(incentive);
                }
                // Rebinds all rows, so each box is reset to its incentive's stacked flag, whatever
                // the listener changed.
                notifyDataSetChanged();
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView programName;
        public final TextView programNumber;
        public final TextView cash;

        public Holder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(ViewIds6.dealStackableIncentiveCheckBox);
            programName = (TextView) view.findViewById(ViewIds6.dealStackableIncentiveProgramName);
            programNumber = (TextView) view.findViewById(ViewIds6.dealStackableIncentiveProgramNumber);
            cash = (TextView) view.findViewById(ViewIds6.dealStackableIncentiveCash);
        }
    }
}
