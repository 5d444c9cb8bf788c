/*
 * SQL dialect that supplies its own writer, an entity binder, and a key binder that renders an
 * upsert from a map of attribute mappings to values. The key binder takes its key columns from the
 * declaring index of the map's first entry, falling back to all of that index's attributes when it
 * has no key attributes.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public class OracleDialect extends AbstractDialect {
    /**
     * Returned by getWriter; the same instance serves every call on this dialect.
     */
    public final AutoIncrementGenerator schema = new AutoIncrementGenerator();

    public static class KeySetBinder implements StatementBinder {
        public KeySetBinder() {
        }

        // Writes MERGE INTO <tables> (<columns>) KEY (<keys>) SELECT <values> FROM DUAL.
        @Override // unnamed.StatementBinder
        public void bind(ResponseSink responseSink, Object obj) {
            Map map = (Map) obj;
            SqlStatement sqlStatement = ((DefaultResponseSink) responseSink).statement;
            // The map must be non-empty: only the first key's declaring type decides the KEY
            // column list, so keys from other declaring types do not change it.
            BaseIndex baseIndex = (BaseIndex) ((CollectionPropertyMapping) map.keySet().iterator().next()).declaringType;
            Set keys = baseIndex.keyAttributes;
            if (keys.isEmpty()) {
                keys = baseIndex.attributes;
            }
            sqlStatement.keyword(new SqlKeyword[]{SqlKeyword.MERGE});
            sqlStatement.keyword(new SqlKeyword[]{SqlKeyword.INTO});
            sqlStatement.tableNames(map.keySet());
            sqlStatement.openParenthesis();
            sqlStatement.columnNames(map.keySet());
            sqlStatement.closeParenthesis();
            sqlStatement.space();
            sqlStatement.keyword(new SqlKeyword[]{SqlKeyword.KEY});
            sqlStatement.openParenthesis();
            sqlStatement.attributeNames(keys);
            sqlStatement.closeParenthesis();
            sqlStatement.space();
            sqlStatement.keyword(new SqlKeyword[]{SqlKeyword.SELECT});
            Iterable keySet = map.keySet();
            // Values come from KeyIterator over the same key set used for the column list, so each
            // value lines up with its column.
            sqlStatement.commaSeparated(keySet.iterator(), new KeyIterator(this, responseSink, map));
            sqlStatement.space();
            sqlStatement.keyword(new SqlKeyword[]{SqlKeyword.FROM});
            sqlStatement.append("DUAL", false);
        }
    }

    @Override // unnamed.AbstractDialect
    public SqlWriter getWriter() {
        return this.schema;
    }

    @Override // unnamed.AbstractDialect
    public StatementBinder createEntityBinder() {
        return new SqlVisitor();
    }

    @Override // unnamed.AbstractDialect
    public StatementBinder<Map<QueryParameter<?>, Object>> createKeyBinder() {
        return new KeySetBinder();
    }
}
