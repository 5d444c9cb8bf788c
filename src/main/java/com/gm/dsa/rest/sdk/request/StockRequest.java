/*
 * Plain holder for a stock number, bac and cookie, all public.
 */
package com.gm.dsa.rest.sdk.request;

public class StockRequest extends BaseRequest {
    public String stockNo;
    public String bac;
    public String cookie;
}
