/*
 * Empty class with no fields or behavior; it only supplies the type.
 */
package com.gm.dsa.core.sdk.models;

public class Model {

}
