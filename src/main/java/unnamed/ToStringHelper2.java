/*
 * Builds a debug string from a target's simple class name and name=value pairs kept in the order
 * they were added. For example, a Point target with addParam("x", 1) and addParam("y", null) gives
 * "Point{x=1, y=null}".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ToStringHelper2 {

   public final List<String> values;
   public final Object target;

   public ToStringHelper2(Object target, Marker3 marker) {
      ActivityHelper.requireNonNull(target);
      this.target = target;
      this.values = new ArrayList<>();
   }

   /**
    * The name must be non-null, while a null value is written as "null". Returns this so calls can
    * be chained.
    */
   public final ToStringHelper2 addParam(String name, Object value) {
      List<String> entries = values;
      ActivityHelper.requireNonNull(name);
      StringBuilder entry = new StringBuilder(HtmlBuilder.lengthPlusInt(name, 1) + String.valueOf(value).length());
      entry.append(name).append("=").append(value);
      entries.add(entry.toString());
      return this;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(100);
      builder.append(target.getClass().getSimpleName()).append('{');
      int size = values.size();

      for (int i = 0; i < size; ++i) {
         builder.append(values.get(i));
         // The separator is skipped after the last entry, so no trailing comma appears; with no
         // entries the result is "Point{}".
         if (i < size - 1) {
            builder.append(", ");
         }
      }

      return builder.append('}').toString();
   }
}
