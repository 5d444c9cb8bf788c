/*
 * Models a vehicle deal built from a VIN incentives response. The shared terms fill the term
 * range, provider and minimum cash, each incentive in the deal is wrapped and given those shared
 * terms, and the incentive flagged as top of the deal is then taken out of the list and held
 * apart. Users stack or pop incentives through stackIncentive and popIncentive, which keep the
 * stacked list and each incentive's selection state in step. Cash methods format totals as whole
 * currency amounts without grouping, and the comparable getters all read from the top-of-the-deal
 * incentive.
 */
package unnamed;

import com.gm.dsa.core.sdk.models.ComparableIncentive;
import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IncentiveVehicle extends IncentiveSorter implements ComparableIncentive, VehicleInfo, DealSummary {

    /**
     * Months of the shared term range, copied onto every incentive built from the response.
     */
    public int termMinimum;
    public int termMaximum;
    public double minCash;
    /**
     * Extra value added by getCash(double, Locale), and therefore by both getMaxCashItem
     * overloads, but not by getCash(Locale).
     */
    public double addOnDealValue = 0;
    public String financialProvider;
    public Incentive topOfTheDeal;
    /**
     * Incentives of the deal other than the top-of-the-deal one, which initializeTopOfTheDeal
     * removes from this list.
     */
    public List<Incentive> incentives;
    /**
     * Incentives the user has stacked, in stacking order; stackIncentive never adds the same one
     * twice.
     */
    public List<Incentive> stackableIncentives;
    public DealClickListener onClickListener;

    /**
     * Order matters here. The term and provider fields must be set and the lists created before
     * setIncentives, because decoration reads those fields and adds to the list. The top of the
     * deal can only be found once the list is filled.
     */
    public IncentiveVehicle(VinIncentivesResponse.DealResponse response) {
        VinIncentivesResponse.SharedDealTerms sharedTerms = response.sharedDealTerms;

        termMinimum = sharedTerms.incentiveTermBeginMonth;
        termMaximum = sharedTerms.incentiveTermEndMonth;
        financialProvider = sharedTerms.financialProvider;
        minCash = sharedTerms.minimumDealCashValue;

        initializeIncentives();
        setIncentives(response.incentiveInDealList, response.sharedDealTerms);
        initializeTopOfTheDeal();

  }

  /**
   * Starts with empty lists and no top-of-the-deal incentive, since an empty list has no flagged
   * entry.
   */
  public IncentiveVehicle() {
    initializeIncentives();
    initializeTopOfTheDeal();
  }


  private void setIncentives(VinIncentivesResponse.IncentiveInDeal[] incentiveInDealList,
      VinIncentivesResponse.SharedDealTerms sharedDealTerms) {
    for (VinIncentivesResponse.IncentiveInDeal incentiveInDeal : incentiveInDealList) {
      incentives.add(decorateIncentiveWithSharedDealTerms(new Incentive(incentiveInDeal, sharedDealTerms)));
    }

  }

  /**
   * Overwrites the incentive's own term range with the deal's shared one and sets its provider
   * from the deal's, passed through valueOrNa.
   */
  private Incentive decorateIncentiveWithSharedDealTerms(Incentive incentive) {
    incentive.termMin = termMinimum;
    incentive.termMax = termMaximum;
    incentive.financialProvider = incentive.valueOrNa(financialProvider);
    return incentive;
  }

  public double getAddOnDealValue() {
    return addOnDealValue;
  }

  @Override
  public void setAddOnDealValue(double addOnDealValue) {
    this.addOnDealValue = addOnDealValue;
  }

  @Override
    public String getCash(Locale locale) {
        NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
        nf.setMaximumFractionDigits(0);
        nf.setGroupingUsed(false);

        // Only the language is compared, so every French locale, not only Canadian French, loses
        // its currency symbol and shows just the number.
        if (locale.getLanguage().equalsIgnoreCase(Locale.CANADA_FRENCH.getLanguage())) {
            DecimalFormat decimalFormat = (DecimalFormat) nf;
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            symbols.setCurrencySymbol("");
            decimalFormat.setDecimalFormatSymbols(symbols);
        }

        return nf.format(minCash);
    }

    public String getTermRange() {
        return termMinimum + " - " + termMaximum;
    }

    public String getFinancialProvider() {
        return financialProvider;
    }

    public double getMinCash() {
        return minCash;
    }

    public void setMinCash(double minCash) {
        this.minCash = minCash;
    }

    @Override
    public List<Incentive> getIncentives() {
        return incentives;
    }

    public void setIncentives(List<Incentive> incentives) {
        this.incentives = incentives;
    }

    public List<Incentive> getStackableIncentives() {
        return stackableIncentives;
    }

    public void setStackableIncentives(List<Incentive> stackableIncentives) {
        this.stackableIncentives = stackableIncentives;
    }

    public DealClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(DealClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Sums the stacked cash and formats it with the default locale's number format and at least
     * two decimals, for example 1250 as "1,250.00" under an English default locale.
     */
    public String getStackableCash(Locale locale) {
        double stackableCashDouble = getStackableCashDouble();
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        return numberFormat.format(stackableCashDouble);
    }

    /**
     * Adds up the comparable cash of each stacked incentive; an empty stack gives 0.
     */
    public Double getStackableCashDouble() {
        double value = 0d;
        for (Incentive incentive : stackableIncentives) {
            value += incentive.getComparableCash();
        }

        return value;
    }

    @Override
    public String getMinDate() {
        return "";
    }

    public void setTermRange(int termMinimum, int termMaximum) {
        this.termMinimum = termMinimum;
        this.termMaximum = termMaximum;
    }

    public void setFinancialProvider(String financialProvider) {
        this.financialProvider = financialProvider;
    }

    /**
     * When no top of the deal is set, takes the last incentive flagged topOfDeal, because the loop
     * does not stop at the first match. It is then removed from incentives so getMaxCashItem and
     * isAllCashZero do not count its cash twice. A second call finds it already gone and changes
     * nothing.
     */
    public void initializeTopOfTheDeal() {
        if (this.topOfTheDeal == null) {
            for (Incentive incentive : incentives) {
                if (incentive.topOfDeal) {
                    this.topOfTheDeal = incentive;
                }
            }
        }

        if (topOfTheDeal != null) {
            incentives.remove(topOfTheDeal);
        }
    }

    /**
     * Replaces both lists with new empty ones, discarding any previous contents.
     */
    public void initializeIncentives() {
        incentives = new ArrayList<Incentive>();
        stackableIncentives = new ArrayList<Incentive>();
    }

    /**
     * True only when the top of the deal's cash is 0, every always-stackable incentive has cash 0
     * and type CASH, and minCash is 0. Incentives that are not always stackable are ignored. Needs
     * topOfTheDeal to be set.
     */
    public boolean isAllCashZero() {
        double topOfDealCashValue = topOfTheDeal.getCashValue();
        boolean topOfDealZero = topOfDealCashValue == 0d;
        boolean waivedCash = topOfDealZero;

        for (Incentive incentive : incentives) {
            if (!incentive.alwaysStackable) {
                continue;
            }
            waivedCash = waivedCash && incentive.getCashValue() == 0 && DealType.fromString(incentive.type) == DealType.CASH;
        }

        return waivedCash && minCash == 0;
    }

    @Override
    public String getMaxCashItem(Locale locale) {
        double totalMaxCashValue = topOfTheDeal.getCashValue();

        for (Incentive incentive : incentives) {
            if (!incentive.alwaysStackable) {
                continue;
            }

            totalMaxCashValue += DealType.fromString(incentive.type.toUpperCase()) != DealType.FORMULA_BASED_PRICING
                ? incentive.getCashValue()
                : 0;
        }

        return getCash(Math.max(totalMaxCashValue, minCash), locale);
    }

    @Override
    public String getMaxCashItem(Locale locale, double additionalOffersCashValue) {
        return getCash(minCash + additionalOffersCashValue, locale);
    }

    /**
     * Same whole-amount, ungrouped formatting as getCash(Locale), but applied to the given value
     * plus addOnDealValue.
     */
    public String getCash(double value, Locale locale) {
        NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
        nf.setMaximumFractionDigits(0);
        nf.setGroupingUsed(false);

        if (locale.getLanguage().equalsIgnoreCase(Locale.CANADA_FRENCH.getLanguage())) {
            DecimalFormat decimalFormat = (DecimalFormat) nf;
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            symbols.setCurrencySymbol("");
            decimalFormat.setDecimalFormatSymbols(symbols);
        }

        return nf.format(value + addOnDealValue);
    }

    @Override
    public Incentive getTopOfTheDeal() {
        return topOfTheDeal;
    }

    /**
     * Ignores an incentive that is already stacked, judged by equals. Otherwise it stacks it,
     * marks it stacked and deselects every listed incentive that cannot stack with it.
     */
    public void stackIncentive(Incentive incentive) {
        if (stackableIncentives.contains(incentive)) {
            return;
        }
        stackableIncentives.add(incentive);
        incentive.stacked = true;
        disableIncentivesIncompatibleWithStackableIncentive(incentive);
    }

    /**
     * Does nothing for an incentive that is not on the stack. Otherwise it unstacks it and lets
     * each listed incentive update its selection state from the remaining stack.
     */
    public void popIncentive(Incentive incentive) {
        if (!stackableIncentives.contains(incentive)) {
            return;
        }
        stackableIncentives.remove(incentive);
        incentive.stacked = false;
        enableIncentivesCompatibleWithStackableIncentives();
    }

    private void disableIncentivesIncompatibleWithStackableIncentive(Incentive stackableIncentive) {
        for (Incentive incentive : incentives) {
            if (!incentive.isNotStackableWith(stackableIncentive)) {
                continue;
            }
            incentive.setSelected(false);
        }
    }

    private void enableIncentivesCompatibleWithStackableIncentives() {
        for (Incentive incentive : incentives) {
            incentive.updateSelectionState(stackableIncentives);
        }
    }

    @Override
    public List getSortableList() {
        return incentives;
    }

    @Override
    public void sortBy(int index) {
    }

    /**
     * This getter and the comparable getters below delegate to the top-of-the-deal incentive and
     * need it to be set.
     */
    @Override
    public String getComparableCode() {
        return topOfTheDeal.code;
    }

    @Override
    public String getComparableProgramName() {
        return topOfTheDeal.programName;
    }

    @Override
    public String getComparableProgramNumber() {
        return topOfTheDeal.programNumber;
    }

    @Override
    public String getComparableType() {
        return topOfTheDeal.type;
    }

    @Override
    public Double getComparableCash() {
        return topOfTheDeal.getComparableCash();
    }

    @Override
    public Double getComparableInterestRate() {
        return topOfTheDeal.getComparableInterestRate();
    }

    @Override
    public Boolean getComparableSecurityDepositIsWaved() {
        return topOfTheDeal.getComparableSecurityDepositIsWaved();
    }

    @Override
    public Boolean getComparableIsFirstMonthWaived() {
        return topOfTheDeal.getComparableIsFirstMonthWaived();
    }

    @Override
    public Double getComparableResidualRate() {
        return topOfTheDeal.getComparableResidualRate();
    }

    @Override
    public String getComparableFinancialProvider() {
        return topOfTheDeal.financialProvider;
    }

    @Override
    public String getComparableTermRange() {
        return topOfTheDeal.getTermRange();
    }

    @Override
    public Date getComparableStartDate() {
        return topOfTheDeal.getComparableStartDate();
    }

    @Override
    public Date getComparableEndDate() {
        return topOfTheDeal.getComparableEndDate();
    }

    /**
     * Callbacks for an incentive of the deal becoming selected or deselected.
     */
    public interface DealClickListener {
        void onSelected(Incentive incentive);

        void onDeselected(Incentive incentive);
    }


}
