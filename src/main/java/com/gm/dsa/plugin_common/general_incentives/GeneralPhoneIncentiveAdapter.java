/*
 * Drives a RecyclerView of collapsible vehicle rows, each listing the incentive deals for that
 * vehicle grouped by purchase type. The constructor wraps each VehicleRow in a VehicleTitleHolder
 * with a shortened display title, and that holder list is what the adapter counts and binds. On
 * every bind the shared GeneralDeals object is re-filtered once per DealType and matched against
 * the row's deal reference ids; non-empty groups become sections of a nested PurchaseTypeAdapter.
 * Rows with no deals are removed after the next layout pass, expanded state is kept per position
 * in isShownList, and FinanceTerms titles are read from the Context.
 */
package com.gm.dsa.plugin_common.general_incentives;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;
import com.gm.dsa.rest.sdk.response.helpers.VehicleTitleHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DealType;
import unnamed.FinanceTerms;
import unnamed.HtmlBuilder;
import unnamed.LayoutResources;
import unnamed.PurchaseTypeAdapter;
import unnamed.StringResources;
import unnamed.ToggleClickListener;
import unnamed.VehicleViewHolder;

public class GeneralPhoneIncentiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FinanceTerms
{
    public final String TAG = "GeneralPhoneIncentiveAdapter";
    /**
     * The rows as received; in this class only the constructor reads them, to build
     * vehicleHolderList, which is what the adapter actually shows.
     */
    public final ArrayList<GeneralIncentivesResponse.VehicleRow> vehicles;
    /**
     * Shared deal source whose filters are replaced by every getPurchaseTypeDeals call, so its
     * filtered list reflects whichever DealType was asked for last.
     */
    public final GeneralDeals deals;
    public final Context context;
    public final Locale selectedLocale;
    /**
     * The RecyclerView this adapter feeds; removeAt uses its ViewTreeObserver to defer removals
     * until after layout.
     */
    public final RecyclerView list;
    /**
     * Displayed rows in display order; getItemCount, binding and removals all index into this
     * list, so it must stay in step with the notify calls.
     */
    public final ArrayList<VehicleTitleHolder> vehicleHolderList;
    /**
     * Expanded state keyed by adapter position; a missing key means the position has not been
     * bound yet, which for position 0 means expanded.
     */
    public final SparseBooleanArray isShownList;
    public LayoutInflater inflater;
    public String vehicle;

    public GeneralPhoneIncentiveAdapter(final ArrayList<GeneralIncentivesResponse.VehicleRow> vehicles,
                                        final GeneralDeals deals, final Context context,
                                        final Locale selectedLocale, final RecyclerView list, String vehicle)
    {
        this.vehicles = vehicles;
        this.vehicle = vehicle;
        this.vehicleHolderList = new ArrayList<>();
        this.deals = deals;
        this.context = context;
        this.selectedLocale = selectedLocale;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.isShownList = new SparseBooleanArray();
        // Titles are built before any notify call, so getItemCount is already correct when the
        // adapter is attached.
        createFormattedVehicleTitles(this.vehicles);
        sortVehicles();
    }

    private ArrayList<VehicleTitleHolder> createFormattedTitles(ArrayList<GeneralIncentivesResponse.VehicleRow>
            vehicles)
    {
        ArrayList<VehicleTitleHolder> formattedTitles = new ArrayList<>();

        for (GeneralIncentivesResponse.VehicleRow vehicle : vehicles)
        {
            final String formattedTitle = getFormattedTitle(vehicle);
            formattedTitles.add(new VehicleTitleHolder(vehicle, formattedTitle));
        }

        return formattedTitles;
    }

    private void createFormattedVehicleTitles(ArrayList<GeneralIncentivesResponse.VehicleRow> vehicles)
    {
        // Clearing first makes a rebuild replace the rows rather than append, so a repeated call
        // does not duplicate them.
        vehicleHolderList.clear();
        for (GeneralIncentivesResponse.VehicleRow vehicle : vehicles)
        {
            final String formattedTitle = getFormattedTitle(vehicle);
            vehicleHolderList.add(new VehicleTitleHolder(vehicle, formattedTitle));
        }
        Object[] args = new Object[0];
        if (args.length != 0)
        {
            String.format("Formatted vehicle names created.", args);
        }
    }

    /**
     * Case-insensitive membership test of one deal id against a vehicle's reference ids; an empty
     * id list yields false, so such a vehicle matches no deal.
     */
    private boolean doesMatchIds(
            ArrayList<GeneralIncentivesResponse.DealReferenceId> vehicleIdList,
            String dealIds)
    {
        for (GeneralIncentivesResponse.DealReferenceId id : vehicleIdList)
        {
            if (id.dealReferenceId.equalsIgnoreCase(dealIds))
            {
                return true;
            }
        }
        return false;
    }

    private String getFormattedTitle(GeneralIncentivesResponse.VehicleRow vehicle)
    {
        String returnTitle;
        // Each part is trimmed and runs of two or more whitespace characters collapse to one
        // space, so the length arithmetic below can count exactly one separator per part.
        String vehicleDescription = vehicle.vehicleDescription.trim().replaceAll("\\s{2,}", " ");
        // Here model holds the model year as text, e.g. 2020 becomes "2020".
        String model = Integer.toString(vehicle.vehicleModelYear).trim().replaceAll("\\s{2,}", " ");
        String division = vehicle.vehicleDivision.trim().replaceAll("\\s{2,}", " ");
        String vehicleModel = vehicle.vehicleModel.trim().replaceAll("\\s{2,}", " ");

        // True when the description equals, ignoring case, the string concatFiveStrings builds
        // from year, space, division, space and model.
        boolean doesDescriptionMatchMmd = vehicleDescription.equalsIgnoreCase(HtmlBuilder.concatFiveStrings(model,
                " ",
                division
                , " ", vehicleModel));

        if (vehicleDescription.toLowerCase().contains(vehicleModel.toLowerCase()))
        {
            if (doesDescriptionMatchMmd)
            {
                // Keeps everything from the first case-insensitive occurrence of the model and
                // returns at once, skipping the capitalisation and Cadillac handling below; e.g.
                // "2020 Chevrolet Malibu" with model Malibu is cut at index 15, giving "Malibu".
                final String validVehicleName = vehicleDescription.substring(vehicleDescription.toLowerCase()
                        .indexOf(vehicleModel.toLowerCase()));
                return validVehicleName;
            }
            else
            {
                // Drops a prefix the length of year, division and model plus one separator per
                // non-empty part; e.g. 2020, Chevrolet and Malibu give 3 + 4 + 9 + 6 = 22, which
                // turns "2020 Chevrolet Malibu LT" into "LT".
                int removableCharacters = 0;
                removableCharacters += model.length() > 0 ? 1 : 0;
                removableCharacters += division.length() > 0 ? 1 : 0;
                removableCharacters += vehicleModel.length() > 0 ? 1 : 0;

                int removableCharacterLength = removableCharacters + model.length() + division.length() + vehicleModel
                        .length();

                // The cut is made only when text remains after the prefix; otherwise the whole
                // description is kept.
                if (removableCharacterLength < vehicleDescription.length())
                {
                    vehicleDescription = vehicleDescription.substring(removableCharacterLength);
                }
            }
        }
        else
        {
            // The model text is absent from the description, so only year, division and their two
            // separators are stripped, and the rest is then cut after as many words as the model
            // has.
            int removableCharacters = 0;
            removableCharacters += model.length() > 0 ? 1 : 0;
            removableCharacters += division.length() > 0 ? 1 : 0;
            int length = removableCharacters + model.length() + division.length();

            if (length < vehicleDescription.length())
            {
                final String abc = vehicleDescription.substring(length);
                vehicleDescription = abc;
            }

            // Example: "2020 Chevrolet Silverado 2500HD LTZ" with model "Silverado HD" loses 15
            // characters to become "Silverado 2500HD LTZ"; the model has 2 words, word [2] is
            // "LTZ" at index 17, leaving "LTZ". With no more words than the model, endIndex stays
            // -1 and the text is kept.
            int modelLength = vehicleModel.split(" ").length;
            int endIndex = -1;

            if (vehicleDescription.split(" ").length > modelLength)
            {
                // indexOf takes the first place that word's text appears in the trimmed string.
                endIndex = vehicleDescription.trim().indexOf(vehicleDescription.split(" ")[modelLength]);
            }

            if (endIndex > -1)
            {
                vehicleDescription = vehicleDescription.substring(endIndex).trim();
            }
        }
        // A Cadillac row whose remaining text is just a model under four characters uses the
        // model's own spelling, e.g. "CT6" stays "CT6", while a two-part model such as "X y" has
        // its second part capitalised to "X Y". Brand.CADILLAC.name() is the enum constant's
        // declared name, compared ignoring case.
        if (vehicleDescription.equalsIgnoreCase(vehicleModel) && division.equalsIgnoreCase(Brand.CADILLAC.name()) &&
                vehicleModel.length() < 4)
        {
            String[] variantList = vehicleModel.split(" ");
            if (variantList.length > 1)
            {
                String variant = variantList[1].substring(0, 1).toUpperCase() + variantList[1].substring(1);
                returnTitle = variantList[0] + " " + variant;
            }
            else
            {
                returnTitle = vehicleModel;
            }
        }
        else
        {
            // Upper-cases only the first character; requires a non-empty description, since
            // substring(0, 1) throws StringIndexOutOfBoundsException on an empty string.
            returnTitle = vehicleDescription.substring(0, 1).toUpperCase() + vehicleDescription
                    .substring(1);
        }
        return returnTitle;
    }

    private List<GeneralDeal> getPurchaseTypeDeals(DealType purchaseType,
                                                   GeneralDeals deals,
                                                   ArrayList<GeneralIncentivesResponse.DealReferenceId>
                                                           referenceIds)
    {
        List<GeneralDeal> purchaseTypeDeals = new ArrayList<>();

        List<String> filters = new ArrayList<>();
        filters.clear();
        // A deal type contributes its primary and secondary filter together, so one call covers
        // both.
        filters.add(purchaseType.primaryFilter);
        filters.add(purchaseType.secondaryFilter);

        // The filters are set on the shared deals object right before its filtered list is read;
        // the next call for another DealType replaces them.
        deals.setFilters(filters);
        for (GeneralDeal deal : deals.getFilteredList())
        {
            if (doesMatchIds(referenceIds, deal.getDealReferenceId()))
            {
                // Cash deals for which isAllCashZero is true are left out; every other purchase
                // type keeps each matching deal.
                if (purchaseType.equals(DealType.CASH) && deal.isAllCashZero())
                {
                    Object[] args = new Object[0];
                    if (args.length != 0)
                    {
                        String.format("Ignoring zero cash deal", args);
                    }
                }
                else
                {
                    purchaseTypeDeals.add(deal);
                }
            }
        }
        return purchaseTypeDeals;
    }


    /**
     * Each call registers its own listener, so several rows bound in one pass each queue a removal
     * of the vehicle they showed when bound, found again by its current position.
     */
    private void removeAt(final int position)
    {
        // Deferral is needed because this runs from onBindViewHolder, and RecyclerView does not
        // accept structural change notifications while it is computing a layout.
        final VehicleTitleHolder target = vehicleHolderList.get(position);
        // Defers the removal until the next layout pass, removing vehicles one by one once the UI thread completes
        // the previous tasks.
        list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {

            @Override
            public void onGlobalLayout()
            {
                // Unregistering first makes each listener fire once, so a later layout pass cannot
                // remove another row.
                list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int index = vehicleHolderList.indexOf(target);
                // If the vehicle is already gone, for instance because repeated binds queued it
                // twice, nothing happens.
                if (index >= 0)
                {
                    removeVehicle(index);
                }
            }
        });

    }

    private void removeVehicle(int position)
    {
        // The backing list shrinks before notifying, so getItemCount already reflects the removal
        // when RecyclerView asks.
        vehicleHolderList.remove(position);
        notifyItemRemoved(position);
        // Every remaining row is rebound because positions after the removed one shifted, and the
        // click listener and isShownList lookups use positions; sortVehicles then requests a full
        // refresh as well.
        notifyItemRangeChanged(0, vehicleHolderList.size());
        sortVehicles();
    }

    @Override
    public int getItemCount()
    {
        return vehicleHolderList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (vehicleHolderList == null)
        {
            return;
        }
        // Every holder comes from onCreateViewHolder, which only creates VehicleViewHolder, so the
        // cast holds.
        VehicleViewHolder vehicleHolder = (VehicleViewHolder) holder;
        ArrayList<GeneralIncentivesResponse.DealReferenceId> referenceIds = vehicleHolderList.get(position).row.dealReferenceIds;
        // Each call re-filters the shared deals object, so these calls run one after another and
        // each list is complete before the next filter is set.
        List<GeneralDeal> cashDeals = getPurchaseTypeDeals(DealType.CASH, deals, referenceIds);
        List<GeneralDeal> financeDeals = getPurchaseTypeDeals(DealType.FINANCE, deals, referenceIds);
        List<GeneralDeal> leaseDeals = getPurchaseTypeDeals(DealType.LEASE, deals, referenceIds);
        List<GeneralDeal> percentOffRebateDeals = getPurchaseTypeDeals(DealType.PERCENT_PROGRAMS, deals,
                referenceIds);
        List<GeneralDeal> formulaBasedPricedDeals = getPurchaseTypeDeals(DealType.FORMULA_BASED_PRICING, deals,
                referenceIds);

        // A vehicle with no deal of any type is queued for removal and the holder is returned
        // without being configured.
        if (cashDeals.isEmpty() && financeDeals.isEmpty() && leaseDeals.isEmpty() && percentOffRebateDeals
                .isEmpty() && formulaBasedPricedDeals.isEmpty())
        {
            removeAt(position);
            return;
        }

        // Position 0 starts expanded on its first bind; other positions default to false from
        // SparseBooleanArray.get. E.g. the first bind of 0 gives true, the first bind of 3 gives
        // false, and after that the stored entry decides.
        boolean isShown = (position == 0 && isShownList.indexOfKey(0) < 0) || isShownList.get(position);
        final String vehicleName = vehicleHolderList.get(position).formattedName;

        vehicleHolder.expanded = isShown;
        vehicleHolder.setHeaderIcon(isShown);
        // The second argument is true only when finance or lease deals exist.
        vehicleHolder.setDetailsVisible(isShown, !financeDeals.isEmpty() || !leaseDeals.isEmpty());
        // The listener captures the position as of this bind; after a removal the full-range
        // rebind supplies the shifted positions.
        vehicleHolder.headerLayout.setOnClickListener(new ToggleClickListener(vehicleHolder, financeDeals, leaseDeals, position));
        vehicleHolder.title.setText(vehicleName);

        // A fresh layout manager and adapter are built on every bind, so a recycled holder never
        // keeps sections from the vehicle it showed before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(vehicleHolder.context);
        vehicleHolder.purchaseTypeList.setLayoutManager(linearLayoutManager);
        // Turn off animation
        vehicleHolder.purchaseTypeList.setItemAnimator(null);

        LayoutInflater inflate = LayoutInflater.from(vehicleHolder.context);
        PurchaseTypeAdapter purchaseTypeAdapter = new PurchaseTypeAdapter(vehicleHolder.financeTerms,
                vehicleHolder.locale, inflate);
        vehicleHolder.purchaseTypeList.setAdapter(purchaseTypeAdapter);

        // Sections are added in a fixed order: cash, finance, lease, percent programs,
        // formula-based pricing; empty groups add no section.
        if (!cashDeals.isEmpty())
        {
            purchaseTypeAdapter.addSection(vehicleHolder.new PurchaseTypeSection(DealType.CASH,
                    vehicleHolder.financeTerms.getCashTitle(),
                    cashDeals));
        }
        if (!financeDeals.isEmpty())
        {
            purchaseTypeAdapter.addSection(vehicleHolder.new PurchaseTypeSection(DealType.FINANCE,
                    vehicleHolder.financeTerms.getFinanceTitle(),
                    financeDeals));
        }
        if (!leaseDeals.isEmpty())
        {
            purchaseTypeAdapter.addSection(vehicleHolder.new PurchaseTypeSection(DealType.LEASE,
                    vehicleHolder.financeTerms.getLeaseTitle(),
                    leaseDeals));
        }

        if (!percentOffRebateDeals.isEmpty())
        {
            purchaseTypeAdapter.addSection(vehicleHolder.new PurchaseTypeSection(DealType.PERCENT_PROGRAMS,
                    vehicleHolder.financeTerms.getLeaseTitle(),
                    percentOffRebateDeals));
        }

        if (!formulaBasedPricedDeals.isEmpty())
        {
            purchaseTypeAdapter.addSection(vehicleHolder.new PurchaseTypeSection(DealType.FORMULA_BASED_PRICING,
                    vehicleHolder.financeTerms.getLeaseTitle(),
                    formulaBasedPricedDeals));
        }


        // A new toggle listener is given on every bind, replacing any listener from an earlier bind
        // of this holder.
        vehicleHolder.listener = new ToggleListener(this);
        // The state computed here is stored only when no entry exists, so binding never overwrites
        // an entry already kept for this position.
        if (isShownList.indexOfKey(position) < 0)
        {
            isShownList.put(position, isShown);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(LayoutResources.collapsable_gen_incentive_layout, parent, false);
        // Each holder receives this adapter and the selected locale along with the inflated view.
        return new VehicleViewHolder(context, view, this, selectedLocale);
    }

    /**
     * Each title getter reads a localized string from the Context on every call; getRateTitle and
     * getRateLeaseTitle use the same resource, as do getRateFinTitle and getInterestRateTitle.
     */
    @Override
    public String getRateTitle() { return context.getString(StringResources.turbo_generalIncentives_rate); }

    @Override
    public String getResidualTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_residual);
    }

    @Override
    public String getRateFinTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_interestRate);
    }

    @Override
    public String getRateLeaseTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_rate);
    }

    @Override
    public String getPercentTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_percent);
    }

    @Override
    public String getTotalCashAllowanceTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_cashAllowance);
    }

    @Override
    public String getCashTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_cash);
    }

    @Override
    public String getCCRTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_ccr);
    }

    @Override
    public String getFinanceTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_finance);
    }

    @Override
    public String getLeaseTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_lease);
    }

    @Override
    public String getFinTermsDisclaimer()
    {
        return context.getString(StringResources.turbo_generalIncentives_termsExplanation);
    }

    @Override
    public String getPercentOffTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_percentOff);
    }

    @Override
    public String getGoodThroughFormattedTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_goodThrough);
    }

    @Override
    public String getPercentRebateProgramsTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_percent_rebate_programs);
    }

    @Override
    public String getFormulaBasedPricingTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_formula_based);
    }

    @Override
    public String getPricingLevelTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_pricing_level);
    }

    public String getInterestRateTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_interestRate);
    }

    @Override
    public String getTermTitle()
    {
        return context.getString(StringResources.turbo_generalIncentives_termAsterisk);
    }


    public String getMinimumDate()
    {
        // Delegates to the shared deals object, which supplies the date as text.
        return deals.getMinDate();
    }

    /**
     * The row listener that lets a header click record the row's shown state in this adapter.
     */
    public static class ToggleListener implements VehicleViewHolder.VehicleListener
    {
        public final GeneralPhoneIncentiveAdapter adapter;

        public ToggleListener(GeneralPhoneIncentiveAdapter adapter)
        {
            this.adapter = adapter;
        }
    }

    /**
     * No reordering happens here: it only calls notifyDataSetChanged, rebinding every visible row,
     * and always returns true.
     */
    private boolean sortVehicles()
    {
        notifyDataSetChanged();
        return true;
    }
}
