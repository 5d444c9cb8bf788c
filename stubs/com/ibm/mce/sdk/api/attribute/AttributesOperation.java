// Stand-in for the push SDK's missing part: an attributes update or delete.
package com.ibm.mce.sdk.api.attribute;

import java.util.List;

public interface AttributesOperation {

    enum Type { updateAttributes, deleteAttributes }

    List<String> getAttributeKeys();

    List<Attribute> getAttributes();

    Type getType();

    boolean isChannel();
}
