/*
 * Primitive byte get and set for an entity field, extending FieldAccessor.
 */
package unnamed;

public interface ByteAccessor<E> extends FieldAccessor<E, Byte> {

    public byte getByte(E entity);

    public void setByte(E entity, byte value);

}
