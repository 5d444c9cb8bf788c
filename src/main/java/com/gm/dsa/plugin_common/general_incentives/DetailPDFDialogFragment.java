/*
 * Full-screen dialog that shows an incentive program's PDF in a WebView. newInstance stores the
 * program number and language as arguments. onCreateView inflates the layout, wires the done
 * button to dismiss, and points the WebView at a URL that getPdfUri builds from those arguments.
 * While resumed it asks the host HomeActivity to force portrait and releases that request on stop,
 * so it must be shown from a HomeActivity.
 */
package com.gm.dsa.plugin_common.general_incentives;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.ActivityHelper;
import unnamed.BaseDialogFragment;
import unnamed.ViewIds6;
import unnamed.Incentive;
import unnamed.LayoutRes;
import unnamed.StringRes;

public class DetailPDFDialogFragment extends BaseDialogFragment {
    public static final String TAG = "GenIncentivesDetailPDFD";


    public static DetailPDFDialogFragment newInstance(Incentive incentive, String language) {
        DetailPDFDialogFragment idf = new DetailPDFDialogFragment();

        Bundle bundle = new Bundle();
        // Only the incentive's program number is kept, so the dialog can be rebuilt from its
        // arguments alone.
        bundle.putString("programNumber", incentive.programNumber);
        bundle.putString("language", language);
        idf.setArguments(bundle);

        return idf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(LayoutRes.gen_incentive_details, container, false);

        initializeDoneButton((TextView) result.findViewById(ViewIds6.vin_incentive_details_done_button));
        initializeWebView((WebView) result.findViewById(ViewIds6.vin_incentive_details_webview));

        return result;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initializeWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);

        // Loading the URL in the same view and returning true keeps every followed link inside
        // this dialog instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        webView.loadUrl(getPdfUri());
    }

    private String getPdfUri() {
        Bundle arguments = getArguments();
        // Missing arguments fall back to empty strings, which still yield a URL, only with an
        // empty program number or language.
        String programNumber = arguments.getString("programNumber", "");
        String language = arguments.getString("language", "");
        String params = "";

        try {
            // The whole formatted query is encoded, so its separators are escaped and it is
            // appended as one value after the base URI; for example "=" becomes "%3D". UTF-8 is a
            // charset every Java platform must support, so the catch path, which would leave
            // params empty, is not reached in practice.
            params = URLEncoder.encode(getString(StringRes.incentive_pdf_query_params, programNumber, language), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The viewer prefix is the same in both branches; only the base URI differs between
        // pre-production and production builds.
        if (ActivityHelper.isPreProduction(getContext(), getContext().getPackageManager())) {
            return getString(StringRes.google_drive_pdf_viewer)
                    + getString(StringRes.incentive_details_webview_pre_prod_base_uri)
                    + params;
        } else {
            return getString(StringRes.google_drive_pdf_viewer)
                    + getString(StringRes.incentive_details_webview_prod_base_uri)
                    + params;
        }
    }

    private void initializeDoneButton(TextView doneButton) {
        doneButton.setOnClickListener(new DismissClickListener());
    }

    public class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        // Paired with onStop, so the portrait lock lasts only while this dialog is on screen.
        super.onResume();
        ((HomeActivity) getActivity()).setForcePortrait(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((HomeActivity) getActivity()).setForcePortrait(false);
    }

}
