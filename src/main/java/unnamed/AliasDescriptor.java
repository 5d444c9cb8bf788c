/*
 * Wraps a QueryParameter under its own name and alias, and reports its kind as ALIAS. getType
 * delegates to the wrapped target, so target must be non-null when getType is called. The other
 * getters return stored fields.
 */
package unnamed;

public class AliasDescriptor<V> extends BaseValue<V> {
    public final QueryParameter<V> target;
    public final String alias;
    public final String name;

    public AliasDescriptor(QueryParameter<V> target, String name, String alias) {
        this.target = target;
        this.alias = alias;
        this.name = name;
    }

    @Override
    public String getAliasName() {
        return alias;
    }

    @Override
    public ValueType getKind() {
        return ValueType.ALIAS;
    }

    @Override
    public QueryParameter<V> getTarget() {
        return target;
    }

    @Override
    public Class<V> getType() {
        return target.getType();
    }

    @Override
    public String getName() {
        return name;
    }
}
