// Stand-in for the push SDK's missing part: the registration API.
package com.ibm.mce.sdk.api.registration;

import android.content.Context;

import com.ibm.mce.sdk.api.MceSdkConfiguration;

public interface RegistrationClient {
    String getAppKey(Context context);

    RegistrationDetails getRegistrationDetails(Context context);

    String getSenderId(Context context);

    void start(Context context, MceSdkConfiguration configuration);
}
