/*
 * Two-value enum, DEFAULT or NONE, with an explicit no-argument constructor that does nothing.
 */
package com.gm.dsa.rest.sdk.dao.locate;

public enum OptionDescriptionType {
    DEFAULT,
    NONE;

    OptionDescriptionType() {
    }
}
