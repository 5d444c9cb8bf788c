/*
 * Finishes a step of the e-mail share once a PDF has been written. The file is added to the
 * dialog's attachments. Then either a second PDF with the custom content is rendered and chained
 * to a VinPdfCallback that sends, or the attachments become content URIs and the e-mail intent is
 * launched with request code 200.
 */
package unnamed;

import android.content.Intent;
import android.print.PrintAttributes;

import java.io.File;

public class PdfIntentCallback implements PdfListener {
    public final ShareDialogFragment dialog;
    public final Intent emailIntent;

    public final PrintAttributes printAttributes;
    public final String bodyPrefix;
    public final File pdfDir;

    public PdfIntentCallback(ShareDialogFragment dialog, Intent emailIntent,
                             PrintAttributes printAttributes,
                             String bodyPrefix,
                             File pdfDir) {
        this.dialog = dialog;
        this.emailIntent = emailIntent;
        this.printAttributes = printAttributes;
        this.bodyPrefix = bodyPrefix;
        this.pdfDir = pdfDir;
    }

    @Override
    public void onFileReady(File file) {
        dialog.attachedFiles.add(file);
        // Incentives get a second PDF with the custom content
        if (dialog.screenType == CategoryType.VIN_INCENTIVES && (!dialog.presenter.hasShareItem(CategoryType.VIN_INCENTIVES)
                || (!StringUtils.isNullOrEmpty(dialog.customContent) && !StringUtils.isNullOrEmpty(dialog.webContent)))) {
            // Reached on the incentives screen when incentives aren't a selected item, or when
            // custom and web content both exist. bodyPrefix is the image HTML that
            // buildEmailIntent builds.
            dialog.createPdfFromData(
                    new PdfData(printAttributes),
                    dialog.subject, bodyPrefix + dialog.customContent,
                    pdfDir,
                    new VinPdfCallback(this));
        } else {
            dialog.hideProgressDialog();
            dialog.addFileUris(dialog.attachedFiles, dialog.attachedUris);
            emailIntent.putExtra(Intent.EXTRA_STREAM, dialog.attachedUris);
            dialog.startActivityForResult(emailIntent, 200);
        }
    }
}
