/*
 * Checks PaymentCalculator, LeaseCalculator and AffordabilityCalculator on worked figures and on
 * inputs that must give 0, plus CalculatorUtil's currency text. Rates are fractions, so 0.06 means
 * 6%, and terms are in months.
 */
package com.gm.dsa.plugin_common.payment_estimator;

import static org.junit.Assert.assertEquals;

import com.gm.dsa.plugin_common.payment_estimator.affordability.AffordabilityCalculator;
import com.gm.dsa.plugin_common.payment_estimator.common.CalculatorUtil;
import com.gm.dsa.plugin_common.payment_estimator.lease.LeaseCalculator;
import com.gm.dsa.plugin_common.payment_estimator.payment.PaymentCalculator;

import org.junit.Test;

import java.util.Locale;

/** The payment, lease and affordability rules, and what they make of out-of-range inputs. */
public class CalculatorsTest {

    @Test
    public void paymentAmortizesPriceWithTaxFeesAndCredits() {
        // 20000 at 6% over 60 months gives the standard amortized payment of about 386.66.
        assertEquals(386.66, new PaymentCalculator(20000, 0.06, 60).getMonthlyPayment(), 0.01);
        PaymentCalculator c = new PaymentCalculator(20000, 0, 10);
        // Setters and adders return the calculator, so calls chain; the two cash incentives add up
        // to 2000, and tax applies to the price.
        c.setTax(0.05).setDownPayment(1000);
        c.addFee(500).addTradeInValue(1500).addCashIncentive(1000).addCashIncentive(1000);
        // 21000 + 500 - 1000 - 1500 - 2000 over 10 months, no interest
        assertEquals(1700.0, c.getMonthlyPayment(), 1e-9);
    }

    @Test
    public void paymentOutOfRangeGivesZero() {
        // Zero months gives 0 instead of dividing by zero. Credits above the price, such as a
        // 12000 down payment on 10000, also give 0 rather than a negative payment.
        assertEquals(0.0, new PaymentCalculator(20000, 0, 0).getMonthlyPayment(), 0);
        PaymentCalculator credits = new PaymentCalculator(10000, 0.05, 36);
        credits.setDownPayment(12000);
        assertEquals(0.0, credits.getMonthlyPayment(), 0);
    }

    @Test
    public void leaseIsFinancePlusDepreciationTimesTax() {
        // The first argument times 0.5 gives a 15000 residual: finance is (30000 + 15000) * 0.001
        // = 45 and depreciation is 15000 / 36 = 416.67.
        LeaseCalculator l = new LeaseCalculator(30000, 0.5, 36);
        l.setSellingPrice(30000);
        l.setMoneyFactor(0.001);
        assertEquals(45 + 416.67, l.getTotalPayment(), 0.01);
        // Tax multiplies the whole monthly payment, here by 1.1.
        l.setTax(0.1);
        assertEquals(1.1 * (45 + 416.666667), l.getTotalPayment(), 0.01);
        // The reduction lowers and the acquisition fee raises the capitalized cost: 30000 - 2000 +
        // 500 = 28500.
        l.setCapCostReduction(2000);
        l.setAcquisitionFee(500);
        // (28500 + 15000) * 0.001 + (28500 - 15000) / 36, taxed
        assertEquals(1.1 * (43.5 + 375.0), l.getTotalPayment(), 1e-6);
    }

    @Test
    public void leaseOutOfRangeGivesZero() {
        // Zero months, or a cap cost reduction larger than the price, gives 0 instead of a
        // division by zero or a negative payment.
        LeaseCalculator zeroMonths = new LeaseCalculator(30000, 0.5, 0);
        zeroMonths.setSellingPrice(30000);
        assertEquals(0.0, zeroMonths.getTotalPayment(), 0);
        LeaseCalculator negative = new LeaseCalculator(30000, 0.5, 36);
        negative.setCapCostReduction(50000);
        assertEquals(0.0, negative.getTotalPayment(), 0);
    }

    @Test
    public void affordabilityInvertsThePayment() {
        // Without interest, price is payment times months: 300 * 60 = 18000. The 6% case inverts
        // the first payment test back to about 20000.
        assertEquals(18000.0, new AffordabilityCalculator(300, 0, 60).getVehiclePrice(), 1e-9);
        AffordabilityCalculator a = new AffordabilityCalculator(386.66, 0.06, 60);
        assertEquals(20000.0, a.getVehiclePrice(), 1.0);
        a.setTax(0.06).setDownPayment(1000);
        a.addFee(200).addTradeInValue(0).addCashIncentive(400);
        // The fee is subtracted, the down payment and incentive are added, then tax is divided
        // out: (20000 - 200 + 1000 + 400) / 1.06 = 21200 / 1.06 = 20000.
        assertEquals((20000.0 - 200 + 1000 + 400) / 1.06, a.getVehiclePrice(), 1.0);
    }

    @Test
    public void affordabilityOutOfRangeGivesZero() {
        // A negative term or a negative tax gives 0.
        assertEquals(0.0, new AffordabilityCalculator(300, 0.06, -12).getVehiclePrice(), 0);
        AffordabilityCalculator tax = new AffordabilityCalculator(300, 0, 60);
        tax.setTax(-1);
        assertEquals(0.0, tax.getVehiclePrice(), 0);
    }

    @Test
    public void displayTextShowsNegativesInParenthesesAndBadTextAsZero() {
        // US format with grouping and two decimals; negatives go in parentheses, and text that
        // does not parse becomes a plain "0".
        assertEquals("$1,234.50", CalculatorUtil.convertToDisplayText("1234.5", Locale.US));
        assertEquals("($5.00)", CalculatorUtil.convertToDisplayText("-5", Locale.US));
        assertEquals("0", CalculatorUtil.convertToDisplayText("abc", Locale.US));
        assertEquals(false, CalculatorUtil.isInt("3.5"));
    }
}
