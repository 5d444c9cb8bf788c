/*
 * Serializable detail part of a FamilyFirst record: category type, subtype and group, plus payroll
 * and employee types.
 */
package com.gm.dsa.rest.sdk.response;

import java.io.Serializable;

public class FamilyFirstDetails implements Serializable {
    public String categoryType;
    public String payrollType;
    public String categorySubType;
    public String employeeType;
    public String categoryGroup;
}
