/*
 * Completes the incentives e-mail once its second PDF is written. It hides the progress dialog,
 * adds the file to the owner dialog's attachments, appends content URIs for all attachments, and
 * launches the owner's e-mail intent with request code 200. The URI list is attached as
 * EXTRA_STREAM only when it is non-empty.
 */
package unnamed;

import android.content.Intent;

import java.io.File;

public class VinPdfCallback implements PdfListener {
    public final PdfIntentCallback owner;

    public VinPdfCallback(PdfIntentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFileReady(File file) {
        owner.dialog.hideProgressDialog();
        owner.dialog.attachedFiles.add(file);
        owner.dialog.addFileUris(owner.dialog.attachedFiles, owner.dialog.attachedUris);
        if (!owner.dialog.attachedUris.isEmpty()) {
            owner.emailIntent.putExtra(Intent.EXTRA_STREAM, owner.dialog.attachedUris);
            owner.dialog.startActivityForResult(owner.emailIntent, 200);
        } else {
            owner.dialog.startActivityForResult(owner.emailIntent, 200);
        }
    }
}
