package unnamed;

/**
 * A check cell of a compare row: the vehicle has the option or not.
 */
public enum CompareCell {
    TRUE, FALSE;

    public boolean isIncluded() {
        // Only TRUE means included; FALSE shows the option as missing.
        return this == TRUE;
    }
}
