/*
 * Describes SQLite to the query layer: ids come from an autoincrement generator, and neither
 * RETURNING nor batching is reported. Long columns map to INTEGER, and the CurrentDate function
 * renders as date('now'). Plain inserts use SqlVisitor, while map-based inserts use
 * MapInsertBuilder, which writes INSERT OR REPLACE over a left join of the new values with the
 * stored row.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * Provides the schema for a SQLite database.
 */
public class ObjectSchemaSqlite extends SqlPlatform {

    /**
     * One generator per platform instance, returned by every getIdGenerator call.
     */
    public final AutoIncrementGenerator autoIncrementGenerator;

    public ObjectSchemaSqlite() {
        autoIncrementGenerator = new AutoIncrementGenerator("autoincrement");
    }

    @Override
    public StatementGenerator getInsertGenerator() {
        return new SqlVisitor();
    }

    @Override
    public boolean supportsReturning() {
        return false;
    }

    @Override
    public boolean supportsBatch() {
        return false;
    }

    @Override
    public void registerTypes(TypeMapping factory) {
        // The mapping must be a DefaultTypeMapping; any other TypeMapping implementation fails
        // this cast.
        DefaultTypeMapping factory2 = (DefaultTypeMapping) factory;
        // Both the primitive and the boxed long are replaced, so either field type reads and binds
        // through LongTypeHandler.
        factory2.replaceType(long.class, new LongTypeHandler(long.class));
        factory2.replaceType(Long.class, new LongTypeHandler(Long.class));
        factory2.functionTypes.put(CurrentDate.class, new SqlFunction.Token("date('now')", true));
    }

    @Override
    public IdGenerator getIdGenerator() {
        return autoIncrementGenerator;
    }

    @Override
    public StatementGenerator<Map<QueryParameter<?>, Object>> getMapInsertGenerator() {
        return new MapInsertBuilder();
    }

    public static class LongTypeHandler extends AbstractSqlTypeHandler implements LongSqlHandler {

        public LongTypeHandler(Class<Long> longClass) {
            super(longClass, 4);
        }

        @Override
        public Object getSqlType() {
            return SqlKeyword.INTEGER;
        }

        @Override
        public long readLong(ResultSet resultSet, int columnName) throws SQLException {
            return resultSet.getLong(columnName);
        }

        @Override
        public Object readNullable(ResultSet resultSet, int columnName) throws SQLException {
            // Reads through getLong like readLong and boxes the result; under JDBC an SQL NULL
            // column comes back as 0.
            return resultSet.getLong(columnName);
        }

        @Override
        public void bindLong(PreparedStatement statement, int paramIndex, long value) throws SQLException {
            statement.setLong(paramIndex, value);
        }
    }

    /**
     * Builds an INSERT OR REPLACE ... SELECT statement that left joins the new
     * values ("next") with the stored row ("prev") on the key attribute.
     */
    public static class MapInsertBuilder implements StatementGenerator {

        @Override
        public void buildInsert(QueryOutput generator, Object obj) {
            Map<QueryParameter<?>, Object> map = (Map<QueryParameter<?>, Object>) obj;
            Request2 query = ((ResponseHandler2) generator).builder;
            // The table and key attribute are taken from the first key's owner, so the map must
            // not be empty; otherwise iterator().next() throws NoSuchElementException.
            FieldAccessor idField = ((BaseAttribute) map.keySet().iterator().next()).owner;

            // Resulting shape: INSERT OR REPLACE INTO table (columns) SELECT ... FROM (SELECT
            // values) AS next LEFT JOIN (SELECT columns FROM table) AS prev ON prev.key =
            // next.key.
            query.keyword(SqlKeyword.INSERT, SqlKeyword.OR, SqlKeyword.REPLACE, SqlKeyword.INTO);
            query.tableNames(map.keySet());

            query.openParenthesis();
            // Each column list walks a fresh iterator over the same key set, so all of them list
            // the keys in the map's iteration order and stay aligned.
            query.commaSeparated(map.keySet().iterator(), new CascadeReplaceListener(this));
            query.closeParenthesis();

            query.space();

            query.keyword(SqlKeyword.SELECT);
            query.commaSeparated(map.keySet().iterator(), new SelectColumnCallback(this));
            query.keyword(SqlKeyword.FROM);
            query.openParenthesis();
            query.keyword(SqlKeyword.SELECT);
            query.commaSeparated(map.keySet().iterator(), new ValueColumnCallback(this, generator, map));
            query.closeParenthesis();
            query.space();
            query.keyword(SqlKeyword.AS);
            query.append("next", false);
            query.space();
            query.keyword(SqlKeyword.LEFT, SqlKeyword.JOIN);
            query.openParenthesis();
            query.keyword(SqlKeyword.SELECT);
            query.attributes(map.keySet());
            query.keyword(SqlKeyword.FROM);
            BasicFieldAccessor accessor = (BasicFieldAccessor) idField;
            query.tableName(accessor.name);
            query.closeParenthesis();
            query.space();
            query.keyword(SqlKeyword.AS);
            query.append("prev", false);
            query.space();
            query.keyword(SqlKeyword.ON);
            FieldReference idFieldRef = accessor.keyAttribute;
            query.append("prev", false);
            query.append(".", false);
            query.attribute(idFieldRef);
            query.append(" = ", false);
            idFieldRef = accessor.keyAttribute;
            query.append("next", false);
            query.append(".", false);
            query.attribute(idFieldRef);
        }
    }
}
