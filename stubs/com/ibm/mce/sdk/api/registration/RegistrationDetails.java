// Stand-in for the push SDK's missing part: the device's registration with the push service.
package com.ibm.mce.sdk.api.registration;

public interface RegistrationDetails {
    String getChannelId();

    String getPushToken();

    String getUserId();

    boolean isPushRegistered();
}
