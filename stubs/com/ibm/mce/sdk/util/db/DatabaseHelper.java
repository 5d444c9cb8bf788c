// Stand-in for the push SDK's missing part: SQLite over the @Database annotations (tables from TableTemplates) and per-class row access.
package com.ibm.mce.sdk.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper {

    /** How a column of a non-standard type is declared. */
    public interface TypeTemplate {
        String getColumnType();

        class EmptyTypeTemplate implements TypeTemplate {
            @Override
            public String getColumnType() {
                return null;
            }
        }
    }

    public static final Map<Class, TypeTemplate> TYPE_TEMPLATES = new HashMap<Class, TypeTemplate>();

    public static synchronized TypeTemplate getTypeTemplate(Class clazz) {
        TypeTemplate template = TYPE_TEMPLATES.get(clazz);
        if (template == null) {
            try {
                template = (TypeTemplate) clazz.newInstance();
                TYPE_TEMPLATES.put(clazz, template);
            } catch (Exception e) {
                return null;
            }
        }
        return template;
    }

    public final Database.DatabaseTemplate template;

    public DatabaseHelper(Context context, Class databaseClass) {
        this(context, new Database.DatabaseTemplate(databaseClass));
    }

    public DatabaseHelper(Context context, Database.DatabaseTemplate template) {
        super(context, template.getName(), null, template.getVersion());
        this.template = template;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Database.TableTemplate table : template.getTables()) {
            StringBuilder sql = new StringBuilder("create table ").append(table.getName()).append(" (");
            String sep = "";
            for (Database.ColumnTemplate column : table.getColumns()) {
                sql.append(sep).append(column.getName()).append(' ').append(column.getType() == null ? "TEXT" : column.getType());
                if (column.isPrimaryKey()) sql.append(" primary key");
                if (column.isNotNull()) sql.append(" not null");
                sep = ", ";
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Database.TableTemplate table : template.getTables()) {
            db.execSQL("drop table if exists " + table.getName());
        }
        onCreate(db);
    }

    /** Rows of one table as objects of its class. */
    public static class ClassAccess<T> {

        public final DatabaseHelper helper;
        public final Database.TableTemplate template;

        public ClassAccess(DatabaseHelper helper, Database.TableTemplate template) {
            this.helper = helper;
            this.template = template;
        }

        public void add(T object) {
            helper.getWritableDatabase().insert(template.getName(), null, values(object, template.getColumnNames()));
        }

        public int update(T object, String[] columns, TableSelectionBuilder selection) {
            return helper.getWritableDatabase().update(template.getName(), values(object, columns),
                selection == null ? null : selection.getSelection(), selection == null ? null : selection.getSelectionArgs());
        }

        public int delete(TableSelectionBuilder selection) {
            return helper.getWritableDatabase().delete(template.getName(),
                selection == null ? null : selection.getSelection(), selection == null ? null : selection.getSelectionArgs());
        }

        public List<T> getAll(TableSelectionBuilder selection, String orderBy) {
            List<T> result = new LinkedList<T>();
            Cursor cursor = helper.getReadableDatabase().query(template.getName(), template.getColumnNames(),
                selection == null ? null : selection.getSelection(), selection == null ? null : selection.getSelectionArgs(), null, null, orderBy);
            try {
                while (cursor.moveToNext()) {
                    T object = (T) template.getClazz().newInstance();
                    for (Database.ColumnTemplate column : template.getColumns()) {
                        int i = cursor.getColumnIndex(column.getName());
                        if (i >= 0 && !cursor.isNull(i)) {
                            column.getField().set(object, read(cursor, i, column));
                        }
                    }
                    result.add(object);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read " + template.getClazz(), e);
            } finally {
                cursor.close();
            }
            return result;
        }

        /** The result of an SQL aggregate (MIN, MAX, COUNT, ...) over a column. */
        public Number getNumericResult(String function, String column, TableSelectionBuilder selection) {
            Cursor cursor = helper.getReadableDatabase().rawQuery("select " + function + "(" + column + ") from " + template.getName()
                + (selection == null ? "" : " where " + selection.getSelection()), selection == null ? null : selection.getSelectionArgs());
            try {
                return cursor.moveToFirst() && !cursor.isNull(0) ? (Number) cursor.getDouble(0) : (Number) 0;
            } finally {
                cursor.close();
            }
        }

        public ContentValues values(T object, String[] columns) {
            ContentValues values = new ContentValues();
            try {
                for (String name : columns) {
                    Database.ColumnTemplate column = template.getColumnTemplate(name);
                    Object value = column.getField().get(object);
                    if (value == null) values.putNull(name);
                    else if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
                    else if (value instanceof Float || value instanceof Double) values.put(name, ((Number) value).doubleValue());
                    else if (value instanceof Number) values.put(name, ((Number) value).longValue());
                    else values.put(name, String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }

        public static Object read(Cursor cursor, int i, Database.ColumnTemplate column) {
            switch (column.getFieldType()) {
                case BOOLEAN: return cursor.getInt(i) != 0;
                case BYTE: return (byte) cursor.getInt(i);
                case SHORT: return cursor.getShort(i);
                case INTEGER: return cursor.getInt(i);
                case LONG: return cursor.getLong(i);
                case FLOAT: return cursor.getFloat(i);
                case DOUBLE: case NUMBER: return cursor.getDouble(i);
                default: return cursor.getString(i);
            }
        }
    }
}
