/*
 * Carries a SessionInfo; user is null until a caller assigns it.
 */
package com.gm.dsa.core.sdk.event;

import unnamed.SessionInfo;

public class LoginSuccessEvent {
    public SessionInfo user;

}
