// Stand-in for the push SDK's missing part: a text attribute.
package com.ibm.mce.sdk.api.attribute;

public class StringAttribute extends Attribute {

    public StringAttribute(String key, String value) {
        super(key, value);
    }

    @Override
    public String getType() {
        return "string";
    }
}
