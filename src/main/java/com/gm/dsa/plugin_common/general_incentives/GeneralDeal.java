/*
 * Turns one deal from the general-incentives response into an IncentiveVehicle. The constructor
 * copies the shared terms and builds one Incentive per incentive in the deal, stamped with the
 * deal's term range and provider, then stores them. It then works out the deal's display date, and
 * last its top of the deal. getMinDate must run after setIncentives because it reads the
 * incentives list. Its result is cached in minDate, so later calls with any type or locale return
 * the same value.
 */
package com.gm.dsa.plugin_common.general_incentives;

import com.gm.dsa.rest.sdk.response.GeneralIncentivesResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.IncentiveVehicle;
import unnamed.DealSummary;
import unnamed.DealType;
import unnamed.Incentive;
import unnamed.StringUtils;

public class GeneralDeal extends IncentiveVehicle implements DealSummary {
    /**
     * Null until the constructor computes it, and it stays null when the deal has no incentives.
     */
    public String minDate;
    public String dealReferenceId;

    public GeneralDeal(GeneralIncentivesResponse.DealResponse dr, Locale locale) {
        //Initialize Deal - look for minimums
        GeneralIncentivesResponse.SharedTerms st = dr.sharedTerms;
        termMinimum = st.incentiveTermBeginMonth;
        termMaximum = st.incentiveTermEndMonth;
        financialProvider = st.financialProvider;
        dealReferenceId = dr.dealReferenceId;
        setMinCash(st.minimumDealCashValue);

        //Create Incentives
        List<Incentive> incentives = new ArrayList<>();
        for (GeneralIncentivesResponse.IncentiveInDeal iid : dr.incentiveInDeal) {
            Incentive i = new Incentive(iid, dr.sharedTerms);
            i.termMin = termMinimum;
            i.termMax = termMaximum;
            i.financialProvider = i.valueOrNa(financialProvider);
            incentives.add(i);
        }

        //Add incentives
        setIncentives(incentives);

        // purchaseType must be non-null because it is upper-cased before the lookup.
        DealType dealType = DealType.fromString(dr.sharedTerms.purchaseType.toUpperCase());
        this.minDate = getMinDate(dealType, locale);

        //Initialize TOTD
        initializeTopOfTheDeal();
    }

    public String getDealReferenceId() {
        return dealReferenceId;
    }

    public String getMinDate(DealType dealType, Locale locale) {
        if (StringUtils.isEmpty(minDate)) {
            // If one incentive, just use that incentive's effective date.
            // With multiple incentives, the first incentive that is neither cash, formula-based pricing
            // nor percent program decides; otherwise the earliest effective date of the default cash
            // incentives is used.
            if (incentives.size() == 1) {
                minDate = incentives.get(0).beginDate;
            } else { // multiple
                Date oldestDate = null;
                Date newDate;

                for (Incentive incentive : incentives) {
                    // Formula-based pricing and percent programs are skipped; a later qualifying
                    // incentive still replaces any cash date found earlier in the loop.
                    if (DealType.fromString(incentive.type) != DealType.CASH &&
                            DealType.fromString(incentive.type) != DealType.FORMULA_BASED_PRICING &&
                            DealType.fromString(incentive.type) != DealType.PERCENT_PROGRAMS) {
                        minDate = incentive.beginDate;
                        break;
                    } else if (DealType.fromString(incentive.type) == DealType.CASH) {
                        newDate = null;
                        String effectiveDate = incentive.beginDate;
                        try {
                            // The yyyy-MM-dd value is written in the locale's short pattern
                            // widened to a four-digit year, such as M/d/yy becoming M/d/yyyy, and
                            // then parsed back. A value that fails to parse leaves newDate null.
                            Date formattedDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(effectiveDate);
                            DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT, locale);
                            if (format instanceof SimpleDateFormat) {
                                SimpleDateFormat sdf = (SimpleDateFormat) format;
                                String dateStr = sdf.toPattern();
                                dateStr = dateStr.replaceAll("y+", "yyyy");
                                sdf.applyPattern(dateStr);
                                dateStr = sdf.format(Long.valueOf(formattedDate.getTime()));
                                newDate = sdf.parse(dateStr);
                            }
                        } catch (ParseException e) {
                            // do nothing
                        }
                        // Only cash incentives flagged alwaysStackable compete. The first one
                        // always sets minDate, even when its date did not parse, and a later one
                        // replaces it only when its parsed date is earlier.
                        if (incentive.alwaysStackable) {
                            if (shouldReplaceDate(oldestDate, newDate)) {
                                minDate = incentive.beginDate;
                                oldestDate = newDate;
                            }
                        }
                    }
                }
            }
        }
        return this.minDate;
    }

    @Override
    public String getMinDate() {
        return minDate;
    }

    private boolean shouldReplaceDate(Date oldDate, Date newDate) {
        // A null old date always gives true; otherwise the new date must be non-null and strictly
        // earlier, so with equal dates the first one found is kept.
        return(oldDate == null || (newDate != null && newDate.before(oldDate)));
    }
}
