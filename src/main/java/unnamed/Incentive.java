/*
 * Holds one incentive for display and comparison. It is filled by either the constructor taking a
 * VinIncentivesResponse incentive or the one taking a GeneralIncentivesResponse incentive, and
 * both turn missing text into "N/A" through valueOrNa. The getComparable accessors expose the
 * fields through ComparableIncentive, and parseDate turns the stored date strings back into Dates.
 * Stacking rules come from notStackableProgramIds: isNotStackableWith tests one pair, and
 * updateSelectionState uses it to drop this incentive's selection. setSelected also shows or hides
 * a selection indicator on the adapter row reached through selectionListener.
 */
package unnamed;

import android.view.View;

import com.gm.dsa.core.sdk.models.ComparableIncentive;
import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;
import com.gm.dsa.rest.sdk.response.VinIncentivesResponse;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Object to describe an Incentive in the UI
public class Incentive implements ComparableIncentive {

    public double cashValue;
    public String code;
    public String endDate;
    public double interestRate;
    public int termMax;
    public int termMin;
    public double residualRate;
    public String beginDate;
    public String type;
    public String programName;
    public String programNumber;
    public String programId;
    public String incentiveType;
    public ArrayList<GeneralIncentivesResponse.FilterSelection> filterSelectionList;
    public String purchaseTypeDescription;
    public VinIncentivesResponse.FilterSelection[] filterSelectionArray;
    public String financialProvider;
    public boolean selected;
    public boolean stacked;
    public boolean seeContract;
    public boolean topOfDeal;
    public boolean hasFilter;
    public boolean seeContractIndicator;
    public boolean waiveSecurityDeposit;
    public boolean waiveFirstMonthPayment;
    public boolean alwaysStackable;
    public boolean exclusive;
    public boolean hasVinException;
    public String amount;
    public String revision;
    public String downPayment;
    public String monthlyPayment;
    public boolean subjectToTax;
    public boolean feesIncluded;
    public boolean disclaimer;
    public String pricingLevel;
    public List<String> notStackableProgramIds;

    /**
     * Shared two-decimal pattern for rates, so 2.9 formats as "2.90" and 0 as "0.00".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Both constructors' date loops compare the filter date type case-insensitively against these
     * two values, and a match on either is enough.
     */
    public String dlvyFilterTypeA = "DLVY";
    public String dlvyFilterTypeB = "DLVY";


    public interface OnSelectionChangeListener
    {
    }

    public Double getCashValue() {
        return cashValue;
    }


    public Incentive(){

    }

    /**
     * Replaces null or empty text with the literal "N/A". Any other string, including one of only
     * spaces, passes through unchanged.
     */
    public final String valueOrNa(String str)
    {
        if (str == null || "".equals(str))
        {
            return "N/A";
        }

        return str;
    }

    /**
     * Goes through valueOrNa, so a null or empty program number is stored as "N/A".
     */
    public void setProgramNumber(String programNumber)
    {
        this.programNumber = valueOrNa(programNumber);
    }

    /**
     * When set, this must be an IncentiveAdapter.SelectionListener, because setSelected casts to
     * that type to reach its row's selection indicator.
     */
    public OnSelectionChangeListener selectionListener;

    public String formatInterestRate() {
        return decimalFormat.format(interestRate);
    }

    public String formatResidualRate() {
        return decimalFormat.format(residualRate);
    }

    public String getDownPayment() {
        return valueOrNa(downPayment);
    }

    public String getMonthlyPayment() {
        return valueOrNa(monthlyPayment);
    }

    public String getTermRange() {
        return termMax + " - " + termMin;
    }

    public Double getComparableCash() {
        return cashValue;
    }
    public String getComparableCode() {
        return code;
    }

    /**
     * The stored value may be "N/A" or malformed, and then parseDate returns the time of the call
     * instead of a parsed date.
     */
    public Date getComparableEndDate() {
        return parseDate(endDate);
    }

    public String getComparableFinancialProvider() {
        return financialProvider;
    }

    public Double getComparableInterestRate() {
        return interestRate;
    }

    public Boolean getComparableIsFirstMonthWaived() {
        return waiveFirstMonthPayment;
    }

    public String getComparableProgramName() {
        return programName;
    }

    public String getComparableProgramNumber() {
        return programNumber;
    }

    public Double getComparableResidualRate() {
        return residualRate;
    }

    public Boolean getComparableSecurityDepositIsWaved() {
        return waiveSecurityDeposit;
    }

    public Date getComparableStartDate() {
        return parseDate(beginDate);
    }

    public String getComparableTermRange() {
        return getTermRange();
    }

    public String getComparableType() {
        return type;
    }
    /**
     * Formats cashValue as currency with no fraction digits, so 1499.6 in Locale.US gives
     * "$1,500". The language check matches any French-language locale, Locale.FRANCE as well as
     * Canada, and then blanks the currency symbol.
     */
    public String formatCash(Locale locale) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
        formatter.setMaximumFractionDigits(0);
        if (locale.getLanguage().equalsIgnoreCase(Locale.CANADA_FRENCH.getLanguage())) {
            //For French Canadian locale, drop the currency symbol
            DecimalFormat dfs = (DecimalFormat) formatter;
            DecimalFormatSymbols symbols = dfs.getDecimalFormatSymbols();
            symbols.setCurrencySymbol("");

            // getDecimalFormatSymbols hands back a copy, so the blanked symbol only takes effect
            // once the symbols are set back on the formatter.
            dfs.setDecimalFormatSymbols(symbols);
        }
        return formatter.format(cashValue);
    }

    public VinIncentivesResponse.FilterSelection[] getFilterSelections() {
        return filterSelectionArray;
    }

    public ArrayList<GeneralIncentivesResponse.FilterSelection> getFilterSelectionList() {
        return filterSelectionList;
    }

    public VinIncentivesResponse.Percent rebate;
    /**
     * Builds from an incentive in a VIN response plus its shared deal terms. redemptionCodeList
     * needs at least one element, and filterDateList and notStackableProgramIdList must be
     * non-null, because each is indexed or iterated here.
     */
    public Incentive(VinIncentivesResponse.IncentiveInDeal iid, VinIncentivesResponse.SharedDealTerms sharedDealTerms){
        VinIncentivesResponse.IncentiveValue iv = iid.incentiveValue;
        VinIncentivesResponse.ProgramIdentification pi = iid.programIdentification;
        cashValue = iv.cashValue;
        code = valueOrNa(pi.redemptionCodeList[0]);
        VinIncentivesResponse.FilterDate[] filterDateList = pi.incentiveProgramTags.filterDateList;
        // Keeps the end date of the last matching filter date, since the loop does not stop at the
        // first match. With no match the field becomes "N/A".
        String endDateString = "";
        for (VinIncentivesResponse.FilterDate filterDate : filterDateList)
        {
            if (filterDate.filterDateType.equalsIgnoreCase(dlvyFilterTypeA) || filterDate.filterDateType.equalsIgnoreCase(dlvyFilterTypeB))
            {
                endDateString = filterDate.filterEndDate;
            }
        }
        endDate = valueOrNa(endDateString);
        interestRate = iv.interestRate;
        incentiveType = pi.standardIncentiveType;
        programName = valueOrNa(pi.programName);
        programId = pi.programId;
        seeContract = pi.seeContractInd;
        alwaysStackable = iid.dealStackability.alwaysStackableInd;
        // Zero-pads the revision to three digits, so programId "ABC" with revision 7 gives program
        // number "ABC-007" and revision "007".
        String revisionNum = String.format(Locale.getDefault(), "%03d", pi.programRevisionNumber);
        setProgramNumber(pi.programId + "-" + revisionNum);
        revision = revisionNum;
        amount = valueOrNa(iv.incentiveText);
        residualRate = iv.residualRate;
        waiveSecurityDeposit = iv.waiveSecurityDeposit;
        filterDateList = pi.incentiveProgramTags.filterDateList;
        // Same rule as the end date: the last matching filter date's begin date wins, and "N/A" is
        // stored when none matches.
        String beginDateString = "";
        for (VinIncentivesResponse.FilterDate filterDate : filterDateList)
        {
            if (filterDate.filterDateType.equalsIgnoreCase(dlvyFilterTypeA) || filterDate.filterDateType.equalsIgnoreCase(dlvyFilterTypeB))
            {
                beginDateString = filterDate.filterBeginDate;
            }
        }
        beginDate = valueOrNa(beginDateString);
        purchaseTypeDescription = valueOrNa(sharedDealTerms.purchaseTypeDescription);
        // Here type comes from the shared purchase type, while the other constructor takes it from
        // the standard incentive type.
        type = valueOrNa(sharedDealTerms.purchaseType);
        topOfDeal = pi.topOfDealInd;
        seeContractIndicator = pi.seeContractInd;
        waiveFirstMonthPayment = iv.waiveFirstMonthPayment;
        String[] notStackableIds = iid.dealStackability.notStackableProgramIdList;
        ArrayList<String> notStackableArrayList = new ArrayList<>();
        // Copies the array into a new list that this incentive owns.
        Collections.addAll(notStackableArrayList, notStackableIds);
        notStackableProgramIds = notStackableArrayList;
        // Get array containing filter selection list
        filterSelectionArray = iid.programIdentification.incentiveProgramTags.filterSelectionList;

        // Check to see if there is rebate information
        if (iv.rebate != null && iv.rebate.element.isJsonObject()) {
            // Only a JSON object is converted into a Percent. A null rebate or any other JSON
            // shape takes the else branch and leaves rebate null.
            rebate = new JsonConverter().fromJson(iv.rebate, VinIncentivesResponse.Percent.class);
        } else {
            rebate = null;
        }

    }
    /**
     * Parses yyyy-MM-dd with English symbols. On ParseException it prints the trace and returns
     * the Date created before parsing, which is the current time, so "N/A" compares as now.
     */
    public final Date parseDate(String dateString)
    {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Date startDate = new Date();
        try {
            startDate = dateFormat.parse(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return startDate;
    }

    /**
     * Works in one direction only: it is true when the other incentive's programId is in this
     * incentive's list, and the other's own list is never consulted.
     */
    public boolean isNotStackableWith(Incentive another) {
        return notStackableProgramIds.contains(another.programId);
    }

    /**
     * Stores the flag first and then toggles the indicator on the attached row. With no listener,
     * only the flag changes.
     */
    public void setSelected(boolean selected)
    {
        this.selected = selected;
        if (null != selectionListener)
        {
            if (selected)
            {
                ((IncentiveAdapter.SelectionListener) selectionListener).holder.selectionIndicator.setVisibility(View.VISIBLE);
            }
            else
            {
                ((IncentiveAdapter.SelectionListener) selectionListener).holder.selectionIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method only ever deselects. It keeps the selection if at least one given incentive is
     * missing from this one's not-stackable list. It deselects when every given incentive is
     * listed, or when the list is empty. For example, with A and B selected, an incentive listing
     * both A and B is deselected, while one listing only A stays selected.
     */
    public void updateSelectionState(List<Incentive> selectedIncentives)
    {
        boolean noSelection = true;
        for (Incentive incentive : selectedIncentives)
        {
            if (!this.isNotStackableWith(incentive))
            {
                noSelection = false;
                break;
            }
        }

        if (noSelection)
        {
            this.setSelected(false);
        }
    }

    /**
     * Builds from a general incentives response. Begin and end dates come from the first filter
     * date, so that list must be non-empty, and type is taken from the standard incentive type.
     */
    public Incentive(GeneralIncentivesResponse.IncentiveInDeal iid, GeneralIncentivesResponse.SharedTerms sharedDealTerms) {

        GeneralIncentivesResponse.ProgramIdentification pi = iid.programIdentification;
        cashValue = pi.incentiveValue.cashValue;
        code = valueOrNa(pi.redemptionCode);
        endDate = valueOrNa(pi.incentiveProgramTags.filterDate.get(0).endDate);
        interestRate = pi.incentiveValue.interestRate;
        programName = valueOrNa(pi.programName);
        programId = pi.programId;
        String revisionNum = String.format(Locale.getDefault(), "%03d", pi.programRevisionNumber);
        setProgramNumber(pi.programId + "-" + revisionNum);
        residualRate = pi.incentiveValue.residualRate;
        seeContract = pi.seeContractInd;
        beginDate = valueOrNa(pi.incentiveProgramTags.filterDate.get(0).beginDate);
        type = valueOrNa(pi.standardIncentiveType);
        incentiveType = pi.standardIncentiveType;
        purchaseTypeDescription = valueOrNa(sharedDealTerms.purchaseTypeDescription);
        // Get filter selection list
        filterSelectionList = iid.programIdentification.incentiveProgramTags.filterSelection;

        topOfDeal = pi.topOfDealInd;
        seeContractIndicator = pi.seeContractInd;

        // Get Rebate percentage and program
        if (DealType.fromValue(incentiveType) == DealType.PERCENT_PROGRAMS)
        {
            // percent stays null unless the deal type is PERCENT_PROGRAMS and the filter
            // selections pass the StringUtils.isNullOrEmpty check. A rebate of -1 marks it as not
            // yet found.
            if(!StringUtils.isNullOrEmpty(filterSelectionList)) {
                percent = new GeneralIncentivesResponse.Percent();
                percent.rebate = -1;

                // Quick loop through from the back to grab correct info
                for (int i = filterSelectionList.size()-1; i >= 0; i--)
                {
                    // Because the scan runs from the end, the last matching entries win. The check
                    // sits at the top of each pass, so breaking takes one extra step after the
                    // second value is found. If no type contains "Rebate", rebate stays -1.
                    if (percent.rebate != -1 && !StringUtils.isEmpty(percent.rebateProgram))
                    {
                        // All information has been found
                        break;
                    }

                    GeneralIncentivesResponse.FilterSelection filterSelection = filterSelectionList.get(i);
                    if (filterSelection.type.contains("Rebate"))
                    {
                        // A non-numeric value makes Integer.parseInt throw NumberFormatException,
                        // which escapes the constructor.
                        percent.rebate = Integer.parseInt(filterSelection.value);
                    }

                    if (filterSelection.type.contains("Percentage"))
                    {
                        percent.rebateProgram = filterSelection.value;
                    }
                }
             }
        }
            // Both waivers are fixed to false on this path. The not-stackable list is the
            // response's own list, assigned without the copy the other constructor makes.
            waiveSecurityDeposit = false;
            waiveFirstMonthPayment = false;
            alwaysStackable = pi.dealStackability.alwaysStackableInd;
            notStackableProgramIds = iid.programIdentification.dealStackability.notStackableProgramId;
    }

    /**
     * Rebate details for percent programs, set only by the general constructor and null otherwise.
     * The VIN constructor fills rebate instead.
     */
    public GeneralIncentivesResponse.Percent percent;


}
