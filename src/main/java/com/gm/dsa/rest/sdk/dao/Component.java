/*
 * Serializable model of a component name and its list of defect type strings. The getters and
 * setters read and write the same public fields, so direct access and accessors always see the
 * same values.
 */
package com.gm.dsa.rest.sdk.dao;

import com.gm.dsa.rest.sdk.response.BaseModelObject;

import java.io.Serializable;
import java.util.ArrayList;

public class Component implements BaseModelObject, Serializable{

    public String componentName;

    public ArrayList<String> defectTypes;

    public String getComponentName()
    {
        return componentName;
    }

    public ArrayList<String> getDefectTypes()
    {
        return defectTypes;
    }

    public void setComponentName(String name) {
        this.componentName = name;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getDefectTypes.
     */
    public void setDefectTypes(ArrayList<String> types) {
        this.defectTypes = types;
    }
}
