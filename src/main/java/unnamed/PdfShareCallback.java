/*
 * Reacts to a finished PDF by hiding the dialog's progress indicator, storing the file on the
 * dialog and launching an email chooser with the file attached.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class PdfShareCallback implements PdfListener
{
    public final ObtainAuthFragment dialog;
    public final String subject;

    public PdfShareCallback(ObtainAuthFragment dialog,String message)
    {
        this.dialog=dialog;
        this.subject=message;
    }

    @Override
    public void onFileReady(File pdfFile)
    {
        this.dialog.hideProgressDialog();
        this.dialog.pdfFile=pdfFile;
        // getUriForFile needs a provider declared with the authority packageName + ".provider" and
        // a path configuration that covers the file, otherwise it throws IllegalArgumentException.
        Uri uri= FileProvider.getUriForFile(this.dialog.getContext(), this.dialog.getContext().getApplicationContext().getPackageName() + ".provider", this.dialog.pdfFile);
        Intent intent=new Intent("android.intent.action.SEND");
        this.dialog.presenter.onRetry();
        // onRetry runs first. The TO list is the single value from getPostalCode, and BCC is added
        // only when getRecipientEmails is non-null.
        intent.putExtra("android.intent.extra.EMAIL", new String[] { this.dialog.presenter.getPostalCode() });
        String[]bccList=this.dialog.presenter.getRecipientEmails();
        if(bccList!=null)
        {
            intent.putExtra("android.intent.extra.BCC", bccList);
        }
        intent.setType("text/html");
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The chooser's result returns to the dialog with request code 200.
        this.dialog.startActivityForResult(Intent.createChooser(intent,"Send email via.."), 200);
    }
}
