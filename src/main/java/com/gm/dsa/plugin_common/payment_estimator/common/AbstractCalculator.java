/*
 * Holds the shared inputs of a loan payment calculation: rate and term fixed at construction,
 * amounts set or accumulated through chained calls that return this.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

public abstract class AbstractCalculator {

	/**
	 * All amounts start at 0.0. cashIncentives, fees and tradeInValues grow with each add call, so
	 * adding 500 and then 300 in fees gives 800.
	 */
	public double cashIncentives;
	public double downPayment;
	public double fees;
	public double tax;
	public double tradeInValues;
	public final double interestRate;
	public final int months;

	public AbstractCalculator(final double interestRate, final int months) {
		this.interestRate = interestRate;
		this.months = months;
	}

	public AbstractCalculator addCashIncentive(final double amount) {
		this.cashIncentives += amount;
		return this;
	}

	public AbstractCalculator addFee(final double amount) {
		this.fees += amount;
		return this;
	}

	public AbstractCalculator addTradeInValue(final double amount) {
		this.tradeInValues += amount;
		return this;
	}

	public double getCashIncentives() {
		return this.cashIncentives;
	}

	public double getDownPayment() {
		return this.downPayment;
	}

	public double getFees() {
		return this.fees;
	}

	public double getInterestRate() {
		return this.interestRate;
	}

	public int getMonths() {
		return this.months;
	}

	public double getTax() {
		return this.tax;
	}

	public double getTradeInValues() {
		return this.tradeInValues;
	}

	/**
	 * downPayment and tax are replaced, not summed: a second call discards the first value.
	 */
	public AbstractCalculator setDownPayment(final double downPayment) {
		this.downPayment = downPayment;
		return this;
	}

	public AbstractCalculator setTax(final double tax) {
		this.tax = tax;
		return this;
	}
}
