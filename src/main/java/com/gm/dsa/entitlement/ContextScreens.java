/*
 * Three integer lists, each null until assigned.
 */
package com.gm.dsa.entitlement;

import java.util.List;

public class ContextScreens {

    public List<Integer> model_details;
    public List<Integer> vehicle_locate;
    public List<Integer> vin_details;
}
