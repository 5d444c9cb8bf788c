/*
 * Computes a monthly lease payment from the vehicle price and the selling price, fees, cap cost
 * reduction and money factor set here, plus the rate, term and tax held by AbstractCalculator.
 * Callers construct it with the price, percentage and months, call the setters (each returns
 * this), then call getTotalPayment once all values are set. Any unset field stays 0.0.
 */
package com.gm.dsa.plugin_common.payment_estimator.lease;

import com.gm.dsa.plugin_common.payment_estimator.common.AbstractCalculator;

public class LeaseCalculator extends AbstractCalculator {
    public final double vehiclePrice;            // A variable to set the MSRP for the vehicle

    public double mSellingPrice;                 // The selling price of the vehicle
    public double mCapCostReduction;             // The capitalized cost reductions
    public double mAcquisitionFee;               // The acquisition fee of the vehicle
    public double mMoneyFactor;                  // The money factor

    public LeaseCalculator(double vehiclePrice, double percentage, int months) {
        super(percentage, months);
        this.vehiclePrice      = vehiclePrice;
    }

    public AbstractCalculator setSellingPrice(double sellingPrice) {
        mSellingPrice = sellingPrice;
        return this;
    }

    public AbstractCalculator setAcquisitionFee(double acquisitionFee) {
        mAcquisitionFee = acquisitionFee;
        return this;
    }

    public AbstractCalculator setCapCostReduction(double capCostReduction) {
        mCapCostReduction = capCostReduction;
        return this;
    }

    public AbstractCalculator setMoneyFactor(double moneyFactor) {
        mMoneyFactor = moneyFactor;
        return this;
    }

    /**
     * Adds a finance charge (S + A − C + r·V)·MF to a depreciation (S + A − C − r·V)/months, where
     * r is getInterestRate() and V is vehiclePrice. For example, S=30000, A=C=0, r=0.5, V=30000,
     * MF=0.002 and 36 months give 90 + 416.67 = 506.67, and a tax of 0.05 raises this to 532.00.
     */
    public double getTotalPayment() {
        double finance = (mSellingPrice + mAcquisitionFee
                - mCapCostReduction
                + getInterestRate() * vehiclePrice)
                * mMoneyFactor;
        double depreciation = ((mSellingPrice + mAcquisitionFee
                - mCapCostReduction - getInterestRate() * vehiclePrice)
                / getMonths());
        double result = 0.0;

        // Tax applies only when positive; a tax of zero or below leaves the sum untaxed instead of
        // shrinking it.
        if (getTax() > 0) {
            result = ((getTax() + 1) * (finance + depreciation));
        } else {
            result = (finance + depreciation);
        }

        // A term of zero months divides by zero and gives Infinity or NaN; both come back as 0.0
        // instead of an unusable number.
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            return 0.0;
        }
        // A negative payment, for example when the cap cost reduction is larger than the price, is
        // clamped to 0.0.
        if (result < 0) {
            return 0.0;
        }
        return result;
    }
}
