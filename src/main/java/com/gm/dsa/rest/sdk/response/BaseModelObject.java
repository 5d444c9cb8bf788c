/*
 * Empty marker interface: it declares no methods and adds no behavior.
 */
package com.gm.dsa.rest.sdk.response;

public interface BaseModelObject {
}
