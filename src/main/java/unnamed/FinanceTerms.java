/*
 * Getters only, each returning one text with no arguments; code that builds incentive rows gets
 * every title and the disclaimer from whichever implementation it is given.
 */
package unnamed;

/**
 * Localized titles that the incentive rows show.
 */
public interface FinanceTerms {
    String getRateTitle();

    String getResidualTitle();

    String getRateFinTitle();

    String getRateLeaseTitle();

    String getPercentTitle();

    String getTotalCashAllowanceTitle();

    String getCashTitle();

    String getCCRTitle();

    String getFinanceTitle();

    String getLeaseTitle();

    String getFinTermsDisclaimer();

    String getPercentOffTitle();

    String getGoodThroughFormattedTitle();

    String getPercentRebateProgramsTitle();

    String getFormulaBasedPricingTitle();

    String getPricingLevelTitle();

    String getTermTitle();
}
