/*
 * Enumerates four code categories: executive, default, supplier and miscellaneous.
 */
package unnamed;

public enum CodeCategory {
    EXECUTIVE_CODE, DEFAULT_CODE, SUPPLIER_CODE, MISC_CODE
}
