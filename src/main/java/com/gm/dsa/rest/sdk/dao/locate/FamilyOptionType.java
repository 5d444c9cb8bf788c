package com.gm.dsa.rest.sdk.dao.locate;

/**
 * Option families keyed by three-letter code. UNKNOWN is what find returns when no code matches.
 */
public enum FamilyOptionType {
    UNKNOWN("", ""),

    // Color
    COLOR("CCK", "Color"),                     // CCK
    PRIMARY_COLOR("CCU", "Primary Color"),                    // CCU

    // Interior
    TRIM("TRM", "Trim Combination"),                             // TRM
    INTERIOR_TRIM_CONFIG("ITC", "Interior Trim Config"),               // ITC
    INTERIOR_TRIM("CCM", "Interior Trim"),                      // CCM

    // Technical
    TRANSMISSION("TRN", "Transmission"),                         // TRN
    MERCH_TRANSMISSION("MTC", "Merchandised Transmission"),      // MTC
    ENGINE("ENG", "Engine"),                              // ENG
    PEG("SPP", "Package"),                                   // SPP
    AXLE_RATIO("RAT", "Axle Ratio"),                            // RAT
    /**
     * Has the same description as AXLE_RATIO but a different code.
     */
    AXLE_RATIO_2("RAX", "Axle Ratio"),                            // RAX

    // Wheels
    WHEEL("WHL", "Wheel"),                               // WHL
    WHEEL_FRONT("WHF", "Front Wheels"),                         // WHF
    WHEEL_REAR("WHR", "Rear Wheels"),                          // WHR

    // Radio
    RADIO("RDO", "Radio"),                               // RDO

    // Sunroof
    SUNROOF("RDC", "Sunroof"); // RDC

    public String code;
    public String description;

    /**
     * Private constructor
     *
     * @param code        the option code for this option.
     * @param description the description of this option.
     */
    FamilyOptionType(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Matches codes ignoring case and returns the first match in declaration order. A null or
     * unmatched value gives UNKNOWN.
     */
    public static FamilyOptionType find(String value) {
        for (FamilyOptionType option : FamilyOptionType.values()) {
            if (option.getCode().equalsIgnoreCase(value)) return option;
        }
        return UNKNOWN;
    }

    /**
     * Public accessor for this option's code value.
     *
     * @return a string representing the code value.
     */
    public String getCode() {
        return code;
    }

    /**
     * Public accessor for this option's description.
     *
     * @return a string representing the description.
     */
    public String getDescription() {
        return description;
    }
}
