/*
 * Three screen kinds; the constructor has no body.
 */
package com.gm.dsa.entitlement;

public enum ContextMenuType {

    MODEL_DETAILS, VEHICLE_LOCATE, VIN_DETAILS;

    ContextMenuType() {

    }
}
