package unnamed;

/**
 * An attribute of an object with a name.
 * @param <V> The type of value this attribute has
 */
public class NamedAttribute<V> extends BaseValue<V>{
    /**
     * Attribute identified by a name; its kind is always ValueType.NAME.
     */
    public final String name;
    /**
     * Kept so getValueType can return the value's Class at runtime.
     */
    public final Class<V> valueType;

    /**
     * Create an attribute
     * @param name The name of the attribute
     */
    public NamedAttribute(String name, Class<V> valueType){
        this.name = name;
        this.valueType = valueType;
    }

    @Override
    public ValueType getKind(){
        return ValueType.NAME;
    }

    /**
     * @return The Class of this value
     */
    @Override
    public Class<V> getValueType(){
        return valueType;
    }

    /**
     * @return The name of this attribute
     */
    @Override
    public String getName(){
        return name;
    }
}
