/*
 * Wraps a collection of query parameters as a row-typed value, with getName rendering the items as
 * a parenthesised list.
 */
package unnamed;

import java.util.Collection;

public class CollectionValue extends BaseValue<Collection<?>> {

    public Collection<? extends QueryParameter<?>> items;

    
    @Override
    public ValueType getValueType() {
        return ValueType.ROW;
    }

    
    @SuppressWarnings("unchecked")
    @Override
    public Class<Collection<?>> getValueClass() {
        return (Class<Collection<?>>) items.getClass();
    }


    @Override
    public String getName() {
        // Joins each item's text with ", " and wraps the result in parentheses, e.g. items a and b
        // give "(a, b)" and no items give "()".
        StringBuilder ret = StringBuilders.of("(");
        int n = 0;
        for(Object p : items) {
            if(n++ > 0)
                ret.append(", ");
            ret.append(p);
        }
        return ret.append(')').toString();
    }

}
