/*
 * With no fields, Gson keeps none of the Engine object's content, only whether it was present.
 */
package com.gm.dsa.rest.sdk.response.customer_jacket;

import java.io.Serializable;

public class Engine implements Serializable {
}
