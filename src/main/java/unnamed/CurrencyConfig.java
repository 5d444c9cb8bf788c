package unnamed;

/**
 * How currency amounts are shown: whole units, as the deal and incentive formats show them.
 */
public class CurrencyConfig {
    /**
     * Decimal places shown; 0 means whole units, e.g. 1234 rather than 1234.00.
     */
    public static final int decimal = 0;
}
