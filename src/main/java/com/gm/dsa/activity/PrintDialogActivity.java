/*
 * Loads the page named by the intent data into a WebView that fills the screen. When the page
 * finishes loading, it hands the WebView's own print adapter to the system print manager through a
 * thin wrapper. The wrapper forwards every callback unchanged and adds one step: when the print
 * session ends, the activity reports RESULT_OK and closes. The printStarted flag links the load
 * callback to the print call, so at most one job is started per activity.
 */
package com.gm.dsa.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Prints the HTML page named by the intent's data, under the intent's "title" extra, through the
 * system print service, then finishes.
 */
public class PrintDialogActivity extends Activity {
    public WebView webView;
    /**
     * Set on the first finished load. onPageFinished can fire more than once for the same WebView,
     * and without this guard each call would queue another print job.
     */
    private boolean printStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String title = getIntent().getStringExtra("title");
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (printStarted) {
                    return;
                }
                printStarted = true;
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                final PrintDocumentAdapter adapter = view.createPrintDocumentAdapter(title);
                // The same title names both the print job and the generated document. A null
                // attributes argument leaves the print dialog's defaults in place.
                printManager.print(title, new PrintDocumentAdapter() {
                    @Override
                    public void onStart() {
                        adapter.onStart();
                    }

                    @Override
                    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                            CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                        adapter.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, extras);
                    }

                    @Override
                    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal, WriteResultCallback callback) {
                        adapter.onWrite(pages, destination, cancellationSignal, callback);
                    }

                    // The print framework calls onFinish once the session is over, whether the
                    // user printed or cancelled, so RESULT_OK is set in both cases.
                    @Override
                    public void onFinish() {
                        adapter.onFinish();
                        setResult(RESULT_OK);
                        finish();
                    }
                }, null);
            }
        });
        // The WebView stays attached as the content view while the print service draws from it.
        // The activity only finishes from onFinish.
        setContentView(webView);
        // String.valueOf turns a missing data Uri into the text "null" rather than throwing.
        webView.loadUrl(String.valueOf(getIntent().getData()));
    }
}
