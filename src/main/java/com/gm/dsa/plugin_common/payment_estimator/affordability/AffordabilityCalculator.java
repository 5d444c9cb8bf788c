/*
 * Works a loan payment backwards: from a monthly payment, an interest rate and a term it derives
 * the vehicle price that payment covers, then adjusts for fees, down payment, trade-in, cash
 * incentives and tax held by AbstractCalculator.
 */
package com.gm.dsa.plugin_common.payment_estimator.affordability;

import com.gm.dsa.plugin_common.payment_estimator.common.AbstractCalculator;

public class AffordabilityCalculator extends AbstractCalculator {

  public final double monthlyPayment;

  public AffordabilityCalculator(final double amount, final double interestValue,
      final int termValue) {
    super(interestValue, termValue);
    this.monthlyPayment = amount;
  }

  public double getVehiclePrice() {
    double price = 0;

    // With no interest the financed amount is just payment times months, for example 300 × 60 =
    // 18000.
    if (getInterestRate() == 0) {
      price = monthlyPayment * getMonths();
    } else {
      // Multiplying by 100 and then dividing by 100 leaves the rate unchanged, so this is the rate
      // divided by 12; a rate of 0.06 gives 0.005.
      final double monthlyRate = ((getInterestRate() * 100) / 100) / 12;
      // Present value of the payments, payment × (1 − (1 + r)^−n) / r; with 300, r = 0.005 and n =
      // 60 the factor is about 51.73, giving about 15518.
      final double loanValue =
          monthlyPayment * ((1 - Math.pow((monthlyRate + 1), (-1 * getMonths()))) / monthlyRate);

      price = loanValue;
    }

    price = price - getFees();
    price = price + getDownPayment();
    price = price + getTradeInValues();
    // Dividing by 1 + tax removes tax from the total, so a tax of 0.08 divides by 1.08.
    price = (price + getCashIncentives()) / (1 + ((((getTax() * 100) / 100)) + 0));
    // NaN, infinite and negative results all become 0, for example when fees exceed everything
    // else.
    if (Double.isNaN(price) || Double.isInfinite(price) || (price < 0)) {
      price = 0;
    }

    return price;
  }
}
