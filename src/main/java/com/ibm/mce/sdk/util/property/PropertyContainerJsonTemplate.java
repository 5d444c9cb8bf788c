/*
 * Converts property values to and from a tagged JSON form so they can round-trip through
 * reflection. toJSON wraps each value in an object holding its class under "class", its payload
 * under "data" and a one-letter kind under "type_data"; collections, arrays, bundle entries and
 * annotated fields recurse, each element becoming its own tagged object. fromJSON reads the kind
 * tag, rebuilds the container from its class, and recurses on each element the same way. A null
 * value becomes an empty object, which fromJSON turns back into null because it has no kind tag.
 */
package com.ibm.mce.sdk.util.property;

import android.os.Bundle;

import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.util.json.JsonTemplate;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyContainerJsonTemplate implements JsonTemplate<Object> {

    public static final String TAG = "PropertyContainerJsonTemplate";

    public static final String TYPE_PREFIX_KEY = "type_";
    public static final String CLASS_KEY = "class";
    public static final String DATA_KEY = "data";

    public static final String TYPE_STANDARD = "s";
    public static final String TYPE_DATE = "d";
    public static final String TYPE_COLLECTION = "c";
    public static final String TYPE_ARRAY = "a";
    public static final String TYPE_BUNDLE = "b";
    public static final String TYPE_OBJECT = "o";

    /**
     * Parses the string form of the component Class that toJSON stores for arrays: primitive
     * classes print as their bare name such as "int", other classes as "class " followed by the
     * binary name, which the 6-character substring strips. Anything else, such as an interface's
     * "interface ..." form, yields null, after which Array.newInstance throws and the array read
     * returns null.
     */
    private Class getClassFromType(String typeName) throws ClassNotFoundException {
        if (boolean.class.getName().equals(typeName)) {
            return boolean.class;
        } else if (byte.class.getName().equals(typeName)) {
            return byte.class;
        } else if (short.class.getName().equals(typeName)) {
            return short.class;
        } else if (int.class.getName().equals(typeName)) {
            return int.class;
        } else if (long.class.getName().equals(typeName)) {
            return long.class;
        } else if (float.class.getName().equals(typeName)) {
            return float.class;
        } else if (double.class.getName().equals(typeName)) {
            return double.class;
        } else if (typeName.startsWith("class ")) {
            return Class.forName(typeName.substring(6));
        } else {
            return null;
        }
    }

    @Override
    public Object fromJSON(JSONObject jsonObject) throws JSONException {
        try {
            if (!jsonObject.has(TYPE_PREFIX_KEY + DATA_KEY)) {
                return null;
            }
            String type = (String)jsonObject.getString(TYPE_PREFIX_KEY + DATA_KEY);

            if (TYPE_STANDARD.equals(type)) { // String or Numeric standard type
                // A Long comes back as a Long; other numbers come back as the types org.json
                // holds, so they need not return as the class written.
                if (Long.class.getName().equals(jsonObject.optString(CLASS_KEY))) {
                    return jsonObject.getLong(DATA_KEY);
                }
                return (Object)jsonObject.get(DATA_KEY);

            } else if (TYPE_DATE.equals(type)) {
                return new Date(jsonObject.getLong(DATA_KEY));

            } else if (TYPE_COLLECTION.equals(type)) { // Collection
                Collection resultCollection;
                String dataClass = jsonObject.getString(CLASS_KEY);
                Class collectionClass = Class.forName(dataClass);
                // newInstance needs an accessible no-argument constructor, so the stored class
                // name must name a concrete collection such as ArrayList; elements are added in
                // their JSON array order.
                resultCollection = (Collection)collectionClass.newInstance();
                JSONArray theData = jsonObject.getJSONArray(DATA_KEY);
                for (int i = 0; i < theData.length(); i++) {
                    resultCollection.add(fromJSON(theData.getJSONObject(i)));
                }
                return resultCollection;

            } else if (TYPE_ARRAY.equals(type)) { // Array
                String dataClass = jsonObject.getString(CLASS_KEY);
                Class componentType = getClassFromType(dataClass);
                JSONArray theData = jsonObject.getJSONArray(DATA_KEY);
                // For primitive component types Array.set unboxes each element, so a null element
                // makes the whole array read fail and return null.
                Object arrayData = Array.newInstance(componentType, theData.length());
                for (int i = 0; i < theData.length(); i++) {
                    Array.set(arrayData, i, fromJSON(theData.getJSONObject(i)));
                }
                return arrayData;

            } else if (TYPE_BUNDLE.equals(type)) { // Bundle
                JSONObject theDataJson = jsonObject.getJSONObject(DATA_KEY);
                Bundle bundle = new Bundle();
                Iterator<String> dataKeys = theDataJson.keys();
                while (dataKeys.hasNext()) {
                    String dataKey = dataKeys.next();
                    // Each value is itself a tagged object; only boolean, int, long, String, byte,
                    // float, short and char results are put, so values of other kinds, such as
                    // doubles, dates, arrays or nested bundles, are left out of the rebuilt
                    // Bundle.
                    Object dataItem = fromJSON(theDataJson.getJSONObject(dataKey));
                    if (dataItem instanceof Boolean) {
                        bundle.putBoolean(dataKey, (Boolean)dataItem);
                    } else if (dataItem instanceof Integer) {
                        bundle.putInt(dataKey, (Integer)dataItem);
                    } else if (dataItem instanceof Long) {
                        bundle.putLong(dataKey, (Long)dataItem);
                    } else if (dataItem instanceof String) {
                        bundle.putString(dataKey, (String)dataItem);
                    } else if (dataItem instanceof Byte) {
                        bundle.putByte(dataKey, (Byte)dataItem);
                    } else if (dataItem instanceof Float) {
                        bundle.putFloat(dataKey, (Float)dataItem);
                    } else if (dataItem instanceof Short) {
                        bundle.putShort(dataKey, (Short)dataItem);
                    } else if (dataItem instanceof Character) {
                        bundle.putChar(dataKey, (Character)dataItem);
                    }
                }
                return bundle;

            } else if (TYPE_OBJECT.equals(type)) { // Custom property object
                String dataClass = jsonObject.getString(CLASS_KEY);
                Class pojoClass = Class.forName(dataClass);
                Object instance = pojoClass.newInstance();
                JSONObject itemJson = jsonObject.getJSONObject(DATA_KEY);
                // Only fields declared on the class itself are read, not inherited ones, and the
                // key is the annotation's name or, when that is empty, the field name, matching
                // what toJSON writes.
                Field[] fields = pojoClass.getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    Field field = fields[i];
                    Property propertyAnnotation = field.getAnnotation(Property.class);
                    if (propertyAnnotation != null) {
                        String keyName = propertyAnnotation.name();
                        if (keyName.equals("")) {
                            keyName = field.getName();
                        }
                        field.setAccessible(true);
                        if (itemJson.has(keyName)) {
                            field.set(instance, fromJSON(itemJson.getJSONObject(keyName)));
                        } else {
                            // A missing key resets the field to null; for a primitive field that
                            // set throws, and the object read returns null.
                            field.set(instance, null);
                        }
                    }
                }
                return instance;
            } else { // Unknown
                return null;
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to read from JSON: " + " " + jsonObject, e);
        }
        return null;
    }

    @Override
    public JSONObject toJSON(Object object) throws JSONException {
        try {
            JSONObject result = new JSONObject();
            if (object == null) {
                return result;
            }
            // Written first so every kind carries a class; the array and bundle branches overwrite
            // it below.
            result.put(CLASS_KEY, object.getClass().getName());

            String type;
            if (object instanceof Number || object instanceof Boolean || object instanceof String) { // Standard String or numeric types
                result.put(DATA_KEY, object);
                type = TYPE_STANDARD;

            } else if (object instanceof Date) {
                // Dates are kept as epoch milliseconds, which fromJSON passes back to the Date
                // constructor.
                result.put(DATA_KEY, ((Date)object).getTime());
                type = TYPE_DATE;

            } else if (object instanceof Collection) { // Collections
                JSONArray itemArray = new JSONArray();
                Collection collection = (Collection)object;
                for (Object value : collection) {
                    itemArray.put(toJSON(value));
                }
                result.put(DATA_KEY, itemArray);
                type = TYPE_COLLECTION;

            } else if (object.getClass().isArray()) { // Arrays
                JSONArray itemArray = new JSONArray();
                int size = Array.getLength(object);
                for (int i = 0; i < size; i++) {
                    itemArray.put(toJSON(Array.get(object, i)));
                }
                result.put(DATA_KEY, itemArray);
                // Replaces the array's own class name with its component Class, whose string form
                // getClassFromType parses on read; int[] gives "int" and String[] gives "class
                // java.lang.String".
                result.put(CLASS_KEY, object.getClass().getComponentType());
                type = TYPE_ARRAY;

            } else if (object instanceof Bundle) { // Bundles
                Bundle bundle = (Bundle)object;
                JSONObject bundleJson = new JSONObject();
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    // Bundle.get returns each value boxed, so primitives reach the Number or
                    // Boolean branch of the recursive call.
                    Object bundleObject = bundle.get(key);
                    bundleJson.put(key, toJSON(bundleObject));
                }
                result.put(DATA_KEY, bundleJson);
                // getComponentType returns null for a non-array class, and putting null removes
                // the class key; fromJSON does not read it for bundles.
                result.put(CLASS_KEY, object.getClass().getComponentType());
                type = TYPE_BUNDLE;

            } else { // Must be custom property object
                // The kind tag is written here because this branch returns before the shared tag
                // line below.
                result.put(TYPE_PREFIX_KEY + DATA_KEY, TYPE_OBJECT);
                JSONObject itemJson = new JSONObject();
                Field[] fields = object.getClass().getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    Field field = fields[i];
                    Property propertyAnnotation = field.getAnnotation(Property.class);
                    if (propertyAnnotation != null) {
                        String keyString = propertyAnnotation.name();
                        if (keyString.equals("")) {
                            keyString = field.getName();
                        }
                        field.setAccessible(true);
                        Object fieldValue = field.get(object);
                        // Null fields are left out, and fromJSON sets a field with no key back to
                        // null.
                        if (fieldValue != null) {
                            itemJson.put(keyString, toJSON(fieldValue));
                        }
                    }
                }
                result.put(DATA_KEY, itemJson);
                return result;
            }

            result.put(TYPE_PREFIX_KEY + DATA_KEY, type);
            return result;
        } catch (IllegalAccessException e) {
            Logger.e(TAG, "Failed to read from JSON: " + " " + object, e);
        }
        return null;
    }
}
