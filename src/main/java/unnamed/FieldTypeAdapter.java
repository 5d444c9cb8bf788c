package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the type adapter that reads and writes a field; honoured by the Gson that
 * {@link GsonConfig} builds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldTypeAdapter {
    /**
     * Runtime retention lets Gson read this value by reflection.
     */
    Class<? extends TypeAdapterBase<?>> value();
}
