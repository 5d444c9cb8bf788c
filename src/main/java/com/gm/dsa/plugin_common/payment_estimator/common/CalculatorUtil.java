/*
 * Converts between entered text and numbers for the calculator. It parses field text into double
 * or int values, with 0 as the fallback, and formats numeric text as currency with negatives in
 * parentheses.
 */
package com.gm.dsa.plugin_common.payment_estimator.common;

import com.gm.dsa.plugin_common.payment_estimator.views.SpecialCharEditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class CalculatorUtil {
	public static final String TAG = "CalculatorUtil";

	public static String convertToDisplayText(final String text) {
		return convertToDisplayText(NumberFormat.getCurrencyInstance(), text);
	}

	public static String convertToDisplayText(final String text, Locale locale) {
		return convertToDisplayText(NumberFormat.getCurrencyInstance(locale), text);
	}

	/**
	 * Formats once, then again for negatives after changing the DecimalFormat's negative prefix
	 * and suffix; that change stays on the formatter passed in. With a positive prefix of "$",
	 * "-1500" gives "($1,500.00)" in a US-style format. Unparseable or null text returns "0".
	 */
	public static String convertToDisplayText(final NumberFormat formatter, final String text) {
		try {
			final Double value = Double.parseDouble(text);
			String formattedString = formatter.format(value);

			if (value < 0) {
				// Show negative amounts in parentheses
				if (formatter instanceof DecimalFormat) {
					final DecimalFormat decimalFormat = (DecimalFormat) formatter;
					final String positivePrefix = decimalFormat.getPositivePrefix();
					decimalFormat.setNegativePrefix("(" + positivePrefix);
					decimalFormat.setNegativeSuffix(")");
				}
				formattedString =  formatter.format(value);
			}
			return formattedString;
		} catch (Exception e) {
			return "0";
		}
	}

	public static double getDoubleSafely(final SpecialCharEditText editText) {
		String text =  editText.getActualValue();
		if (text.isEmpty()) {
			text =  "0";
		}
		return isDouble(text)? Double.parseDouble(text): 0.0;
	}

	/**
	 * Text that does not parse as an int gives 0, so "12.5" and "3000000000", which is beyond the
	 * int range, both yield 0.
	 */
	public static int getIntSafely(final SpecialCharEditText editText) {

		String text =  editText.getActualValue();
		if (text.isEmpty()) {
			text =  "0";
		}
		return isInt(text)? Integer.parseInt(text): 0;
	}

	public static boolean isDouble(final String text) {
		try {
			Double.parseDouble(text);
			return true;
		}catch(NumberFormatException e) {
			e.toString();
			return false;
		}
	}

	public static boolean isInt(final String text) {
		try {
			Integer.parseInt(text);
			return true;
		}catch(NumberFormatException e) {
			e.toString();
			return false;
		}
	}

}
