/*
 * Declares what a deal exposes: locale-formatted cash strings, its leading incentive, its
 * incentive list, an add-on value and a minimum date.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public interface DealSummary {
    String getMaxCashItem(Locale locale);
    String getCash(Locale locale);

    Incentive getTopOfTheDeal();

    List<Incentive> getIncentives();

    void setAddOnDealValue(double value);

    String getMaxCashItem(Locale locale, double additionalOffersCashValue);

    String getMinDate();
}
