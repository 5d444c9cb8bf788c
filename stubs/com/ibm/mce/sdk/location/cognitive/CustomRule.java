// Stand-in for the push SDK's missing part: one rule of a custom location: a measured parameter compared with a threshold, within a delta.
package com.ibm.mce.sdk.location.cognitive;

public class CustomRule {

    public final String locationId;
    public final String parameter;
    public final double value;
    public final String operator;
    public final double delta;

    public CustomRule(String locationId, String parameter, double value, String operator, double delta) {
        this.locationId = locationId;
        this.parameter = parameter;
        this.value = value;
        this.operator = operator;
        this.delta = delta;
    }

    public boolean matches(double measured) {
        if ("<".equals(operator) || "lt".equals(operator)) return measured < value + delta;
        if ("<=".equals(operator) || "le".equals(operator)) return measured <= value + delta;
        if (">".equals(operator) || "gt".equals(operator)) return measured > value - delta;
        if (">=".equals(operator) || "ge".equals(operator)) return measured >= value - delta;
        return Math.abs(measured - value) <= delta;
    }
}
