/*
 * Two ways to deliver a share: by e-mail or by printing.
 */
package unnamed;

public enum ShareMethod {
    EMAIL, PRINT
}
