/*
 * Inherits every AuthKeyResponseObject field unchanged and adds only the BaseResponse marker.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

public class FamilyFirstAuthKeyResponse extends AuthKeyResponseObject implements BaseResponse {
}
