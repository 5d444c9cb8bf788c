package com.gm.dsa.rest.sdk.rest;

/**
 * Declares no calls.
 */
public interface RemoteNonGoMobileXMLService {
}
