/*
 * On a replace, records each property-mapping entity as an attribute of the request. It throws
 * instead for a foreign-key mapping whose delete action cascades, because replacing that row would
 * trigger the cascade.
 */
package unnamed;

public class CascadeReplaceListener implements EntityRequest.Callback {
    public CascadeReplaceListener(SqliteSelect.Builder builder) {
    }

    @Override
    public void onReplace(EntityRequest db, Object entity) {
        QueryParameter method = (QueryParameter)entity;
        // Entities that are not property mappings are skipped without effect.
        if (method instanceof PropertyMapping) {
            PropertyMapping mapping = (PropertyMapping)method;
            CollectionPropertyMapping collectionMapping = (CollectionPropertyMapping) mapping;
            if (collectionMapping.foreignKey && collectionMapping.deleteAction == ForeignKeyAction.CASCADE) {
                throw new IllegalStateException("replace would cause cascade");
            }

            db.addAttribute(mapping);
        }
    }
}
