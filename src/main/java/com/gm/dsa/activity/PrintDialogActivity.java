package com.gm.dsa.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Prints the HTML page named by the intent's data, under the intent's "title" extra, through the
 * system print service, then finishes.
 */
public class PrintDialogActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String title = getIntent().getStringExtra("title");
        webView = new WebView(this);
        // The print job starts only after the page has loaded, because the adapter prints whatever
        // the WebView holds at that moment. The activity reports RESULT_OK and finishes as soon as
        // the job is handed over.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                printManager.print(title, view.createPrintDocumentAdapter(title), null);
                setResult(RESULT_OK);
                finish();
            }
        });
        setContentView(webView);
        webView.loadUrl(String.valueOf(getIntent().getData()));
    }
}
