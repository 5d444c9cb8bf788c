/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.gm.dsa.rest.sdk.response;

public class SDKResponse {
}
