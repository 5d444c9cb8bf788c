/*
 * Reads annotations on classes by reflection and turns them into templates that describe a
 * database schema. A class marked with the Database annotation lists its table classes and
 * result-row classes. DatabaseTemplate builds one TableTemplate per table class and one
 * RowTemplate per result-row class, keyed by the class. Each RowTemplate scans its class's own
 * declared fields for the Column annotation and builds a ColumnTemplate per field. Each
 * ColumnTemplate picks an SQL column type from the field's Java type unless the annotation
 * overrides it. TableTemplate adds the table name from the Table annotation and the list of id
 * columns.
 */
package com.ibm.mce.sdk.util.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class represents an annotated interface to identify classes that represent different parts of a database
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {

    String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n" +
            "5725E28, 5725S01, 5725I03\n" +
            "\u05b2\u00a9 Copyright Acme Software 2017, ${YEAR}.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

    /**
     * Read by DatabaseTemplate as the database name; it has no default, so every annotated
     * database class must supply it.
     */
    String name();

    /**
     * Each listed class becomes a TableTemplate, so each must carry the Table annotation, and its
     * mapped fields must carry Column.
     */
    Class[] tables();

    /**
     * Classes that only hold query results; each gets a plain RowTemplate and needs no Table
     * annotation.
     */
    Class[] resultRows() default {};

    /**
     * Schema version handed out by DatabaseTemplate.getVersion; it defaults to 1.
     */
    int version() default 1;

    /**
     * Schema description built once from a class that carries the Database annotation; both maps
     * are keyed by the listed class objects, so a class listed twice yields one entry.
     */
    class DatabaseTemplate {

        public Class clazz;
        public String name;
        public int version;
        public Map<Class, RowTemplate> resultRows;
        public Map<Class, TableTemplate> tables;

        public DatabaseTemplate(Class c) {
            clazz = c;
            // Precondition: the class must carry the Database annotation; for any other class
            // getAnnotation returns null and the next line throws NullPointerException.
            Database annotation = (Database)clazz.getAnnotation(Database.class);
            name = annotation.name();
            version = annotation.version();
            Class[] classes = annotation.tables();
            tables = new HashMap<Class, TableTemplate>();
            for (Class tableClass : classes) {
                TableTemplate table = new TableTemplate(tableClass);
                tables.put(tableClass, table);
            }
            classes = annotation.resultRows();
            resultRows = new HashMap<Class, RowTemplate>();
            for (Class resultRowClass : classes) {
                RowTemplate row = new RowTemplate(resultRowClass);
                resultRows.put(resultRowClass, row);
            }
        }

        public Class getClazz() {
            return clazz;
        }

        public String getName() {
            return name;
        }

        public RowTemplate getResultRowTemplate(Class clazz) {
            return resultRows.get(clazz);
        }

        public List<RowTemplate> getResultRows() {
            // Returns a new list on each call, in HashMap iteration order rather than the order
            // given in the annotation.
            return new ArrayList<RowTemplate>(resultRows.values());
        }

        public TableTemplate getTableTemplate(Class clazz) {
            return tables.get(clazz);
        }

        /**
         * Like getResultRows, this gives a new list in hash order, so changing the list does not
         * change the template.
         */
        public List<TableTemplate> getTables() {
            return new ArrayList<TableTemplate>(tables.values());
        }

        public int getVersion() {
            return version;
        }
    }

    /**
     * Column layout of one class: every field declared directly on the class that has the Column
     * annotation becomes a ColumnTemplate keyed by its column name; superclass fields are not
     * scanned.
     */
    class RowTemplate {

        public Class clazz;
        public String[] columnNames;
        public Map<String, ColumnTemplate> columns;

        public RowTemplate(Class c) {
            clazz = c;
            columns = new HashMap<String, ColumnTemplate>();
            Field[] fields = clazz.getDeclaredFields();
            if (fields != null) {
                for (Field field : fields) {
                    if (field.getAnnotation(Column.class) != null) {
                        ColumnTemplate columnTemplate = new ColumnTemplate(field);
                        // Keyed by the resolved column name, so if two fields map to the same
                        // name, only the one processed later remains.
                        columns.put(columnTemplate.getName(), columnTemplate);
                    }
                }
            }
            // columnNames follows the HashMap's iteration order, not field declaration order, and
            // has one slot per distinct column name; for example, fields id and title give a
            // length-2 array.
            columnNames = new String[columns.size()];
            int index = 0;
            for (ColumnTemplate columnTemplate : columns.values()) {
                columnNames[index++] = columnTemplate.getName();
            }
        }

        public Class getClazz() {
            return clazz;
        }

        /**
         * Hands out the internal array itself, so a caller that writes into it changes this
         * template.
         */
        public String[] getColumnNames() {
            return columnNames;
        }

        public ColumnTemplate getColumnTemplate(String name) {
            return columns.get(name);
        }

        public List<ColumnTemplate> getColumns() {
            return new ArrayList<ColumnTemplate>(columns.values());
        }
    }

    /**
     * A RowTemplate for a class that is also a table; it adds a table name and the names of the
     * columns flagged as id.
     */
    class TableTemplate extends RowTemplate {

        public String name;
        public String[] idColumns;

        public TableTemplate(Class c) {
            super(c);
            // The class must carry the Table annotation; otherwise annotation is null and reading
            // its name throws.
            Table annotation = (Table)clazz.getAnnotation(Table.class);
            // An empty name falls back to the fully qualified class name; for example, a class
            // com.example.Note with no name becomes table com.example.Note.
            name = (!annotation.name().isEmpty()) ? annotation.name() : c.getName();
            List<String> idCols = new LinkedList<String>();
            // Runs after super() has filled columnNames, so the id columns come out in the same
            // hash order as columnNames; a table with no id column gets an empty array.
            for (String columnName : columnNames) {
                ColumnTemplate column = getColumnTemplate(columnName);
                if (column.isId()) {
                    idCols.add(columnName);
                }
            }
            idColumns = idCols.toArray(new String[idCols.size()]);
        }

        public String[] getIdColumns() {
            return idColumns;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Mapping for one field: it classifies the field's Java type, copies the Column attributes and
     * resolves the SQL type from a type template, an explicit type string or the Java type, in
     * that order.
     */
    class ColumnTemplate {

        public enum FieldType {
            BOOLEAN,
            BYTE,
            SHORT,
            INTEGER,
            LONG,
            FLOAT,
            DOUBLE,
            NUMBER,
            STRING,
            OBJECT
        }

        public Field field;
        public FieldType fieldType;
        public String index;
        public String name;
        public String type;
        public boolean primaryKey;
        public boolean notNull;
        public boolean id;
        public DatabaseHelper.TypeTemplate typeTemplate;

        public ColumnTemplate(Field f) {
            field = f;
            Class fieldClass = field.getType();
            // Boxed and primitive forms map to the same FieldType; only the exact class Number
            // maps to NUMBER, so other Number subclasses such as BigInteger fall through to
            // OBJECT.
            if (fieldClass.equals(Boolean.class) || fieldClass.equals(boolean.class)) {
                fieldType = FieldType.BOOLEAN;
            } else if (fieldClass.equals(Byte.class) || fieldClass.equals(byte.class)) {
                fieldType = FieldType.BYTE;
            } else if (fieldClass.equals(Short.class) || fieldClass.equals(short.class)) {
                fieldType = FieldType.SHORT;
            } else if (fieldClass.equals(Integer.class) || fieldClass.equals(int.class)) {
                fieldType = FieldType.INTEGER;
            } else if (fieldClass.equals(Long.class) || fieldClass.equals(long.class)) {
                fieldType = FieldType.LONG;
            } else if (fieldClass.equals(Float.class) || fieldClass.equals(float.class)) {
                fieldType = FieldType.FLOAT;
            } else if (fieldClass.equals(Double.class) || fieldClass.equals(double.class)) {
                fieldType = FieldType.DOUBLE;
            } else if (fieldClass.equals(String.class)) {
                fieldType = FieldType.STRING;
            } else if (fieldClass.equals(Number.class)) {
                fieldType = FieldType.NUMBER;
            } else {
                fieldType = FieldType.OBJECT;
            }

            // Lets later reflective reads and writes through this Field succeed even when the
            // field is private.
            field.setAccessible(true);
            Column annotation = field.getAnnotation(Column.class);
            // An empty name means the Java field name is used as the column name.
            name = (!annotation.name().isEmpty()) ? annotation.name() : field.getName();
            index = annotation.index();
            primaryKey = annotation.primaryKey();
            notNull = annotation.notNull();
            id = annotation.id();

            // EmptyTypeTemplate is the annotation's default and means no template was given, so
            // only a real template class is looked up.
            if (!annotation.typeTemplate().equals(DatabaseHelper.TypeTemplate.EmptyTypeTemplate.class)) {
                typeTemplate = DatabaseHelper.getTypeTemplate(annotation.typeTemplate());
            }

            // When no template was resolved, an explicit type string wins; otherwise the type
            // follows FieldType, so a long or boolean field becomes INTEGER, a double becomes
            // FLOAT and a String becomes TEXT.
            if (typeTemplate == null) {
                if (!annotation.type().isEmpty()) {
                    type = annotation.type();
                } else {
                    if (fieldType.equals(FieldType.BOOLEAN) ||
                            fieldType.equals(FieldType.BYTE) ||
                            fieldType.equals(FieldType.SHORT) ||
                            fieldType.equals(FieldType.INTEGER) ||
                            fieldType.equals(FieldType.LONG)) {

                        type = "INTEGER";
                    } else if (fieldType.equals(FieldType.FLOAT) ||
                            fieldType.equals(FieldType.DOUBLE)) {

                        type = "FLOAT";
                    } else if (fieldType.equals(FieldType.STRING)) {

                        type = "TEXT";
                    } else {
                        // NUMBER and OBJECT fields that have neither an explicit type nor a
                        // template get no column type.
                        type = null;
                    }
                }
            }
        }

        public Field getField() {
            return field;
        }

        public FieldType getFieldType() {
            return fieldType;
        }

        public String getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        /**
         * A resolved template always decides the type, even when a type string was also given,
         * because the string is only read when typeTemplate is null.
         */
        public String getType() {
            return (typeTemplate != null) ? typeTemplate.getColumnType() : type;
        }

        public DatabaseHelper.TypeTemplate getTypeTemplate() {
            return typeTemplate;
        }

        public boolean isId() {
            return id;
        }

        public boolean isNotNull() {
            return notNull;
        }

        public boolean isPrimaryKey() {
            return primaryKey;
        }
    }

    /**
     * Marks a table class; an empty name makes TableTemplate use the class name instead.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Table {

        String name() default "";
    }

    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Column {

        /**
         * Values meant for index(); NO_INDEX is the default, and ColumnTemplate stores whatever
         * string is given without checking it.
         */
        String ASC_INDEX = "ASC";
        String DESC_INDEX = "DESC";
        String NO_INDEX = "none";

        String name() default "";

        String type() default "";

        /**
         * Defaults to the EmptyTypeTemplate sentinel, which ColumnTemplate treats as no template.
         */
        Class typeTemplate() default DatabaseHelper.TypeTemplate.EmptyTypeTemplate.class;

        String index() default NO_INDEX;

        boolean primaryKey() default false;

        boolean notNull() default false;

        /**
         * Marks a column that TableTemplate reports through getIdColumns; it is independent of
         * primaryKey.
         */
        boolean id() default false;
    }
}
