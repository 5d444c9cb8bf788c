package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.CancellationSignal;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import com.gm.ambassador.Launch;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.activity.PrintDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void printWritesThePageAndOpensThePrintActivity() throws Exception {
        HomeActivity activity = Launch.start();
        Intent intent = ToolbarHelper.createPrintIntent("card", "<html>card</html>", null, activity);
        assertEquals(PrintDialogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("text/html", intent.getType());
        File page = new File(activity.getFilesDir(), "email_pdf/card.html");
        assertEquals("<html>card</html>", new String(Files.readAllBytes(page.toPath()), "UTF-8"));
    }

    @Test
    public void laidOutPageIsWrittenToThePdfFile() throws Exception {
        HomeActivity activity = Launch.start();
        final File[] ready = new File[1];
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_LETTER).build();
        // Stands in for the WebView's renderer: writes fixed bytes as the document.
        PrintDocumentAdapter renderer = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes o, PrintAttributes n, CancellationSignal c, LayoutResultCallback cb, Bundle b) {
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor fd, CancellationSignal c, WriteResultCallback cb) {
                try (FileOutputStream out = new FileOutputStream(fd.getFileDescriptor())) {
                    out.write("%PDF".getBytes());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                cb.onWriteFinished(pages);
            }
        };
        File dir = new File(activity.getFilesDir(), "email_pdf");
        new PdfLayoutCallback(new PdfData(attributes), renderer, dir, "page.pdf", new PdfListener() {
            @Override
            public void onFileReady(File pdfFile) {
                ready[0] = pdfFile;
            }
        }).onLayoutFinished(null, true);
        assertEquals(new File(dir, "page.pdf").getAbsolutePath(), ready[0].getAbsolutePath());
        assertTrue(ready[0].length() == 4);
    }
}
