package unnamed;

import java.lang.reflect.Field;

/**
 * A  {@code FieldNamingStrategy}
 * applies a naming convention to a  {@link Field} declaration's name when
 * converting it to a JSON field name.
 */
public interface FieldNamingStrategy {

  /**
   * Returns a JSON field name from a {@link Field} field declaration.   
   */
  public String translateName(Field f);

}
