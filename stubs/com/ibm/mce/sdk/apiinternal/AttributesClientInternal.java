// Stand-in for the push SDK's missing part: the attributes calls that run at once.
package com.ibm.mce.sdk.apiinternal;

import android.content.Context;

import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.attribute.Attribute;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;

public interface AttributesClientInternal {
    OperationResult deleteAttributesNow(Context context, List<String> keys, boolean isChannel, boolean waitForRegistration) throws JSONException, IOException;

    OperationResult setAttributesNow(Context context, List<Attribute> attributes, boolean isChannel, boolean overrideUpsert, boolean waitForRegistration) throws JSONException, IOException;
}
