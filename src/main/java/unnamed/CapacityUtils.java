/*
 * Returns 8 for any n up to 4, otherwise twice n, so 5 gives 10.
 */
package unnamed;

public final class CapacityUtils {
    public static int calculateCapacity(int n) {
        if (n <= 4) {
            return 8;
        }
        return n * 2;
    }
}
