package com.gm.dsa.rest.sdk.dao.locate;

/**
 * Selling source codes paired with their brand descriptions. The constant names are SSC_ followed
 * by the code.
 */
public enum SellingSourceCode {

    SSC_11("11", "Buick"),
    SSC_12("12", "Cadillac"),
    SSC_13("13", "Chevrolet"),
    SSC_48("48", "GMC"),
    SSC_14("14", "Buick, Cadillac, Chevrolet, GMC");

    public String code;
    public String description;

    /**
     * Private constructor
     *
     * @param code        the selling source code.
     * @param description the description of this selling source.
     */
    SellingSourceCode(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Builds the constant name from the value, so it must match the case exactly. valueOf throws
     * IllegalArgumentException when no constant matches and NullPointerException on a null name.
     */
    public static SellingSourceCode find(String value) {
        return SellingSourceCode.valueOf("SSC_" + value);
    }

    /**
     * Public accessor for this selling source's code value.
     *
     * @return a string representing the code value.
     */
    public String getCode() {
        return code;
    }

    /**
     * Public accessor for this selling source's description.
     *
     * @return a string representing the description.
     */
    public String getDescription() {
        return description;
    }
}
