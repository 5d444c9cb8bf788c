/*
 * Shows one incentive's PDF full screen inside a WebView and reports its own dismissal to a
 * registered listener. newInstance stores the incentive's program number and a language as
 * arguments. onCreateView wires the Done button and the WebView. The WebView loads a URL that
 * getPdfUri builds from string resources, the URL-encoded query parameters, and a base URI picked
 * by a pre-production check. While the dialog is resumed, the host activity is held in portrait;
 * onStop releases that.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.BaseDialogFragment;
import unnamed.Incentive;
import unnamed.LayoutResources2;
import unnamed.ParcelReader;
import unnamed.StringResources3;
import unnamed.ViewIds6;

public class VinIncentivesDetailPDFDialogFragment extends BaseDialogFragment {

   public static final String TAG = "VinIncentivesDetailPDFD";

   /**
    * Optional. When it is set, it is told of every dismissal after the base class has handled it;
    * when it is null, dismissal notifies no one.
    */
   public IncentivePDFDismissListener incentivePDFDismissListener;

   /**
    * Only the program number and the language are kept, as string arguments. Fragment arguments
    * survive re-creation, so getPdfUri can read them back after a configuration change.
    */
   public static VinIncentivesDetailPDFDialogFragment newInstance(Incentive incentive, String language) {
      VinIncentivesDetailPDFDialogFragment fragment = new VinIncentivesDetailPDFDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putString("programNumber", incentive.programNumber);
      bundle.putString("language", language);
      fragment.setArguments(bundle);
      return fragment;
   }

   /**
    * VinIncentivesFragment registers itself here so that it can rebuild its toolbar when this
    * dialog closes.
    */
   public void setCallBack(IncentivePDFDismissListener incentivePDFDismissListener) {
      this.incentivePDFDismissListener = incentivePDFDismissListener;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Set full screen dialog.
      setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflate the layout for this fragment.
      View rootView = inflater.inflate(LayoutResources2.vin_incentive_details, container, false);

      // Initialize the Done button.
      initializeDoneButton((TextView) rootView.findViewById(ViewIds6.vin_incentive_details_done_button));

      // Initialize the view.
      initializeWebView((WebView) rootView.findViewById(ViewIds6.vin_incentive_details_webview));

      return rootView;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      if (incentivePDFDismissListener != null) {
         incentivePDFDismissListener.onDismiss(dialog);
      }
   }

   @Override
   public void onResume() {
      // Portrait is forced only between onResume and onStop. Both casts assume the host activity
      // is a HomeActivity.
      super.onResume();
      ((HomeActivity) getActivity()).setForcePortrait(true);
   }

   @Override
   public void onStop() {
      super.onStop();
      ((HomeActivity) getActivity()).setForcePortrait(false);
   }

   /**
    * Initializes the Done button.
    *
    * @param doneButton Done button.
    */
   private void initializeDoneButton(TextView doneButton) {
      doneButton.setOnClickListener(new CloseClickListener());
   }

   /**
    * Constructs the incentive details URI and sets the web view's web view client and the web view's URI.
    *
    * @param webView Web view.
    */
   @SuppressLint("SetJavaScriptEnabled")
   private void initializeWebView(WebView webView) {
      // Enable Javascript.
      WebSettings webSettings = webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      // Set web view's web view client.
      webView.setWebViewClient(new WebViewClient() {

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link followed inside the page loads in this same WebView. Returning true keeps the
            // system from opening it in another app.
            view.loadUrl(url);

            // Return true to indicate that the host application wishes to
            // handle the url itself.
            return true;
         }

         @Override
         public void onPageFinished(WebView view, String url) {
         }

         @Override
         public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
         }
      });

      // Construct the incentive details URL.
      String pdfUri = getPdfUri();
      // Load the incentive details URl.
      webView.loadUrl(pdfUri);
   }

   /**
    * @return The incentive details PDF URI.
    */
   private String getPdfUri() {
      // Extract program number and language from arguments.
      Bundle args = getArguments();
      // A missing argument becomes an empty string, so formatting still succeeds and produces
      // parameters with empty values.
      String programNumber = args.getString("programNumber", "");
      String language = args.getString("language", "");
      String incentivePdfUri = "";
      String encodedQueryParameters = "";
      try {
         // The formatted parameter string is URL-encoded as UTF-8, so reserved characters become
         // escapes. For example, a program number "12 AB" is appended as "12+AB". If encoding
         // throws, the parameters stay empty and only the viewer prefix plus base URI is returned.
         encodedQueryParameters = URLEncoder.encode(
                  getString(StringResources3.incentive_pdf_query_params, programNumber, language),
                  "utf-8"
         );
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }
      // The same viewer prefix and encoded parameters are used either way. Only the base URI
      // resource differs between the pre-production and production builds.
      if (ParcelReader.isPreProduction(getContext(), getContext().getPackageManager())) {
         incentivePdfUri = getString(StringResources3.google_drive_pdf_viewer) + getString(StringResources3.incentive_details_webview_pre_prod_base_uri) + encodedQueryParameters;
      } else {
         incentivePdfUri = getString(StringResources3.google_drive_pdf_viewer) + getString(StringResources3.incentive_details_webview_prod_base_uri) + encodedQueryParameters;
      }
      return incentivePdfUri;
   }

   /**
    * OnClickListener which dismisses this dialog.
    */
   public class CloseClickListener implements View.OnClickListener {

      @Override
      public void onClick(View view) {
         // Dismissing here also runs onDismiss, which notifies the registered listener.
         dismiss();
      }
   }
}
