/*
 * Binds the generic QueueManger to one process-wide RegistrationTasksQueue. Because of that, every
 * manager built by the listener or the job reads and writes the same queue.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.queue.QueueManger;

public class RegistrationQueueManger extends QueueManger{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    public static RegistrationTasksQueue rqInstance;

    public RegistrationQueueManger(Context context) {
        super(context, getRegistrationQueue(context));
    }
    
    /**
     * Synchronized lazy creation makes concurrent callers get one instance. Only the first call's
     * context is used to build it, and later contexts are ignored.
     */
    public static final synchronized RegistrationTasksQueue getRegistrationQueue(Context context) {
        if(rqInstance == null) {
            rqInstance = new RegistrationTasksQueue(context);
        }
        return rqInstance;
    }
}
