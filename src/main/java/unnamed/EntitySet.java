/*
 * Indexes a named group of entity types so each can be found by its entity class or its interface
 * class, in a map that is built once and then frozen. Equality compares the table name and the
 * distinct entities.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A named set of entity types, indexed by their entity and interface classes.
 */
public final class EntitySet implements ModelSet {

    public final Map<Class<?>, TypedCallback<?>> entitiesByClass;

    public final String tableName;

    public EntitySet(String tableName, Set<TypedCallback<?>> entities) {
        this.tableName = tableName;
        MutableMap entityMap = new MutableMap();
        for (TypedCallback field : entities) {
            // Both keys point at the same entity, so the map holds up to two entries per entity.
            entityMap.put(((BaseIndex) field).entityClass, field);
            entityMap.put(((BaseIndex) field).interfaceClass, field);
        }
        this.entitiesByClass = Collections.unmodifiableMap(entityMap);
    }

    public <T> TypedCallback<T> getEntity(Class<? extends T> clazz) {
        TypedCallback field = entitiesByClass.get(clazz);
        if (field == null) {
            // An unknown class raises PlaceholderBaseAdapter instead of returning null.
            throw new PlaceholderBaseAdapter();
        }
        return field;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ModelSet)) {
            return false;
        }
        ModelSet entitiesSet = (ModelSet) object;
        return ComponentBinder.equal((Object) tableName, (Object) ((EntitySet) entitiesSet).tableName) &&
                getEntities().equals(((EntitySet) entitiesSet).getEntities());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{tableName, entitiesByClass});
    }

    @Override
    public String toString() {
        return tableName + " : " + entitiesByClass.keySet().toString();
    }

    public Set<TypedCallback<?>> getEntities() {
        // The map values repeat each entity once per key, and the LinkedHashSet collapses them
        // into distinct entries in first-seen order.
        return new LinkedHashSet(entitiesByClass.values());
    }
}
