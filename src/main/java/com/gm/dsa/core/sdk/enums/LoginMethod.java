package com.gm.dsa.core.sdk.enums;

/**
 * Enumeration that defines the authentication method the user is currently using to login into
 * the DSA application.
 */
public enum LoginMethod {
	/**
	 * NONE is used when no user is logged in.
	 */
	PASSWORD, // user logged in using username and password.
	BIOMETRIC, // user logged in using biometrics.
	NONE // user is not logged in.
}
