package com.ibm.mce.sdk.registration;

import com.ibm.mce.sdk.api.registration.RegistrationDetails;

public class RegistrationDetailsImpl implements RegistrationDetails {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    public String channelId;

    public String userId;

    public String pushToken;

    /**
     * Constructor that initializes all instance variables
     *
     * @param channelId the channel id
     */
    public RegistrationDetailsImpl(String channelId, String userId, String pushToken) {
        super();
        this.channelId = channelId;
        this.userId = userId;
        this.pushToken = pushToken;
    }

    /**
     * Returns the stored channel id
     *
     * @return the stored channel id
     */
    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getPushToken() {
        return pushToken;
    }

    /**
     * Returns the stored user id
     *
     * @return the stored user id
     */
    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public boolean isPushRegistered() {
        // A token made only of whitespace counts as not registered, as does a null token.
        return pushToken != null && (pushToken.trim().length() > 0);
    }
}
