package unnamed;

/**
 * The purchase type of an incentive deal. Each type is matched, ignoring case, by its code or by
 * either of the two incentive-type filters that the incentives lists use to pick its deals.
 */
public enum DealType {
    FORMULA_BASED_PRICING("FORMULA_BASED_PRICING", "formula_based_pricing", "fbp"),
    PERCENT_PROGRAMS("PERCENT_PROGRAMS", "percent_programs", "pct"),
    CASH("CASH", "cash", "cash"),
    FINANCE("FINANCE", "finance", "apr"),
    LEASE("LEASE", "lease", "lse");

    public final String code;
    public final String primaryFilter;
    public final String secondaryFilter;

    DealType(String code, String primaryFilter, String secondaryFilter) {
        this.code = code;
        this.primaryFilter = primaryFilter;
        this.secondaryFilter = secondaryFilter;
    }

    /**
     * Returns null for a null or unknown value.
     */
    public static DealType fromString(String value) {
        // Null gives null rather than failing.
        if (value == null) {
            return null;
        }
        // Returns the first type, in declaration order, whose code or either filter matches. CASH
        // uses "cash" for both filters.
        for (DealType type : values()) {
            if (type.code.equalsIgnoreCase(value) || type.primaryFilter.equalsIgnoreCase(value)
                    || type.secondaryFilter.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    /**
     * from, fromValue and fromCode all behave exactly like fromString, null results included.
     */
    public static DealType from(String value) {
        return fromString(value);
    }

    public static DealType fromValue(String value) {
        return fromString(value);
    }

    public static DealType fromCode(String value) {
        return fromString(value);
    }
}
