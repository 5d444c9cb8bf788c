/*
 * Holds print attributes and creates the output file for a PDF, returning a read-write descriptor
 * to it. Each createDescriptor call deletes the file from the previous call, creates outputDir if
 * needed and opens a fresh file; any failure is logged and yields null.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.util.Log;

import java.io.File;

public class PdfData {
    public File outputFile;
    public final PrintAttributes attributes;


    public PdfData(final PrintAttributes printAttributes) {
        this.attributes = printAttributes;
    }

    public static ParcelFileDescriptor openDescriptor(final PdfData pdfData, final File outputDir, final String outputName) {
        return pdfData.createDescriptor(outputDir, outputName);
    }

    public final ParcelFileDescriptor createDescriptor(final File outputDir, final String outputName) {
        if (!outputDir.exists())
            outputDir.mkdirs();

        if (outputFile != null && outputFile.exists())
            outputFile.delete();

        // The name is joined after a slash to the directory's absolute path.
        outputFile = new File(outputDir.getAbsolutePath(), ViewHelper.concatStrings("/", outputName));
        try {
            outputFile.createNewFile();
            return ParcelFileDescriptor.open(outputFile, ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (final Exception exception) {
            Log.e("PdfData", "Failed to open FileDescriptor", exception);
        }
        return null;
    }
}
