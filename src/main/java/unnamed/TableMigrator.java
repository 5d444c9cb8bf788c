package unnamed;

import android.database.Cursor;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TableMigrator {

    public final DatabaseConfig schema;
    public final QueryFunction<String, Cursor> tableInfoQuery;
    public final CreateMode createMode;

    public TableMigrator(DatabaseConfig schema,
                         QueryFunction<String, Cursor> tableInfoQuery, CreateMode mode) {
        this.schema = schema;
        this.tableInfoQuery = tableInfoQuery;
        // A null mode falls back to CREATE_NOT_EXISTS.
        if (mode == null) {
            mode = CreateMode.CREATE_NOT_EXISTS;
        }
        this.createMode = mode;
    }

    /**
     * Creates new tables and columns if needed.
     *
     * @param connection the connection to execute the statement.
     * @param writer     the {@link SchemaWriter} to use to execute the statement.
     */
    public final void migrate(Connection connection, SchemaWriter writer) {
        // ensure that at least the tables exist
        writer.createSchema(connection, createMode, false);
        DatabaseConfig model = this.schema;
        QueryFunction columnFilter = ((DatabaseImpl) model).columnNameMapper;
        QueryFunction tableFilter = (QueryFunction) ((DatabaseImpl) model).tableNameMapper;
        List<CollectionPropertyMapping> newTypeList = new ArrayList();
        for (TypedCallback s : ((EntitySet) ((DatabaseImpl) model).entitySet).getEntities()) {
            if (!((BaseIndex) s).skipped) {
                String tableName = ((BaseIndex) s).tableName;
                if (tableFilter != null)
                    tableName = (String) tableFilter.apply(tableName);
                String tableCheckSql = "PRAGMA table_info(" + tableName + ")";
                Cursor cursor = (Cursor) tableInfoQuery.apply(tableCheckSql);
                Map<String, CollectionPropertyMapping> newColumns = new LinkedHashMap();
                for (Iterator i = ((BaseIndex) s).fields.iterator(); i.hasNext(); ) {
                    CollectionPropertyMapping mapping = (CollectionPropertyMapping) i.next();
                    // Only non-nullable mappings or those flagged newColumn are candidates; other
                    // nullable columns are never added here. Keys use the mapped column name so
                    // they match the names the database reports.
                    if (!mapping.isNullable() || mapping.newColumn) {
                        if (columnFilter == null) {
                            newColumns.put(mapping.columnName, mapping);
                        } else {
                            newColumns.put((String) columnFilter.apply(mapping.columnName), mapping);
                        }
                    }
                }
                // Each column the table already has is removed, leaving only the ones to add. For
                // example, mappings id, name and age against existing id and name leave just age.
                if (cursor.getCount() > 0) {
                    int nameColumnIdx = cursor.getColumnIndex("name");
                    while (cursor.moveToNext()) {
                        newColumns.remove(cursor.getString(nameColumnIdx));
                    }
                }
                // The cursor is closed for every table before moving on.
                cursor.close();
                newTypeList.addAll(newColumns.values());
            }
        }

        // Collections.sort is stable, so plain columns come first and newColumn ones last, each
        // group keeping its discovery order across tables.
        Collections.sort(newTypeList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                CollectionPropertyMapping mapping1 = (CollectionPropertyMapping) o1;
                CollectionPropertyMapping mapping2 = (CollectionPropertyMapping) o2;

                if (mapping1.newColumn == mapping2.newColumn)
                    return 0;
                else if (mapping1.newColumn)
                    return 1;
                else
                    return -1;
            }
        });

        for (CollectionPropertyMapping currMapping : newTypeList) {

            TypedCallback currTable = currMapping.entityField;

            SqlStatement st = writer.newStatement();

            st.addKeywords(SqlKeyword.ALTER, SqlKeyword.TABLE);
            st.addIdentifier(((BaseIndex) currTable).tableName);

            // With multi-column ALTER support, a newColumn mapping runs two statements: ADD COLUMN
            // with the column type, then a second ALTER ... ADD built by appendColumnWithDefault.
            if (currMapping.newColumn) {
                if (writer.dialect.supportsMultiColumnAlter()) {
                    st.addKeywords(SqlKeyword.ADD, SqlKeyword.COLUMN);
                    writer.appendColumnType(st, currMapping);
                    writer.execute(connection, st);
                    st = writer.newStatement();
                    st.addKeywords(SqlKeyword.ALTER, SqlKeyword.TABLE);
                    st.addIdentifier(((BaseIndex) currTable).tableName);
                    st.addKeywords(SqlKeyword.ADD);
                    writer.appendColumnWithDefault(st, currMapping, false, false);
                } else {
                    // Without that support, the ALTER TABLE prefix built above is discarded and a
                    // single statement is built, with appendColumnWithDefault's last flag set to
                    // true.
                    st = writer.newStatement();
                    st.addKeywords(SqlKeyword.ALTER, SqlKeyword.TABLE);
                    st.addIdentifier(((BaseIndex) currTable).tableName);
                    st.addKeywords(SqlKeyword.ADD);
                    writer.appendColumnWithDefault(st, currMapping, false, true);
                }
            } else {
                st.addKeywords(SqlKeyword.ADD, SqlKeyword.COLUMN);
                writer.appendColumn(st, currMapping, false);
            }

            // Executes the last statement built for this mapping.
            writer.execute(connection, st);

            // Indexed columns get an index once they exist; primary-key columns are skipped.
            if (currMapping.indexed && !currMapping.primaryKey) {
                createTableIndex(writer, connection, currTable, currMapping, this.createMode);
            }
        }
        // Runs only after all ALTER statements, passing the same create mode for each table the
        // writer lists.
        for (TypedCallback currTable : writer.getTables()) {
            writer.createTable(connection, this.createMode, currTable);
        }
    }

    /**
     * Builds and runs a one-column index named after the column, so column age yields age_index on
     * the mapping's entity.
     */
    private void createTableIndex(SchemaWriter writer,Connection connection, TypedCallback currTable, CollectionPropertyMapping currMapping, CreateMode createMode) {
        SqlStatement st = writer.newStatement();
        writer.createIndex(st, ViewHelper.appendTwoStrings(new StringBuilder(), currMapping.columnName, "_index"),
                Collections.singleton(currMapping), currMapping.entityField, createMode);
        writer.execute(connection, st);
    }
}
