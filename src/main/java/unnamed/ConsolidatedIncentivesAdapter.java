/*
 * Builds a RecyclerView list in which each item shows the leading incentive of one deal as a
 * titled card with a "good through" date and a table of rows built in code. getItemViewType turns
 * the top incentive's type code into a DealType ordinal, and onBindViewHolder switches on that
 * ordinal to fill the holder's tables through the row builders. Each builder creates a
 * ConstraintLayout row of one to four text cells, and addRowsToTable appends rows with alternating
 * white and gray backgrounds. For the cash-allowance view type, the vehicle's other non-exclusive
 * incentives are listed in a second table, and their cash values are summed into the shared
 * cashTotal field before the total cash row is built. Subclasses supply the titles, and several
 * paths cast the adapter to LocalizedIncentivesAdapter to read its localizedContext.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Abstract: subclasses provide the six title strings. onBindViewHolder, buildFinanceRows,
 * buildLeaseRows and bindFormulaBasedPricing cast this to LocalizedIncentivesAdapter, so a
 * subclass of any other type throws ClassCastException as soon as one of those paths runs.
 */
public abstract class ConsolidatedIncentivesAdapter extends RecyclerView.Adapter {
    /**
     * Read once in the constructor from the provider. getItemCount, getItemViewType and every bind
     * path index into it by adapter position.
     */
    public ArrayList<DealSummary> deals;
    public Context context;
    /**
     * Built from context in the constructor and used only by onCreateViewHolder to inflate item
     * layouts.
     */
    public LayoutInflater inflater;
    /**
     * Shared between the cash-allowance bind path and buildCashRows. Case 2 of onBindViewHolder
     * resets it to zero and adds each extra incentive's cash value, and buildCashRows passes the
     * current value to getMaxCashItem. It is only meaningful while that bind is running.
     */
    public double cashTotal = 0;

    /**
     * Decides three things: whether a trailing "$" is added, whether expiration dates are
     * reformatted, and how cash amounts are formatted by the incentive and vehicle objects.
     */
    public Locale locale;

    /**
     * The provider is queried only here. Later changes to the provider are seen only if
     * getDealsCommon handed back a list that the provider itself keeps changing.
     */
    public ConsolidatedIncentivesAdapter(DealsCommonProvider provider, Context context, Locale locale) {
        deals = provider.getDealsCommon();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.locale = locale;
    }

    /**
     * Title getters used for section headings and column headers. Their text comes from the
     * subclass, so this class never chooses the wording itself.
     */
    public abstract String getPercentRebateProgramsTitle();
    public abstract String getFormulaBasedPricingTitle();
    public abstract String getFinanceTitle();
    public abstract String getLeaseTitle();
    public abstract String getCashTitle();
    /**
     * Used as a String.format pattern whose only argument is the formatted expiration date, so the
     * returned text needs a placeholder that a String accepts.
     */
    public abstract String getGoodThroughFormattedTitle();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // passed only so the layout params of the inflated root are resolved.
        View view = inflater.inflate(LayoutRes2.consolidated_incentive_layout, parent, false);
        return new IncentiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is the ordinal that DealType.fromCode gives for the top incentive's
        // incentiveType. Ordinal 0 and any unlisted value both use formula-based pricing.
        ((IncentiveViewHolder) holder).infoTable.removeAllViews();
        ((IncentiveViewHolder) holder).additionalDealLayout.removeAllViews();
        // The two tables were cleared just above because holders are recycled. Without that step,
        // rows from the item previously shown in this holder would stay in front of the new ones.
        switch (getItemViewType(position)) {
            // Percent rebate program: a three-title header row, then one four-cell value row with
            // the percent, the price basis, a "+" and the vehicle's cash.
            case 1:
                {
                    IncentiveViewHolder viewHolder = (IncentiveViewHolder) holder;
                    // Every case reads endDate and the type-specific fields from the deal's top
                    // incentive. A deal whose getTopOfTheDeal returns null would fail here and
                    // already in getItemViewType.
                    Incentive topIncentive = deals.get(position).getTopOfTheDeal();
                    String expirationDateString;
                    viewHolder.sectionTitle.setText(getPercentRebateProgramsTitle());
                    expirationDateString = formatExpirationDate(locale, topIncentive.endDate);
                    viewHolder.expirationLabel.setText(String.format(getGoodThroughFormattedTitle(),
                            expirationDateString));

                    DealSummary vehicle = deals.get(position);
                    ArrayList<View> incentiveRows = new ArrayList<>();
                    LocalizedIncentivesAdapter localizedAdapter = (LocalizedIncentivesAdapter) this;
                    // Header row in black small text, non-bold: percent, percent-off and cash
                    // titles from left to right.
                    incentiveRows.add(buildThreeColumnRow(localizedAdapter.localizedContext.getString(StringResources3.vehicleLocate_vinIncentives_percent), localizedAdapter.localizedContext.getString(StringResources3.vehicleLocate_vinIncentives_percent_off), getCashTitle(), TextStyles.text_black_small, false));

                    // Half the row height. buildFourColumnRowWithWidth applies it to cell index 2,
                    // the narrow "+" separator between the rebate and the cash amount.
                    int width = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height) / 2;
                    // Example: a rebate percent of 10 renders as "10%" in the first cell. %d
                    // requires an integral percent value; a floating-point value would make
                    // String.format throw.
                    View rebateRow = buildFourColumnRowWithWidth(
                            String.format("%d", topIncentive.rebate.percent)
                                    + "%",
                            topIncentive.rebate.priceBasis.description,
                            "+",
                            vehicle.getCash(locale),
                            false,
                            TextStyles.header1,
                            2, width);
                    incentiveRows.add(rebateRow);
                    addRowsToTable(viewHolder.infoTable, incentiveRows);
                    break;
                }
            // Cash-allowance view type: the main table holds the total cash rows, and the optional
            // second table lists the other incentives that can be combined with the top one.
            case 2:
                {
                    IncentiveViewHolder viewHolder = (IncentiveViewHolder) holder;
                    // This cast assumes every deal whose top incentive maps to this ordinal is an
                    // IncentiveVehicle, because only that type exposes getIncentives and
                    // getMaxCashItem.
                    IncentiveVehicle vehicle = (IncentiveVehicle) deals.get(position);
                    Incentive topIncentive = vehicle.getTopOfTheDeal();

                    String expirationDateString = formatExpirationDate(locale, topIncentive.endDate);
                    viewHolder.expirationLabel.setText(String.format(getGoodThroughFormattedTitle(), expirationDateString));
                    viewHolder.sectionTitle.setText(((LocalizedIncentivesAdapter) this).localizedContext.getString(StringResources3.vehicleLocate_vinIncentives_total_cash_allowance));
                    // The total is reset on each bind of this view type. Otherwise the amounts
                    // from an earlier item or an earlier bind would be added again.
                    cashTotal = 0;
                    // Hidden first so that the section stays hidden when the top incentive is
                    // exclusive and the block below never runs.
                    viewHolder.additionalDeal.setVisibility(View.GONE);
                    // An exclusive top incentive cannot be combined with others, so no extra
                    // incentives are listed and cashTotal stays 0.
                    if (!topIncentive.exclusive) {
                        ArrayList<View> additionalDeal = new ArrayList<>();
                        for(Incentive i : vehicle.getIncentives()) {
                            // Skips exclusive incentives and any incentive whose type code equals
                            // the top one's, ignoring case. Example: with a non-exclusive top of
                            // type "Cash" and incentives Cash, exclusive Lease and Finance, only
                            // Finance is listed.
                            if (i.exclusive || i.incentiveType.equalsIgnoreCase(topIncentive.incentiveType))
                                continue;
                            // Each listed incentive gets a bold section title row followed by its
                            // type-specific rows. A type that matches none of the five labels adds
                            // no rows, but its cash value is still counted below.
                            ArrayList<View> currentRows = new ArrayList<>();
                            // This branch is chosen from this incentive's incentiveType, while the
                            // item's view type comes from the top incentive's.
                            switch (DealType.fromCode(i.incentiveType)) {
                                case PERCENT_PROGRAMS:
                                    currentRows.add(buildSingleValueRow(getPercentRebateProgramsTitle(), TextStyles.locate_title_text, true));
                                    currentRows.addAll(buildPercentRebateRows(i));
                                    break;
                                case FORMULA_BASED_PRICING:
                                    currentRows.add(buildSingleValueRow(getFormulaBasedPricingTitle(), TextStyles.locate_title_text, true));
                                    currentRows.addAll(buildFormulaPricing(i));
                                    break;
                                case FINANCE:
                                    currentRows.add(buildSingleValueRow(getFinanceTitle(), TextStyles.locate_title_text, true));
                                    currentRows.addAll(buildFinanceRows(i));
                                    break;
                                case LEASE:
                                    currentRows.add(buildSingleValueRow(getLeaseTitle(), TextStyles.locate_title_text, true));
                                    currentRows.addAll(buildLeaseRows(i));
                                    break;
                                case CASH:
                                    currentRows.add(buildSingleValueRow(getCashTitle(), TextStyles.locate_title_text, true));
                                    // buildCashRows reads cashTotal as it stands at this point in
                                    // the loop, so it includes only the incentives processed
                                    // before this one.
                                    currentRows.addAll(buildCashRows(vehicle));
                                    break;
                            }
                            additionalDeal.addAll(currentRows);
                            // Added after the rows are built. Example: extra incentives worth 500
                            // and 250 leave cashTotal at 750 for the main cash row built after the
                            // loop.
                            cashTotal += i.getCashValue();
                        }
                        // The second table is shown only when at least one row was produced. It is
                        // filled through addRowsToTable, so its striping starts from that table's
                        // own child count.
                        if (!StringUtils.isEmpty(additionalDeal)) {
                            addRowsToTable(viewHolder.additionalDealLayout, additionalDeal);
                            viewHolder.additionalDeal.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.additionalDeal.setVisibility(View.GONE);
                        }

                    }

                    // Built after the loop on purpose: the amount in this row passes the fully
                    // summed cashTotal to getMaxCashItem.
                    ArrayList<View> incentiveRows = buildCashRows(vehicle);
                    addRowsToTable(viewHolder.infoTable, incentiveRows);
                    break;
                }
            // Finance: the rows come from buildFinanceRows, which reads the term from the program
            // name, plus the rate and cash.
            case 3:
                {
                    IncentiveViewHolder viewHolder = (IncentiveViewHolder) holder;
                    Incentive topIncentive = deals.get(position).getTopOfTheDeal();
                    viewHolder.sectionTitle.setText(getFinanceTitle());
                    String expirationDateString = formatExpirationDate(locale, topIncentive.endDate);
                    viewHolder.expirationLabel.setText(String.format(getGoodThroughFormattedTitle(), expirationDateString));

                    ArrayList<View> incentiveRows = buildFinanceRows(topIncentive);
                    addRowsToTable(viewHolder.infoTable, incentiveRows);
                    break;
                }
            // Lease: the rows come from buildLeaseRows, which adds residual and the third-column
            // title to the finance-style cells.
            case 4:
                {
                    IncentiveViewHolder viewHolder = (IncentiveViewHolder) holder;
                    Incentive topIncentive = deals.get(position).getTopOfTheDeal();
                    viewHolder.sectionTitle.setText(getLeaseTitle());
                    String expirationDateString = formatExpirationDate(locale, topIncentive.endDate);
                    viewHolder.expirationLabel.setText(String.format(getGoodThroughFormattedTitle(), expirationDateString));

                    ArrayList<View> incentiveRows = buildLeaseRows(topIncentive);
                    addRowsToTable(viewHolder.infoTable, incentiveRows);
                    break;
                }
            // Ordinal 0, and any ordinal without a case, goes through bindFormulaBasedPricing.
            case 0:
            default:
                bindFormulaBasedPricing((IncentiveViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Called by RecyclerView and again by onBindViewHolder. Reordering the DealType constants
        // changes the ordinal and therefore which case binds each item.
        DealSummary item = deals.get(position);
        return DealType.fromCode(item.getTopOfTheDeal().incentiveType).ordinal();
    }

    /**
     * Two single-cell rows: the cash title in small text, then the amount from getMaxCashItem
     * using the current cashTotal, passed through appendDollarSign.
     */
    public final ArrayList<View> buildCashRows(IncentiveVehicle vehicle) {
        ArrayList<View> incentiveRows = new ArrayList<>();
        incentiveRows.add(buildSingleValueRow(getCashTitle(), TextStyles.text_black_small, false));
        incentiveRows.add(buildSingleValueRow(appendDollarSign(vehicle.getMaxCashItem(locale, cashTotal)), TextStyles.header1, false));
        return incentiveRows;
    }

    /**
     * Two three-cell rows, one for the term, rate and cash titles and one for the values, all
     * non-bold.
     */
    public final ArrayList<View> buildFinanceRows(Incentive topIncentive) {
        ArrayList<View> incentiveRows = new ArrayList<>();

        LocalizedIncentivesAdapter localizedAdapter =  (LocalizedIncentivesAdapter) this;
        incentiveRows.add(buildThreeColumnRow(localizedAdapter.localizedContext.getString(StringResources3.vehicleLocate_vinIncentiveSort_Term), localizedAdapter.localizedContext.getString(StringResources3.vehicleLocate_vinIncentives_rate), getCashTitle(), TextStyles.text_black_small, false));

        // The term is the second " - " separated part of programName, so "A - B - C" yields "B". A
        // name without " - " makes the [1] index throw ArrayIndexOutOfBoundsException.
        incentiveRows.add(buildThreeColumnRow(
                topIncentive.programName.split(" - ")[1], // the term is taken from the incentive name
                String.format("%s", appendPercentSign(topIncentive.formatInterestRate())),
                appendDollarSign(topIncentive.formatCash(locale)),
                TextStyles.header1,
                false));
        return incentiveRows;
    }

    /**
     * Two four-cell rows: term, rate, residual and a fourth title, followed by the matching
     * values. The term is read from programName exactly as in buildFinanceRows.
     */
    public final ArrayList<View> buildLeaseRows(Incentive topIncentive) {
        ArrayList<View> incentiveRows = new ArrayList<>();
        LocalizedIncentivesAdapter localizedAdapter =  (LocalizedIncentivesAdapter) this;
        incentiveRows.add(buildFourColumnRow(localizedAdapter.localizedContext.getString(StringResources3.vehicleLocate_vinIncentiveSort_Term), localizedAdapter.localizedContext.getString(StringResources3.vehicleLocate_vinIncentives_rate), localizedAdapter.localizedContext.getString(StringResources3.vehicleLocate_vinIncentiveSort_Residual), localizedAdapter.localizedContext.getString(StringResources3.vehicleLocate_vinIncentives_ccr), false, TextStyles.text_black_small));
        // Residual is cut at a separator before the "%" is appended. Example: a formatted residual
        // of "58.00" shows as "58%".
        incentiveRows.add(
                buildFourColumnRow(
                        topIncentive.programName.split(" - ")[1], // the term is taken from the incentive name
                        String.format("%s", appendPercentSign(topIncentive.formatInterestRate())),
                        String.format("%s", appendPercentSign(removeThousandSeparator(topIncentive.formatResidualRate()))),
                        appendDollarSign(topIncentive.formatCash(locale)),
                        false,
                        TextStyles.header1
                )
        );

        return incentiveRows;
    }

    // cuts the value at the last '.' or ',' it contains
    private String removeThousandSeparator(String residual) {
        // Uses the first index of each character and keeps the later one. Example: "1,234.56" has
        // '.' at 5 and ',' at 1, giving "1,234"; "62" has neither and is returned unchanged.
        int begin = Math.max(residual.indexOf('.'), residual.indexOf(','));
        boolean exist = begin != -1;
        return exist ? residual.substring(0, begin) : residual;
    }

    // rows following a "whitep" tagged row start their alternating colors with white
    public final void addRowsToTable(LinearLayout infoTable, ArrayList<View> incentiveRows) {
        // Colors follow the parity of infoTable's child count before each row is added. Without a
        // "whitep" row, counts 0, 1, 2 give white, gray, white. Once a "whitep" row has been seen,
        // the flag stays set for the rest of the list and the colors swap, so a count of 1 gives
        // white.
        boolean isWhiteParent = false;
        for (View row : incentiveRows) {
            // A row tagged with any other value is added with its background untouched. A "whitep"
            // row is itself always white.
            if (row.getTag() != null) {
                if (row.getTag().equals("whitep")) {
                    row.setBackgroundColor(ContextCompat.getColor(context,ColorIds.white));
                    isWhiteParent = true;
                }
            } else {
                if (isWhiteParent) {
                    // Parity comes from the table's existing children, so rows appended by a
                    // second call continue the stripe pattern instead of restarting it.
                    if (infoTable.getChildCount() % 2 == 1){
                        row.setBackgroundColor(ContextCompat.getColor(context,ColorIds.white));
                    } else {
                        row.setBackgroundColor(ContextCompat.getColor(context, ColorIds.selected_gray));
                    }
                } else {
                    if (infoTable.getChildCount() % 2 == 1){
                        row.setBackgroundColor(ContextCompat.getColor(context,ColorIds.selected_gray));
                    } else {
                        row.setBackgroundColor(ContextCompat.getColor(context, ColorIds.white));
                    }
                }
            }
            infoTable.addView(row);
        }
    }

    /**
     * One full-width cell at the fixed row height. Its right margin is half the row height, and
     * isBold only switches the typeface.
     */
    public final View buildSingleValueRow(String value, int textStyle, boolean isBold){
        ConstraintLayout rowLayout = new ConstraintLayout(context);
        rowLayout.setId(12);
        rowLayout.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height)));

        TextView tv1 = ViewHelper.createTextView(this, value, textStyle, 13, 3);;
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        params1.rightMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height) / 2;
        tv1.setLayoutParams(params1);
        if (isBold) {
            tv1.setTypeface(null, Typeface.BOLD);
        }

        rowLayout.addView(tv1);
        // The cell is added to the row before the set is cloned from it, so the connect calls
        // below work on a set that already contains the cell. applyTo then writes the connections
        // back to the row.
        ViewIdNotifier set = new ViewIdNotifier();
        set.clone(rowLayout);

        set.connect(tv1.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv1.getId(), 4, rowLayout.getId(), 4);

        set.connect(tv1.getId(), 1, rowLayout.getId(), 1);

        set.connect(tv1.getId(), 2, rowLayout.getId(), 2);

        set.applyTo(rowLayout);
        rowLayout.setConstraintSet(null);
        return rowLayout;
    }

    /**
     * Used only for extra incentives in the cash-allowance path. Unlike bindFormulaBasedPricing,
     * it reads the level from the incentive's filter selections rather than from pricingLevel.
     */
    private ArrayList<View> buildFormulaPricing(Incentive item) {
        ArrayList<View> rows = new ArrayList<>();
        rows.add(buildSingleValueRow(context.getString(ResourceIds4.turbo_generalIncentives_pricing_level),
                TextStyles.text_black_small, false));
        // Tagging the title row makes addRowsToTable paint it white and flip the stripe parity for
        // every row after it in the same call.
        rows.get(0).setTag("whitep");
        // When no "Pricing Level" selection exists, findPricingLevel returns an empty string, so
        // this row is shown blank rather than skipped.
        rows.add(buildSingleValueRow(findPricingLevel(item.getFilterSelections()), TextStyles.locate_title_text, true));
        return rows;
    }

    /**
     * Example: "2.9" becomes "2.9%". The input is not checked, so a value that already ends in "%"
     * gets a second one.
     */
    public final String appendPercentSign(String concat) {
        return String.format("%s", concat) + "%";
    }

    /**
     * Only the language is compared, so any French locale, not only French Canada, gets a trailing
     * "$", for example "500" becomes "500$". All other languages get the value back unchanged.
     */
    public final String appendDollarSign(String price) {
        return locale.getLanguage().equalsIgnoreCase(Locale.CANADA_FRENCH.getLanguage()) ? String.format("%s", price) + "$" : price;
    }

    /**
     * Default binding: a header row with the pricing-level and cash titles, then a value row with
     * the pricing level, a "+" and the cash. Both rows are built inline rather than through the
     * shared builders and appended in one addRowsToTable call.
     */
    public final void bindFormulaBasedPricing(IncentiveViewHolder holder, int position) {
        Incentive topIncentive = deals.get(position).getTopOfTheDeal();

        LocalizedIncentivesAdapter localizedAdapter =  (LocalizedIncentivesAdapter) this;
        holder.sectionTitle.setText(localizedAdapter.localizedContext.getString(StringResources3.vehicleLocate_vinIncentives_formula_based_pricing));
        String expirationDateString = formatExpirationDate(locale, topIncentive.endDate);
        holder.expirationLabel.setText(String.format(getGoodThroughFormattedTitle(), expirationDateString));

        ArrayList<View> incentiveRows = new ArrayList<>();
        String pricingLevelTitle = localizedAdapter.localizedContext.getString(StringResources3.vehicleLocate_vinIncentives_pricing_level);
        String cashTitle = getCashTitle();
        int headerStyle = TextStyles.text_black_small;

        // header row: pricing level and cash titles
        ConstraintLayout headerLayout = new ConstraintLayout(context);
        headerLayout.setId(9);
        headerLayout.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height)));

        TextView tv1 = ViewHelper.createTextView(this, pricingLevelTitle, headerStyle, 10, 2);
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        params1.leftMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        tv1.setLayoutParams(params1);

        TextView tv2 = ViewHelper.createTextView(this, cashTitle, headerStyle, 11, 3);
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        params2.rightMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height) / 2;
        tv2.setLayoutParams(params2);

        // Both header cells are given weight 0 in the chain below, so neither cell takes the
        // remaining width over the other.
        int[] headerIds = {tv1.getId(), tv2.getId()};
        float[] headerWeights = {0, 0};
        headerLayout.addView(tv1);
        headerLayout.addView(tv2);

        ViewIdNotifier headerSet = new ViewIdNotifier();
        headerSet.clone(headerLayout);

        headerSet.connect(tv1.getId(), 3, headerLayout.getId(), 3);
        headerSet.connect(tv1.getId(), 4, headerLayout.getId(), 4);
        headerSet.connect(tv2.getId(), 3, headerLayout.getId(), 3);
        headerSet.connect(tv2.getId(), 4, headerLayout.getId(), 4);

        headerSet.connect(tv1.getId(), 1, headerLayout.getId(), 1);
        headerSet.connect(tv2.getId(), 2, headerLayout.getId(), 2);

        headerSet.connect(ViewHelper.setViewIdAndNotify(tv2, headerSet, tv1.getId(), 2, 1), 1, tv1.getId(), 2);

        headerSet.createHorizontalChain(0, 1, 0, 2, headerIds, headerWeights, 0);

        headerSet.applyTo(headerLayout);
        headerLayout.setConstraintSet(null);
        incentiveRows.add(headerLayout);

        // value row: pricing level + cash
        String pricingLevel = appendDollarSign(topIncentive.pricingLevel);
        // appendDollarSign is also applied to the pricing level above, so for French locales both
        // values carry a trailing "$".
        String cash = appendDollarSign(topIncentive.formatCash(locale));
        int valueStyle = TextStyles.header1;

        ConstraintLayout rowLayout = new ConstraintLayout(context);
        rowLayout.setId(0);
        rowLayout.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height)));

        TextView tv3 = ViewHelper.createTextView(this, pricingLevel, valueStyle, 1, 2);
        ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        params3.leftMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        tv3.setLayoutParams(params3);

        // The "+" cell is a square whose side is the row height, while the cells on either side
        // start at width 0.
        TextView tv4 = ViewHelper.createTextView(this, "+", valueStyle, 2, 4);
        tv4.setLayoutParams(new ConstraintLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height),
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height)));

        TextView tv5 = ViewHelper.createTextView(this, cash, valueStyle, 3, 3);
        ConstraintLayout.LayoutParams params5 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        params5.rightMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height) / 2;
        tv5.setLayoutParams(params5);

        int[] valueIds = {tv3.getId(), tv4.getId(), tv5.getId()};
        rowLayout.addView(tv3);
        rowLayout.addView(tv4);
        rowLayout.addView(tv5);

        ViewIdNotifier set = new ViewIdNotifier();
        set.clone(rowLayout);

        set.connect(tv3.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv4.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv5.getId(), 3, rowLayout.getId(), 3);

        set.connect(tv3.getId(), 4, rowLayout.getId(), 4);
        set.connect(tv4.getId(), 4, rowLayout.getId(), 4);
        set.connect(tv5.getId(), 4, rowLayout.getId(), 4);

        set.connect(tv3.getId(), 1, rowLayout.getId(), 1);
        set.connect(tv5.getId(), 2, rowLayout.getId(), 2);

        set.connect(ViewHelper.setViewIdAndNotify(tv4, set, tv3.getId(), 2, 1), 1, tv3.getId(), 2);
        set.connect(ViewHelper.setViewIdAndNotify(tv4, set, tv4.getId(), 2, 1), 1, tv4.getId(), 2);

        set.createHorizontalChain(0, 1, 0, 2, valueIds, new float[]{0, 0, 0}, 0);

        set.setHorizontalWeight(tv3.getId(), 0);
        set.setHorizontalWeight(tv4.getId(), 0);
        set.setHorizontalWeight(tv5.getId(), 0);

        set.applyTo(rowLayout);
        rowLayout.setConstraintSet(null);
        incentiveRows.add(rowLayout);

        // The header row has child count 0 and the value row 1 in a freshly cleared table, so they
        // come out white and gray.
        addRowsToTable(holder.infoTable, incentiveRows);
    }

    /**
     * For any locale whose country is CA, whatever its language, the raw endDate string is shown
     * as received. For other locales it is parsed by StringUtils.parseDateMillis and re-rendered
     * as MM/dd/yyyy.
     */
    public final String formatExpirationDate(Locale locale, String expirationDate) {
        String expirationDateString;

        if (locale.getCountry().equalsIgnoreCase("ca")) {
            expirationDateString = expirationDate;
        } else {
            // The parse helper receives the locale as well, so the same endDate text can be read
            // differently depending on the locale passed in.
            expirationDateString = new SimpleDateFormat("MM/dd/yyyy", locale)
                    .format(new Date(StringUtils.parseDateMillis(locale, expirationDate)));
        }
        return expirationDateString;
    }

    /**
     * Returns the value of the first selection whose type equals "Pricing Level" ignoring case, or
     * an empty string when none matches. A null array makes the for-each throw
     * NullPointerException.
     */
    public final String findPricingLevel(VinIncentivesResponse.FilterSelection[] filterSelections) {
        for (VinIncentivesResponse.FilterSelection f : filterSelections) {
            if (f.filterSelectionType.equalsIgnoreCase("Pricing Level")) {
                return f.filterSelectionValue;
            }
        }
        return "";
    }

    /**
     * Three cells at the fixed row height. The first cell has a left margin of the full row height
     * and the last a right margin of half of it. The suppression allows the literal view ids used
     * for the row and cells.
     */
    @SuppressLint("ResourceType")
    public final View buildThreeColumnRow(String value1, String value2, String value3, int textStyle, boolean isBold) {
        ConstraintLayout rowLayout = new ConstraintLayout(context);
        rowLayout.setId(0);
        rowLayout.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height)));

        TextView tv1 = ViewHelper.createTextView(this, value1, textStyle, 1, 2);;
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        params1.leftMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        tv1.setLayoutParams(params1);

        TextView tv2 = ViewHelper.createTextView(this, value2, textStyle, 2, 4);;
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        tv2.setLayoutParams(params2);

        TextView tv3 = ViewHelper.createTextView(this, value3, textStyle, 3, 3);;
        ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        params3.rightMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height) / 2;
        tv3.setLayoutParams(params3);
        // isBold applies to all three cells together. The callers here pass false and rely on the
        // text style for emphasis.
        if (isBold) {
            tv1.setTypeface(null, Typeface.BOLD);
            tv2.setTypeface(null, Typeface.BOLD);
            tv3.setTypeface(null, Typeface.BOLD);
        }

        rowLayout.addView(tv1);
        rowLayout.addView(tv2);
        rowLayout.addView(tv3);
        ViewIdNotifier set = new ViewIdNotifier();
        set.clone(rowLayout);

        set.connect(tv1.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv2.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv3.getId(), 3, rowLayout.getId(), 3);

        set.connect(tv1.getId(), 4, rowLayout.getId(), 4);
        set.connect(tv2.getId(), 4, rowLayout.getId(), 4);
        set.connect(tv3.getId(), 4, rowLayout.getId(), 4);

        set.connect(tv1.getId(), 1, rowLayout.getId(), 1);
        set.connect(tv3.getId(), 2, rowLayout.getId(), 2);

        set.connect(ViewHelper.setViewIdAndNotify(tv2, set, tv1.getId(), 2, 1), 1, tv1.getId(), 2);
        set.connect(ViewHelper.setViewIdAndNotify(tv2, set, tv2.getId(), 2, 1), 1, tv2.getId(), 2);

        // All three cells are linked into one horizontal chain with weight 0 each, and the weights
        // are then set again to 0 for every cell.
        set.createHorizontalChain(0, 1, 0, 2,
                new int[]{tv1.getId(), tv2.getId(), tv3.getId()},
                new float[]{0, 0, 0}, 0);

        set.setHorizontalWeight(tv1.getId(), 0);
        set.setHorizontalWeight(tv2.getId(), 0);
        set.setHorizontalWeight(tv3.getId(), 0);

        set.applyTo(rowLayout);
        rowLayout.setConstraintSet(null);
        return rowLayout;
    }

    /**
     * Creates a plain TextView that is vertically centered. Passing -1 as textAppearance keeps the
     * default text appearance instead of applying a style.
     */
    public final TextView createTextView(String firstValue, int textAppearance) {
        TextView tv1 = new TextView(context);
        tv1.setGravity(Gravity.CENTER_VERTICAL);
        tv1.setText(firstValue);
        if (textAppearance != -1) {
            tv1.setTextAppearance(context, textAppearance);
        }
        return tv1;
    }

    /**
     * One four-cell row with an empty first cell, then the percent, the localized "off" text and
     * the price basis. Example: 15 with basis text B renders as "", "15%", off text, B.
     */
    private ArrayList<View> buildPercentRebateRows(Incentive item) {
        ArrayList<View> incentiveRows = new ArrayList<>();
        int rowHeight = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        // Index 2 is the third cell, the "off" text, and here it receives a fixed width of a full
        // row height. In case 1 the same index holds "+" and gets half that width.
        incentiveRows.add(
                buildFourColumnRowWithWidth(
                        "",
                        String.format("%d", item.rebate.percent) + "%",
                        context.getString(ResourceIds4.common_incentives_offAllCaps),
                        item.rebate.priceBasis.description,
                        false,
                        TextStyles.header1,
                        2, rowHeight));
        return incentiveRows;
    }

    /**
     * Four cells in a row whose height is WRAP_CONTENT, unlike the other builders, which use the
     * fixed row height. Each cell is also WRAP_CONTENT in height with the row height as
     * matchConstraintMinHeight, so longer lease text can change the row's height.
     */
    public final View buildFourColumnRow(String value1, String value2, String value3, String value4, boolean isBold, int textStyle) {
        ConstraintLayout rowLayout = new ConstraintLayout(context);
        rowLayout.setId(15);
        ConstraintLayout.LayoutParams rowParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        rowParams.matchConstraintMinHeight = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        rowLayout.setLayoutParams(rowParams);

        TextView tv1 = ViewHelper.createTextView(this, value1, textStyle, 16, 2);
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(0,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        params1.leftMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        params1.matchConstraintMinHeight = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        tv1.setLayoutParams(params1);

        TextView tv2 = ViewHelper.createTextView(this, value2, textStyle, 17, 2);
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(0,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params2.matchConstraintMinHeight = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        tv2.setLayoutParams(params2);

        TextView tv3 = ViewHelper.createTextView(this, value3, textStyle, 18, 2);
        ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(0,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params3.matchConstraintMinHeight = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        tv3.setLayoutParams(params3);

        TextView tv4 = ViewHelper.createTextView(this, value4, textStyle, 19, 3);
        ConstraintLayout.LayoutParams params4 = new ConstraintLayout.LayoutParams(0,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params4.matchConstraintMinHeight = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        params4.rightMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height) / 2;
        tv4.setLayoutParams(params4);
        // isBold sets all four cells to bold together, regardless of the text style passed in.
        if (isBold) {
            tv4.setTypeface(null, Typeface.BOLD);
            tv1.setTypeface(null, Typeface.BOLD);
            tv2.setTypeface(null, Typeface.BOLD);
            tv3.setTypeface(null, Typeface.BOLD);
        }

        rowLayout.addView(tv1);
        rowLayout.addView(tv2);
        rowLayout.addView(tv3);
        rowLayout.addView(tv4);
        ViewIdNotifier set = new ViewIdNotifier();
        set.clone(rowLayout);

        set.connect(tv1.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv2.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv3.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv4.getId(), 3, rowLayout.getId(), 3);

        set.connect(tv1.getId(), 4, rowLayout.getId(), 4);
        set.connect(tv2.getId(), 4, rowLayout.getId(), 4);
        set.connect(tv3.getId(), 4, rowLayout.getId(), 4);
        set.connect(tv4.getId(), 4, rowLayout.getId(), 4);

        set.connect(tv1.getId(), 1, rowLayout.getId(), 1);
        set.connect(tv4.getId(), 2, rowLayout.getId(), 2);

        set.connect(ViewHelper.setViewIdAndNotify(tv2, set, tv1.getId(), 2, 1), 1, tv1.getId(), 2);
        set.connect(ViewHelper.setViewIdAndNotify(tv3, set, tv2.getId(), 2, 1), 1, tv2.getId(), 2);
        set.connect(ViewHelper.setViewIdAndNotify(tv4, set, tv3.getId(), 2, 1), 1, tv3.getId(), 2);

        // The four cells are chained across the row with weight 0 each, matching the three-column
        // builder.
        set.createHorizontalChain(0, 1, 0, 2,
                new int[]{tv1.getId(), tv2.getId(), tv3.getId(), tv4.getId()},
                new float[]{0, 0, 0, 0}, 0);

        set.setHorizontalWeight(tv1.getId(), 0);
        set.setHorizontalWeight(tv2.getId(), 0);
        set.setHorizontalWeight(tv3.getId(), 0);
        set.setHorizontalWeight(tv4.getId(), 0);

        set.applyTo(rowLayout);
        rowLayout.setConstraintSet(null);
        return rowLayout;
    }

    /**
     * Same four cells at fixed row height, but one cell, chosen by index in add order (0 to 3),
     * gets a fixed pixel width in place of width 0. An index outside that range gets no child from
     * getChildAt, and the cast then fails.
     */
    public final View buildFourColumnRowWithWidth(String value1, String value2, String value3, String value4, boolean isBold, int textStyle, int index, int width) {
        ConstraintLayout rowLayout = new ConstraintLayout(context);
        rowLayout.setId(4);
        rowLayout.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height)));

        TextView tv1 = ViewHelper.createTextView(this, value1, textStyle, 5, 2);;
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        params1.leftMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        tv1.setLayoutParams(params1);

        TextView tv2 = ViewHelper.createTextView(this, value2, textStyle, 6, 2);
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        params2.leftMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height);
        tv2.setLayoutParams(params2);

        TextView tv3 = ViewHelper.createTextView(this, value3, textStyle, 7, 4);
        ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        tv3.setLayoutParams(params3);

        TextView tv4 = ViewHelper.createTextView(this, value4, textStyle, 8, 3);
        ConstraintLayout.LayoutParams params4 = new ConstraintLayout.LayoutParams(0,
                context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height));
        params4.rightMargin = context.getResources().getDimensionPixelSize(DimenRes.consolidated_incentives_row_height) / 2;
        tv4.setLayoutParams(params4);
        if (isBold) {
            tv4.setTypeface(null, Typeface.BOLD);
            tv1.setTypeface(null, Typeface.BOLD);
            tv2.setTypeface(null, Typeface.BOLD);
            tv3.setTypeface(null, Typeface.BOLD);
        }

        rowLayout.addView(tv1);
        rowLayout.addView(tv2);
        rowLayout.addView(tv3);
        rowLayout.addView(tv4);

        // The width is changed after the cells are added but before the set is cloned, so the
        // cloned set starts from the fixed width for that cell.
        ViewGroup.MarginLayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) rowLayout.getChildAt(index).getLayoutParams();
        layoutParams.width = width;
        rowLayout.getChildAt(index).setLayoutParams(layoutParams);

        ViewIdNotifier set = new ViewIdNotifier();
        set.clone(rowLayout);

        set.connect(tv1.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv2.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv3.getId(), 3, rowLayout.getId(), 3);
        set.connect(tv4.getId(), 3, rowLayout.getId(), 3);

        set.connect(tv1.getId(), 4, rowLayout.getId(), 4);
        set.connect(tv2.getId(), 4, rowLayout.getId(), 4);
        set.connect(tv3.getId(), 4, rowLayout.getId(), 4);
        set.connect(tv4.getId(), 4, rowLayout.getId(), 4);

        set.connect(tv1.getId(), 1, rowLayout.getId(), 1);
        set.connect(tv4.getId(), 2, rowLayout.getId(), 2);

        set.connect(ViewHelper.setViewIdAndNotify(tv2, set, tv1.getId(), 2, 1), 1, tv1.getId(), 2);
        set.connect(ViewHelper.setViewIdAndNotify(tv3, set, tv2.getId(), 2, 1), 1, tv2.getId(), 2);
        set.connect(ViewHelper.setViewIdAndNotify(tv4, set, tv3.getId(), 2, 1), 1, tv3.getId(), 2);


        set.createHorizontalChain(0, 1, 0, 2,
                new int[]{tv1.getId(), tv2.getId(), tv3.getId(), tv4.getId()},
                new float[]{0, 0, 0, 0}, 0);

        set.applyTo(rowLayout);
        rowLayout.setConstraintSet(null);
        return rowLayout;
    }

    /**
     * Holds the views of consolidated_incentive_layout: the section title, the expiration label,
     * the main table, and the optional additional-deal container with its inner table.
     */
    public static class IncentiveViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionTitle;
        public TextView expirationLabel;
        public LinearLayout infoTable;
        public LinearLayout additionalDealLayout;
        public ConstraintLayout additionalDeal;

        /**
         * Looks up each view once when the holder is created, so later binds reuse these
         * references without calling findViewById again.
         */
        public IncentiveViewHolder(View v) {
            super(v);
            sectionTitle = v.findViewById(ViewIds3.section_title);
            expirationLabel = v.findViewById(ViewIds3.expiration_label);
            infoTable = v.findViewById(ViewIds3.info_table);
            additionalDealLayout = v.findViewById(ViewIds3.additional_deal_layout);
            additionalDeal = v.findViewById(ViewIds3.additional_deal);
        }
    }
}
