/*
 * Chains two PrintDocumentAdapter callbacks: layout completion starts onWrite on the same adapter,
 * and write completion calls the listener, so the listener hears of the file only after both steps
 * finish. The descriptor written into and the outputFile reported both come from the same pdfData.
 */
package unnamed;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;

/**
 * When the page's layout for print is done, writes all its pages into the PDF file named name under dir and
 * hands that file to the listener.
 */
public class PdfLayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {
    public final PdfData pdfData;
    public final PrintDocumentAdapter printAdapter;
    public final File dir;
    public final String name;
    public final PdfListener listener;

    public PdfLayoutCallback(PdfData pdfData, PrintDocumentAdapter printAdapter, File dir, String name, PdfListener listener) {
        this.pdfData = pdfData;
        this.printAdapter = printAdapter;
        this.dir = dir;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        ParcelFileDescriptor descriptor = PdfData.openDescriptor(pdfData, dir, name);
        // The file could not be opened (logged by PdfData), so there is nothing to write into.
        if (descriptor == null) {
            return;
        }
        // The CancellationSignal is created here and kept nowhere, so nothing can cancel the
        // write.
        printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor,
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // Only onWriteFinished is overridden, so the listener is called only when
                        // the write completes.
                        listener.onFileReady(pdfData.outputFile);
                    }
                });
    }
}
