// Stand-in for the push SDK's missing part: a named attribute value.
package com.ibm.mce.sdk.api.attribute;

public abstract class Attribute {

    public final String key;
    public final Object value;

    public Attribute(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public abstract String getType();

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
