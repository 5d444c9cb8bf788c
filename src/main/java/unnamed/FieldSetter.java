/*
 * Writes values into a single target object that the constructor obtains from the field's
 * BaseIndex instanceSupplier. Each setter casts the given PropertyMapping to
 * CollectionPropertyMapping and its accessor to the accessor type for that primitive, then writes
 * the key argument into the target; the CacheState argument is never used.
 */
package unnamed;

/**
 * Implementation of the {@link ValueWriter} interface which writes to
 * a field value of an object.
 */
public class FieldSetter<B, E> implements ValueWriter<E> {

  public final B target;
  public final TypedCallback<E> field;

  /**
   * The field must be a BaseIndex; instanceSupplier.get() is called once here, so every write from
   * this setter goes to that one instance.
   */
  public FieldSetter(TypedCallback<E> field) {
    BaseIndex index = (BaseIndex) field;
    B target = (B) index.instanceSupplier.get();
    this.target = target;
    this.field = field;
  }

  @Override
  public void setValue(PropertyMapping<E, ?> parent, Object key, CacheState state) {
    CollectionPropertyMapping property = (CollectionPropertyMapping) parent;
    // Here key is the value written, passed as an Object.
    property.accessor.set(target, key);
  }

  /**
   * A mapping whose accessor is not the matching typed accessor causes a ClassCastException in
   * this and the other primitive setters.
   */
  @Override
  public void setBoolean2(
      PropertyMapping<E, Boolean> parent, boolean key, CacheState state) {
    ((BooleanFieldAccessor) ((CollectionPropertyMapping) parent).accessor)
        .setBoolean(target, key);
  }

  @Override
  public void setDouble(
      PropertyMapping<E, Double> parent, double key, CacheState state) {
    ((DoubleFieldAccessor) ((CollectionPropertyMapping) parent).accessor)
        .setDouble(target, key);
  }

  @Override
  public void setFloat(
      PropertyMapping<E, Float> parent, float key, CacheState state) {
    ((FloatFieldAccessor) ((CollectionPropertyMapping) parent).accessor)
        .setFloat(target, key);
  }

  @Override
  public void setByte(
      PropertyMapping<E, Byte> parent, byte key, CacheState state) {
    ((ByteFieldAccessor) ((CollectionPropertyMapping) parent).accessor)
        .setByte(target, key);
  }

  @Override
  public void setShort(
      PropertyMapping<E, Short> parent, short key, CacheState state) {
    ((ShortFieldAccessor) ((CollectionPropertyMapping) parent).accessor)
        .setShort(target, key);
  }

  @Override
  public void setInt2(
      PropertyMapping<E, Integer> parent, int key, CacheState state) {
    ((IntFieldAccessor) ((CollectionPropertyMapping) parent).accessor)
        .setInt(target, key);
  }

  @Override
  public void setLong2(
      PropertyMapping<E, Long> parent, long key, CacheState state) {
    ((LongFieldAccessor) ((CollectionPropertyMapping) parent).accessor)
        .setLong(target, key);
  }
}
