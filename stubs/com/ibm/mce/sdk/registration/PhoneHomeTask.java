// Stand-in for the push SDK's missing part: the repeating phone-home task.
package com.ibm.mce.sdk.registration;

import com.ibm.mce.sdk.task.MceSdkRepeatingTask;

public class PhoneHomeTask extends MceSdkRepeatingTask {

    public static final PhoneHomeTask INSTANCE = new PhoneHomeTask();

    public PhoneHomeTask() {
        super(new PhoneHomeIntentService(), new PhoneHomeJob());
    }

    public static PhoneHomeTask getInstance() {
        return INSTANCE;
    }
}
