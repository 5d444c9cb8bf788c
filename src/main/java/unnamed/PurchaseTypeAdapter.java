/*
 * RecyclerView adapter that flattens purchase-type sections into rows. Each section adds a title
 * row, then one row for each deal's top-of-the-deal and incentives, each paired with its section.
 * The row array's length decides the view type. onCreateViewHolder builds a plain vertical layout
 * in code, and onBindViewHolder fills its text views by child index, choosing the value text by
 * the section's deal type.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.plugin_common.general_incentives.DetailPDFDialogFragment;
import com.gm.dsa.plugin_common.general_incentives.GeneralDeal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists a vehicle's purchase-type sections: a title row for each section, then one row per
 * incentive of its deals, the top of the deal first, with the value that fits the section's type.
 * Tapping an incentive opens its details PDF.
 */
public class PurchaseTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_INCENTIVE = 1;

    public final FinanceTerms financeTerms;
    public final Locale locale;
    public final LayoutInflater inflater;
    /** Each row: a section title (String) or an incentive with its section. */
    public final List<Object[]> rows = new ArrayList<>();

    public PurchaseTypeAdapter(FinanceTerms financeTerms, Locale locale, LayoutInflater inflater) {
        this.financeTerms = financeTerms;
        this.locale = locale;
        this.inflater = inflater;
    }

    /**
     * Appends rather than replaces, so adding the same section twice lists it twice; rows already
     * shown keep their positions.
     */
    public void addSection(VehicleViewHolder.PurchaseTypeSection section) {
        rows.add(new Object[]{section.title});
        for (GeneralDeal deal : section.deals) {
            // The top of the deal, when present, comes before that deal's own incentives.
            if (deal.getTopOfTheDeal() != null) {
                rows.add(new Object[]{deal.getTopOfTheDeal(), section});
            }
            for (Incentive incentive : deal.getIncentives()) {
                rows.add(new Object[]{incentive, section});
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The value column: cash for cash and formula-based deals, rate and term for finance, rate and
     * residual for lease, the rebate percent for percent programs.
     */
    public String getValueText(Incentive incentive, DealType type) {
        // Finance example: the rate title, the formatted rate with %, then the term title and min
        // - max, giving "<rate title> 1.9%  <term title> 36 - 72".
        if (type == DealType.FINANCE) {
            return financeTerms.getRateFinTitle() + " " + incentive.formatInterestRate() + "%  "
                    + financeTerms.getTermTitle() + " " + incentive.termMin + " - " + incentive.termMax;
        } else if (type == DealType.LEASE) {
            return financeTerms.getRateLeaseTitle() + " " + incentive.formatInterestRate() + "%  "
                    + financeTerms.getResidualTitle() + " " + incentive.formatResidualRate() + "%";
        } else if (type == DealType.PERCENT_PROGRAMS && incentive.percent != null) {
            return financeTerms.getPercentOffTitle() + " " + incentive.percent.rebate + "%";
        }
        // Reached for every type not matched above, including PERCENT_PROGRAMS when the incentive
        // has no percent data.
        return incentive.formatCash(locale);
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows hold one element and incentive rows two, so the array length alone gives the
        // view type.
        return rows.get(position).length == 1 ? TYPE_TITLE : TYPE_INCENTIVE;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8 dp converted to pixels: at density 2.0 this is 16 px on the sides and 8 px top and
        // bottom.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        TextView name = new TextView(parent.getContext());
        row.addView(name);
        // Titles get one bold text view. Incentive rows get three (name, value, good-through date)
        // at child indexes 0, 1 and 2, which onBindViewHolder relies on.
        if (viewType == TYPE_TITLE) {
            name.setTypeface(null, Typeface.BOLD);
        } else {
            row.addView(new TextView(parent.getContext()));
            row.addView(new TextView(parent.getContext()));
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] row = rows.get(position);
        LinearLayout layout = (LinearLayout) holder.itemView;
        // Title rows set no click listener; a recycled title view never held an incentive, since
        // the two view types get separate holders.
        if (row.length == 1) {
            ((TextView) layout.getChildAt(0)).setText((String) row[0]);
            return;
        }
        // row[0] may be a top-of-the-deal object, which must also be an Incentive for this cast to
        // succeed.
        Incentive incentive = (Incentive) row[0];
        VehicleViewHolder.PurchaseTypeSection section = (VehicleViewHolder.PurchaseTypeSection) row[1];
        ((TextView) layout.getChildAt(0)).setText(incentive.programName + " (" + incentive.programNumber + ")");
        ((TextView) layout.getChildAt(1)).setText(getValueText(incentive, section.type));
        ((TextView) layout.getChildAt(2)).setText(String.format(financeTerms.getGoodThroughFormattedTitle(), incentive.endDate));
        // Set on every bind, replacing the listener of the incentive that this recycled view
        // showed before.
        layout.setOnClickListener(new DetailsClickListener(incentive));
    }

    /**
     * A tap on an incentive opens its details PDF.
     */
    public class DetailsClickListener implements View.OnClickListener {
        public final Incentive incentive;

        public DetailsClickListener(Incentive incentive) {
            this.incentive = incentive;
        }

        @Override
        public void onClick(View v) {
            // The view's context must resolve to a FragmentActivity to show the dialog; the PDF is
            // requested in the adapter locale's language.
            FragmentActivity activity = (FragmentActivity) ParcelReader.getActivity(v.getContext());
            DetailPDFDialogFragment.newInstance(incentive, locale.getLanguage())
                    .show(activity.getSupportFragmentManager(), DetailPDFDialogFragment.TAG);
        }
    }
}
