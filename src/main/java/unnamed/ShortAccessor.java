/*
 * Primitive short get and set for an entity field, extending FieldAccessor.
 */
package unnamed;

public interface ShortAccessor<E> extends FieldAccessor<E, Short> {

    short getShort(E entity);

    void setShort(E entity, short value);

}
