/*
 * Deletes files from a directory in comparator order until no more than a given number remain.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

public final class FileCleaner {
    public static final FilenameFilter ACCEPT_ALL = new FilenameFilter() {

        @Override // java.io.FilenameFilter
        public boolean accept(File file, String str) {
            return true;
        }
    };

    public static int pruneFiles(File file, int i, Comparator<File> comparator) {
        return pruneFiles(file, ACCEPT_ALL, i, comparator);
    }

    /**
     * Lists the files the filter accepts, sorts them with the comparator, deletes from the front
     * while more than i remain, and returns the count left. For example, 10 files with i = 7
     * deletes the first 3 sorted files and returns 7. A null listing, such as for a path that is
     * not a directory, returns 0.
     */
    public static int pruneFiles(File file, FilenameFilter filenameFilter, int i, Comparator<File> comparator) {
        int i2 = 0;
        File[] listFiles = file.listFiles(filenameFilter);
        if (listFiles == null) {
            return 0;
        }
        int length = listFiles.length;
        Arrays.sort(listFiles, comparator);
        int length2 = listFiles.length;
        while (true) {
            if (i2 >= length2) {
                break;
            }
            File file2 = listFiles[i2];
            if (length <= i) {
                break;
            }
            file2.delete();
            length--;
            i2++;
        }
        return length;
    }
}
