package com.gm.dsa.plugin_common.payment_estimator.payment;

import com.gm.dsa.plugin_common.payment_estimator.common.AbstractCalculator;

/**
 * Computes the monthly loan payment for a vehicle purchase.
 */
public class PaymentCalculator extends AbstractCalculator {

    public final double vehiclePrice;

    /**
     * The interest rate is an annual fraction (0.06 means 6%) and is divided by 12 for the monthly
     * rate. Months is the number of payments.
     */
    public PaymentCalculator(double vehiclePrice, double interestRate, int months) {
    	super(interestRate, months);
        this.vehiclePrice = vehiclePrice;
    }

    public double getMonthlyPayment() {
        double monthlyPayment;

        //	add tax to the price
        double pricePlusMSRP = vehiclePrice * (1 + getTax());
        //principle = price + fees - downpayment - tradeIns - cash incentives
        double principle = pricePlusMSRP + getFees() - getDownPayment() - getTradeInValues() - getCashIncentives();

        // Simple case - no interest
        if(getInterestRate() == 0.0) {
        	// When months is 0 this gives Infinity or NaN, which the check below turns into 0.
        	monthlyPayment = principle/getMonths();
        }
        // APR (With a monthly rate)
        else {
        	// Standard amortization, r*P/(1-(1+r)^-n). For example, P=20000, annual rate 0.06 and
        	// 60 months give r=0.005 and about 386.66 per month.
        	monthlyPayment = (getInterestRate()/12) * principle / (1 - Math.pow( 1 + (getInterestRate()/12) , -getMonths()));
        }

        //  catch weird cases
        if(Double.isNaN(monthlyPayment) || Double.isInfinite(monthlyPayment) || monthlyPayment < 0.0) {
            // A result that is NaN, infinite or negative, for example when credits exceed the
            // price, is shown as 0 rather than as an error.
            return 0.00;
        } else {
            return monthlyPayment;
        }
    }
	
}
