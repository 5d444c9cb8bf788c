// Stand-in for the push SDK's missing part: the attributes API.
package com.ibm.mce.sdk.api.attribute;

import android.content.Context;

import com.ibm.mce.sdk.api.OperationCallback;

import java.util.List;

public interface AttributesClient {
    void deleteChannelAttributes(Context context, List<String> keys, OperationCallback<AttributesOperation> callback);

    void deleteUserAttributes(Context context, List<String> keys, OperationCallback<AttributesOperation> callback);

    void setUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback);

    void updateChannelAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback);

    void updateUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback);
}
