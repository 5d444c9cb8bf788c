/*
 * Base activity giving network and screen-size checks plus an HTML-to-PDF routine. printToPdf
 * loads the HTML into an offscreen WebView, and once the page finishes it lays the page out
 * through the WebView's print adapter, handing the rest to PdfLayoutCallback with the target file
 * and listener. A main-frame load error, a renderer crash or a page that has not finished within
 * one second drops the WebView and starts the whole routine again, with the shared pageLoaded flag
 * and a Handler timeout tracking the current attempt.
 */
package com.gm.dsa.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.print.PrintDocumentAdapter;
import android.view.WindowManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gm.dsa.sidemenu.NavigationActivity;

import java.io.File;

import unnamed.FeedbackDialogFragment;
import unnamed.PdfData;
import unnamed.PdfLayoutCallback;
import unnamed.PdfListener;

public abstract class BaseActivity extends NavigationActivity {

    public FeedbackDialogFragment dialog;
    /**
     * Chooses loadDataWithBaseURL over loadData for the next print; onPageFinished resets it to
     * false, so it applies to one successful load.
     */
    public boolean useBaseUrl;
    public boolean pageLoaded;
    /**
     * Must be set before printToPdf runs, as the offscreen WebView is built with it.
     */
    public Context context;

    public FeedbackDialogFragment getDialog() {
        return dialog;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, meaning a null NetworkInfo, counts as not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public boolean isXLargeScreen(){
        // Masks out the size bits of screenLayout; only the XLARGE bucket answers true, LARGE and
        // smaller answer false.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE)
        {
            // on an extra large screen device ...
            return true;
        }

        return false;
    }

    public void setDialog(FeedbackDialogFragment dialog) {
        this.dialog = dialog;
    }
    public void setUseBaseUrl(boolean useBaseUrl) {
        this.useBaseUrl = useBaseUrl;
    }

    public void printToPdf(PdfData pdfData, String htmlPrefix, String pageResult, final File file, final PdfListener listener) {

        // pageLoaded is shared by all attempts and reset here, so each retry starts as not loaded.
        pageLoaded = false;
        final WebView webView = new WebView(context);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);

        // The Handler binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Timeout path: if onPageFinished has not run within 1000 ms, this WebView is
                // destroyed and a fresh attempt arms its own timeout.
                if (!pageLoaded){
                    webView.destroy();
                    printToPdf(pdfData, htmlPrefix, pageResult, file, listener);
                }
            }
        };

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = pdfData.attributes.getMediaSize().getWidthMils();
        lp.height = pdfData.attributes.getMediaSize().getHeightMils();
        lp.verticalMargin = pdfData.attributes.getMinMargins().getTopMils();
        lp.horizontalMargin = pdfData.attributes.getMinMargins().getLeftMils();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                useBaseUrl = false;
                // Marking the page loaded and removing the timeout stops this attempt from being
                // retried.
                pageLoaded = true;
                handler.removeCallbacks(runnable);
                // The print job is named after htmlPrefix and the PDF file name is htmlPrefix plus
                // .pdf, e.g. "report" gives report.pdf.
                PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter(htmlPrefix);
                printAdapter.onLayout(null, pdfData.attributes, null,
                        new PdfLayoutCallback(pdfData, printAdapter, file, htmlPrefix + ".pdf", listener), null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // Every branch below does the same: cancel this attempt's timeout, destroy the
                // dead view and start over.
                handler.removeCallbacks(runnable);
                view.destroy();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if(detail.didCrash()){
                        printToPdf(pdfData, htmlPrefix, pageResult, file, listener);
                    }
                    else{
                        printToPdf(pdfData, htmlPrefix, pageResult, file, listener);
                    }
                } else{
                    printToPdf(pdfData, htmlPrefix, pageResult, file, listener);
                }
                // Returning true keeps the app alive; the dead WebView has been destroyed above.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // An error loading the page itself starts a new attempt after this WebView and its
                // timeout are dropped; a failed subresource (an image) still lets the page finish.
                if (!req.isForMainFrame()) {
                    return;
                }
                handler.removeCallbacks(runnable);
                view.destroy();
                printToPdf(pdfData, htmlPrefix, pageResult, file, listener);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Keep the renderer at important priority, also while not visible
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false);
        }

        if(useBaseUrl){
            webView.loadDataWithBaseURL("", pageResult, "text/HTML", "UTF-8", "");
        }else{
            webView.loadData(pageResult, "text/HTML", "UTF-8");
        }


        // Armed after the load starts; onPageFinished, onRenderProcessGone or a main-frame
        // onReceivedError removes it if one of them runs first.
        handler.postDelayed(runnable, 1000);
    }
}
