/*
 * Empty Serializable type with no state of its own to serialize.
 */
package com.gm.dsa.core.sdk.models;

import java.io.Serializable;

public class ModelYear implements Serializable {
}
