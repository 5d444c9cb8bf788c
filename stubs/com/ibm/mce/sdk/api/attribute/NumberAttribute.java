// Stand-in for the push SDK's missing part: a number attribute.
package com.ibm.mce.sdk.api.attribute;

public class NumberAttribute extends Attribute {

    public NumberAttribute(String key, Number value) {
        super(key, value);
    }

    @Override
    public String getType() {
        return "number";
    }
}
