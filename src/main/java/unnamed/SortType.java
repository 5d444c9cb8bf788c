package unnamed;

/**
 * The VIN incentives sort choices, in the order of IncentiveSorter's sorts; the ordinal is the sort key.
 */
public enum SortType {
    TermRange, InterestRate, Cash, ResidualRate, EndDate, FinancialProvider, StartDate, ProgramNumber, ProgramName,
    Code, Type, WaiveFirstMonth, WaiveSecurityDeposit;

    /**
     * Each array holds all constants in declaration order; values() gives a new array on every
     * call.
     */
    public static final SortType[] dealCardValues = values();
    public static final SortType[] stackableValues = values();
}
