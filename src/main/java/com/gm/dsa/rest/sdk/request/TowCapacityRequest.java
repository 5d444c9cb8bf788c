/*
 * Carries a division list, left null until a caller assigns one.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.List;

public class TowCapacityRequest extends BaseRequest {
    public List<String> division;
}
