/*
 * Supplies the section titles that the incentives adapter base class asks for, each override
 * resolving one fixed string resource through the stored Context. The Locale goes only to the
 * superclass; these titles follow whatever locale the Context's resources are set up for, so
 * changing the Locale argument alone does not change them.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public class IncentiveTitles extends ConsolidatedIncentivesAdapter {
    public Context context;

    public IncentiveTitles(DealsCommonProvider dealsCommonProvider, Context context, Locale locale) {
        super(dealsCommonProvider, context, locale);
        // Stored here because every title getter below resolves its string through this reference.
        this.context = context;
    }

    @Override // unnamed.ConsolidatedIncentivesAdapter
    public String getCashTitle() {
        return this.context.getString(StringResources3.vehicleLocate_vinIncentiveSort_Cash);
    }

    @Override // unnamed.ConsolidatedIncentivesAdapter
    public String getFinanceTitle() {
        return this.context.getString(StringResources3.vehicleLocate_vinIncentives_finance);
    }

    @Override // unnamed.ConsolidatedIncentivesAdapter
    public String getFormulaBasedPricingTitle() {
        return this.context.getString(StringResources3.vehicleLocate_vinIncentives_formula_based_pricing);
    }

    @Override // unnamed.ConsolidatedIncentivesAdapter
    public String getGoodThroughFormattedTitle() {
        return this.context.getString(StringResources3.vehicleLocate_vinIncentives_good_through);
    }

    @Override // unnamed.ConsolidatedIncentivesAdapter
    public String getLeaseTitle() {
        return this.context.getString(StringResources3.vehicleLocate_vinIncentives_lease);
    }

    @Override // unnamed.ConsolidatedIncentivesAdapter
    public String getPercentRebateProgramsTitle() {
        return this.context.getString(StringResources3.vehicleLocate_vinIncentives_percent_rebate_programs);
    }
}
