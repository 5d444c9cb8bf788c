package com.gm.dsa.rest.sdk.request;

//Base class for Headers
public class HeaderRequest {
}
