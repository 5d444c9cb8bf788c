/*
 * Holds query arguments twice: by position in a fixed-size array and by a lowercased name in a
 * map, and setValue writes both at once. Equality and hashing look only at the positional array,
 * while toString walks the name map. Names come from normalizeName, which prefers an alias and
 * lowercases with Locale.ROOT. A static table maps each of the eight primitive types to its
 * wrapper class.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NamedArguments implements ArgumentSource, Serializable {

  public static final Map<Class<?>, Class<?>> PRIMITIVE_WRAPPERS = new HashMap<>();
  public final Object[] values;
  public final Map<String, Object> valuesByName;


  /**
   * Rejects a size of 0 or less with IllegalStateException, so every instance has at least one
   * slot.
   */
  public NamedArguments(int argumentSize) {
    if (argumentSize <= 0) {
      throw new IllegalStateException();
    } else {
      this.valuesByName = new HashMap<>(argumentSize);
      this.values = new Object[argumentSize];
    }
  }

  /**
   * An AliasedKey with a non-null alias is keyed by the alias, otherwise by its name; for example
   * an alias "UserId" becomes "userid".
   */
  public final String normalizeName(QueryParameter<?> parameter) {
    String name = parameter.getName();
    if ((parameter instanceof AliasedKey)) {
      AliasedKey aliasedName = (AliasedKey) parameter;
      String alias = aliasedName.getAlias();
      if (alias != null) {
        name = alias;
      }
    }

    // Locale.ROOT keeps case folding the same on every device locale; a null name stays null and
    // becomes a null map key.
    return name == null ? null : name.toLowerCase(Locale.ROOT);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof NamedArguments) {
      NamedArguments other = (NamedArguments) obj;
      // Two instances match when their arrays match element by element, even if their names
      // differ.
      return Arrays.equals(this.values, other.values);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(this.values);
  }

  @Override
  public String toString() {
    StringBuilder sb = ViewHelper.newStringBuilder(" [ ");
    int index = 0;

    // Iterates in HashMap order, not by index, and two keys that normalize to the same name leave
    // one entry, so this can list fewer values than the array holds.
    for (Map.Entry<String, Object> entry : this.valuesByName.entrySet()) {
      // The separator goes before every entry except the first, giving for example " [ a, null ]".
      if (index > 0) {
        sb.append(", ");
      }

      sb.append(entry.getValue() == null ? "null" : entry.getValue().toString());
      ++index;
    }

    sb.append(" ]");
    return sb.toString();
  }

  /**
   * The index picks the array slot and the normalized key the map entry; a repeated name
   * overwrites the earlier map value while both array slots keep theirs.
   */
  public void setValue(int index, QueryParameter<?> key, Object value) {
    this.valuesByName.put(this.normalizeName(key), value);
    this.values[index] = value;
  }

  static {
    PRIMITIVE_WRAPPERS.put(Boolean.TYPE, Boolean.class);
    PRIMITIVE_WRAPPERS.put(Integer.TYPE, Integer.class);
    PRIMITIVE_WRAPPERS.put(Long.TYPE, Long.class);
    PRIMITIVE_WRAPPERS.put(Short.TYPE, Short.class);
    PRIMITIVE_WRAPPERS.put(Float.TYPE, Float.class);
    PRIMITIVE_WRAPPERS.put(Double.TYPE, Double.class);
    PRIMITIVE_WRAPPERS.put(Character.TYPE, Character.class);
    PRIMITIVE_WRAPPERS.put(Byte.TYPE, Byte.class);
  }
}
