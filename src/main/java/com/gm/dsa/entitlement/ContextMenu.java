/*
 * Holds one menu name with an index and an offline flag.
 */
package com.gm.dsa.entitlement;

public class ContextMenu {

    public String name;
    public int index;
    public boolean offlinemode;
}
