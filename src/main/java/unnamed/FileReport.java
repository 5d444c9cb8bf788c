/*
 * Wraps one file on disk as a report of the Java type. The identifier is the file name without its
 * extension, the headers are a private copy of the given map, and remove deletes the file. A file
 * of length zero gets the invalid-file headers merged into its metadata when the report is built.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A Report that is backed by a file in the file system.
 */
public class FileReport implements Report {

    public final File reportFile;
    public final Map<String, String> customMetadata;
    /**
     * Holds the same file as reportFile, built once in the constructor; getFiles hands out this
     * array itself, not a fresh one.
     */
    public final File[] file;

    public FileReport(final File file, final Map<String, String> customHeaders) {
        reportFile = file;
          this.file = new File[] {reportFile};
         // The map is copied, so later changes to the caller's map do not reach this report.
         customMetadata = new HashMap<>(customHeaders);
        // File.length returns 0 both for an empty file and for one that does not exist, so either
        // case gets the invalid-file headers.
        if (reportFile.length() == 0L) {
            customMetadata.putAll(ReportUploader.HEADER_INVALID_CLS_FILE);
        }
    }

    @Override
    public String getIdentifier() {
        String fileName = getFileName();
        // 46 is '.', so this strips the extension
        int lastPeriod = fileName.lastIndexOf(46);
        // Only the last period counts: "crash.txt" gives lastPeriod 5 and "crash", and "a.b.c"
        // gives "a.b".
        return fileName.substring(0, lastPeriod);
    }

    @Override
    public Map<String, String> getCustomHeaders() {
        // The view is read-only for callers but still reflects the internal map.
        Map<String, String> map = Collections.unmodifiableMap(customMetadata);
        return map;
    }

    @Override
    public File getFile() {
        return reportFile;
    }

    @Override
    public File[] getFiles() {
        return file;
    }

    @Override
    public String getFileName() {
        return getFile().getName();
    }

    @Override
    public Report.Type getType() {
        return Report.Type.JAVA;
    }

    @Override
    public void remove() {
        Logger logger = Fabric.getLogger();
        StringBuilder sb = ViewHelper.newStringBuilder("Removing report at ");
        String path = reportFile.getPath();
        String message = sb.append(path).toString();
        logger.isLoggable("CrashlyticsCore", 3);
        reportFile.delete();
    }
}
