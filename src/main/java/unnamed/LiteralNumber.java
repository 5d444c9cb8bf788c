/*
 * Keeps a number as its string and parses that string again on every conversion, so equality,
 * hashing and toString all follow the exact text.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.math.BigDecimal;

/** A {@link Number} that holds on to the original string this is derived from. */
public final class LiteralNumber extends Number {
  /** A value that this {@link LiteralNumber} instance abstracts. */
  public final String value;

  public LiteralNumber(String value) {
    this.value = value;
  }

  // used by serialization; serializes as a BigDecimal
  private Object writeReplace() throws ObjectStreamException {
    // Because of this replacement, deserializing yields a BigDecimal, not a LiteralNumber.
    return new BigDecimal(value);
  }

  @Override
  public double doubleValue() {
    return Double.parseDouble(value);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LiteralNumber)) {
      return false;
    }
    LiteralNumber secondLiteralNumber = (LiteralNumber) obj;
    // Equality compares text, so "1.0" and "1" are different values here.
    return value == secondLiteralNumber.value || value.equals(secondLiteralNumber.value);
  }

  @Override
  public float floatValue() {
    return Float.parseFloat(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public int intValue() {
    // Tries int first, then long narrowed to its low 32 bits, then BigDecimal for fractions or
    // exponents: "4294967297" gives 1 and "2.7" gives 2.
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
    }
    try {
      long longValue = Long.parseLong(value);
      return (int) longValue;
    } catch (NumberFormatException notCompletelyAnIntThenE) {
    }
    return new BigDecimal(value).intValue();
  }

  @Override
  public long longValue() {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
    }
    return new BigDecimal(value).longValue();
  }

  @Override
  public String toString() {
    return value;
  }
}
