/*
 * Builds an SQL WHERE clause and its argument array one condition at a time. Each call joins the
 * new condition to the earlier ones with AND or OR. Numbers and booleans are written straight into
 * the text. Strings and other objects become ? placeholders whose values are collected in order in
 * selectionArgs, and getSelection and getSelectionArgs then return the matching pair.
 */
package com.ibm.mce.sdk.util.db;

import java.util.LinkedList;
import java.util.List;

public class TableSelectionBuilder {

    public static final String TAG = "TableSelectionBuilder";

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n" +
            "5725E28, 5725S01, 5725I03\n" +
            "\u05b2\u00a9 Copyright Acme Software 2017, ${YEAR}.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

    public List<String> selectionArgs = new LinkedList<String>();
    public StringBuilder selection = new StringBuilder();

    public void add(String logicalOp, String field, String operator, Object value) {
        // The joining operator is written only from the second condition on, so the first call's
        // logicalOp is ignored; conditions are not parenthesised, so a mix of AND and OR follows
        // SQL precedence.
        if (selection.length() > 0) {
            selection.append(" ").append(logicalOp).append(" ");
        }
        selection.append(field).append(" ");
        if (value == null) {
            // A null value becomes IS NULL for = and IS NOT NULL for any other operator; for
            // example, or("a", "<", null) appends a is not null.
            if (operator.equals("=")) {
                selection.append("is null");
            } else {
                selection.append("is not null");
            }
        } else {
            selection.append(operator).append(" ");
            Class fieldClass = value.getClass();
            if (Byte.class.equals(fieldClass) || byte.class.equals(fieldClass) ||
                    Short.class.equals(fieldClass) || short.class.equals(fieldClass) ||
                    Integer.class.equals(fieldClass) || int.class.equals(fieldClass) ||
                    Long.class.equals(fieldClass) || long.class.equals(fieldClass) ||
                    Float.class.equals(fieldClass) || float.class.equals(fieldClass) ||
                    Double.class.equals(fieldClass) || double.class.equals(fieldClass)) {

                selection.append(String.valueOf(value));
            } else if (Boolean.class.equals(fieldClass) || boolean.class.equals(fieldClass)) {
                // Booleans are written as 1 or 0; for example, and("done", "=", true) appends done
                // = 1.
                selection.append(((Boolean)value) ? "1" : "0");
            } else {
                // Any other value is bound, so the position of each ? matches the order of
                // selectionArgs.
                selection.append("?");
                selectionArgs.add(String.valueOf(value));
            }
        }
    }

    public void and(String field, String operator, Object value) {
        add("AND", field, operator, value);
    }


    public String getSelection() {
        return selection.toString();
    }

    public String[] getSelectionArgs() {
        // Returns null rather than an empty array when no placeholder was used.
        if (selectionArgs.isEmpty()) {
            return null;
        } else {
            return selectionArgs.toArray(new String[selectionArgs.size()]);
        }
    }

    public void or(String field, String operator, Object value) {
        add("OR", field, operator, value);
    }
}
