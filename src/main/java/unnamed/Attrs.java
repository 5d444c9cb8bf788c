/*
 * Holds the PercentageEditText styleable array and its five attribute indices, copied from
 * R.styleable; each index is a position in that array, used to read TypedArray values.
 */
package unnamed;

/** Styleable attribute arrays and indices. */
public final class Attrs {
    public static final int[] PercentageEditText = R.styleable.PercentageEditText;
    public static final int PercentageEditText_defaultLengthAfterDecimal = R.styleable.PercentageEditText_defaultLengthAfterDecimal;
    public static final int PercentageEditText_isMax100 = R.styleable.PercentageEditText_isMax100;
    public static final int PercentageEditText_maxPercentValue = R.styleable.PercentageEditText_maxPercentValue;
    public static final int PercentageEditText_minPercentValue = R.styleable.PercentageEditText_minPercentValue;
    public static final int PercentageEditText_showPercentSign = R.styleable.PercentageEditText_showPercentSign;
}
