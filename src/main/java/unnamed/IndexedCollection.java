/*
 * Function descriptor that holds a list of entry pairs and one extra value, reports no call
 * arguments, and passes null for both superclass constructor parameters.
 */
package unnamed;

import java.util.ArrayList;

public class IndexedCollection <E> extends FunctionDescriptor <E> {
    public ArrayList<EntryPair<?,?>> entries;
    public Object value;

    public Object getValue() {
        return value;
    }

    @Override
    public Object[] getArguments() {
        return new Object[0];
    }


    protected IndexedCollection() {
        super(null, null);
    }

    public static class EntryPair<V, W> {
        public Bifunctor<V, ?> key;
        public W value;
    }

}
