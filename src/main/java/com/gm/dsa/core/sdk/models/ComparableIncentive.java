/*
 * Accessor contract for incentive values to be compared side by side. The numeric and flag getters
 * return boxed Double and Boolean, so implementations may return null and callers must check
 * before unboxing.
 */
package com.gm.dsa.core.sdk.models;

import java.util.Date;

public interface ComparableIncentive {

    String getComparableProgramName();

    String getComparableType();

    String getComparableTermRange();

    String getComparableCode();

    String getComparableFinancialProvider();

    Date getComparableStartDate();

    Date getComparableEndDate();

    Double getComparableCash();

    Double getComparableInterestRate();

    Double getComparableResidualRate();

    Boolean getComparableIsFirstMonthWaived();

    Boolean getComparableSecurityDepositIsWaved();

    String getComparableProgramNumber();

}
