/*
 * Maps a byte size to a category from 1 to 5 using thresholds of 1, 5, 50 and 100 MiB.
 */
package unnamed;

public class FileSizeCategorizer implements SizeCategoryProvider {

    private static final long[] SIZE_THRESHOLDS = new long[]{1048576, 5242880, 52428800, 104857600};

    public int getSizeCategory(int id, String name, String path, long size) {
        for (int i = 0; i < SIZE_THRESHOLDS.length; i++) {
            // The first threshold strictly above size wins: 3,000,000 bytes fails the 1 MiB test
            // and passes 5 MiB, giving 2, while 100 MiB or more falls through to 5.
            if (size < SIZE_THRESHOLDS[i]) {
                return i + 1;
            }
        }
        return SIZE_THRESHOLDS.length + 1;
    }
}
