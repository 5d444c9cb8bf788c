/*
 * Builds the collection value for a property mapping by reading the mapping's declared type,
 * choosing a Set or List backing store, filling it from an optional closable sequence and wrapping
 * it in an adapter bound to a ValueAccessor for the connection and mapping. The sequence is closed
 * in the finally block, including when the type is unsupported and an exception is thrown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * Creates the Set or List collection of a property, filled from an optional source.
 *
 * @param <E> Target entity type.
 * @param <V> Type of collection.
 */
public class CollectionFactory<E, V> implements CollectionCreator<E, V> {

    /**
     * Only Set and List property types are accepted, and any other type throws
     * IllegalStateException; a null provider yields an empty collection.
     */
    @Override
    public <U> V createCollection(
            Connection2<E> ac,
            PropertyMapping<E, V> propertyMapping,
            Provider<? extends ClosableSequence<U>> collectionProvider
    ) {
        final Class<?> propertyType = ((BasePropertyMapping) propertyMapping).type;
        final ValueAccessor<E, V> valueAccessor = new ValueAccessor<>(ac, propertyMapping);
        final ClosableSequence<U> currentCollection;
        if (collectionProvider != null) {
            currentCollection = collectionProvider.get();
        } else {
            currentCollection = null;
        }
        final Object result;
        try {
        if (propertyType == Set.class) {
            final Set<U> set;
            // a set keeps insertion order only when an ordering is set
            if (((BasePropertyMapping) propertyMapping).orderBy == null) {
                // Without orderBy the filled set's iteration order is unspecified.
                set = new HashSet<U>();
            } else {
                set = new LinkedHashSet<U>();
            }
            if (currentCollection != null) {
                currentCollection.collectInto(set);
            }
            result = new SetAdapter<>(set, valueAccessor);
        } else if (propertyType == List.class) {
            final List<U> list = new ArrayList<U>();
            if (currentCollection != null) {
                currentCollection.collectInto(list);
            }
            result = new ListAdapter<>(list, valueAccessor);
        } else {
            throw new IllegalStateException("Unsupported collection type " + propertyType);
        }
        } finally {
            // Closing here runs on both the success and the exception path, so the source is
            // released once per call.
            if (currentCollection != null) {
                currentCollection.close();
            }
        }
        // Class.cast throws ClassCastException if the adapter is not an instance of the mapping's
        // declared type.
        return (V) ((BasePropertyMapping) propertyMapping).type.cast(result);
    }

}
