/*
 * Fragment that shows a media file's path in a WebView and shares it by email. It wires its own
 * dependencies in onCreateView, which must run before any share call, since that is where
 * turboDatasource, the presenter and mediaFile are set. Non-GIF files are shared through a locally
 * built SEND_MULTIPLE intent, GIF files are handed to the presenter, and shareWithEvent builds a
 * similar intent from a downloaded file named by a binary event.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gm.dsa.core.sdk.enums.MIMEType;
import com.gm.dsa.core.sdk.event.DCMBinaryEvent;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public class MediaFileFragment extends BaseToolbarFragment implements MediaFilePresenter.MediaFileView {

   /**
    * Read from the fragment arguments in onCreateView; it is never null after that, since a
    * missing entry is replaced by an empty instance.
    */
   public MediaFileDAO mediaFile;
   public WebView webView;
   /**
    * Stored in onAttach and used by both share paths for resources, files and provider URIs.
    */
   public Context context;
   public MediaFilePresenter presenter;

   @Override
   public void share() {
      // Only non-GIF files are shared here; GIF files go to the presenter in the else branch.
      if (!mediaFile.fileType.equals(MIMEType.GIF.getFileType())) {
         Vehicle selectedVehicle = turboDatasource.selectedVehicle;
         StringBuilder vehicleBuilder = new StringBuilder();
         // Subject line built as "modelYear DIVISION bodyStyle", for example 2020, "abc" and
         // "Coupe" give "2020 ABC Coupe".
         String vehicle = vehicleBuilder.append(selectedVehicle.modelYear).append(" ")
               .append(selectedVehicle.division.toUpperCase()).append(" ").append(selectedVehicle.bodyStyle).toString();
         StringBuilder headerBuilder = new StringBuilder();
         String header = HtmlBuilder.appendStringResource(context, R.string.common_share_emailHeader, headerBuilder, "<br><br>");
         StringBuilder body;
         // body and bodyBuilder name the same builder, so text appended through either ends up in
         // one message body.
         StringBuilder bodyBuilder = body = new StringBuilder();
         body.append(vehicle);
         body.append("<br><br>");
         // The vehicle image is attached only when it was saved: the image loader may never have loaded it.
         File vehicleUrl = ToolbarHelper.saveImageFile(selectedVehicle.vehicleUrl, context, vehicle);
         ArrayList<Uri> uris = new ArrayList<>();
         if (vehicleUrl != null) {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app or getUriForFile fails.
            uris.add(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", vehicleUrl));
         }
         Intent decorate;
         // Plain-text files add a documents label, the file name and its upper-cased extension,
         // and the file path to the body; other types attach the file itself instead.
         if (mediaFile.fileType.equalsIgnoreCase(MIMEType.TEXT_PLAIN.getFileType())) {
            bodyBuilder.append("<br>");
            HtmlBuilder.appendResourceString(context, R.string.common_share_documentsLabel, bodyBuilder, "<br><br>");
            // "manual.txt" gives "manual: TXT"; a name without a dot is shown whole with an empty type.
            body = bodyBuilder.append(mediaFile.fileName.indexOf(".") < 0 ? mediaFile.fileName : mediaFile.fileName.substring(0, mediaFile.fileName.indexOf("."))).append(": ");
            body.append((mediaFile.fileName.indexOf(".") < 0 ? "" : mediaFile.fileName.substring(mediaFile.fileName.indexOf(".") + 1)).toUpperCase());
            body.append("<br>").append(mediaFile.filePath);
            decorate = new Intent("android.intent.action.SEND_MULTIPLE");
            decorate.setType(MIMEType.PNG.getFileType());
            // Each setType replaces the previous one, so the type left on the intent is the
            // TEXT_PLAIN one.
            decorate.setType(MIMEType.TEXT_PLAIN.getFileType());
            // The datasource is flagged as sending an email before the chooser is shown.
            turboDatasource.setEmailBeingSent(true);
            decorate.putExtra(Intent.EXTRA_SUBJECT, vehicle);
            // Html.fromHtml turns the "<br>" separators in header and body into line breaks in the
            // email text.
            decorate.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(header + body.toString()));
            // The stream extra is added only when at least one URI exists, which here can only be
            // the vehicle image.
            if (!uris         .isEmpty()) {
               decorate.putExtra(Intent.EXTRA_STREAM, uris);
            }
         } else {
            // The variable is reused to hold the saved copy of the media file, named with its own
            // file name and type.
            vehicleUrl = ToolbarHelper.saveImageFileWithExtension(mediaFile.filePath, context, mediaFile.fileName, mediaFile.fileType);
            // When saving returned null, requireNonNull throws, and the catch leaves the media
            // file unattached while the rest of the message is still sent.
            try {
               uris.add(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",
                     Objects.requireNonNull(vehicleUrl)));
            } catch (NullPointerException e) {
            }
            decorate = new Intent("android.intent.action.SEND_MULTIPLE");
            decorate.setType("image/*");
            decorate.setType(MIMEType.TEXT_PLAIN.getFileType());
            turboDatasource.setEmailBeingSent(true);
            decorate.putExtra(Intent.EXTRA_SUBJECT, vehicle);
            decorate.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(header + bodyBuilder.toString()));
            if (!uris.isEmpty()) {
               decorate.putExtra(Intent.EXTRA_STREAM, uris);
            }
         }
         // The chooser has an empty title.
         startActivity(Intent.createChooser(decorate, ""));
      } else {
         presenter.shareMediaFile(mediaFile);
      }
   }

   @Override
   public void onBinaryEvent(DCMBinaryEvent dcmBinaryEvent) {
      shareWithEvent(dcmBinaryEvent);
   }

   /**
    * Builds the same subject and body as share, then attaches the saved vehicle image and the
    * event's file from "downloads", and starts the intent directly without a chooser.
    */
   public void shareWithEvent(DCMBinaryEvent dcmBinaryEvent) {
      Vehicle selectedVehicle = turboDatasource.selectedVehicle;
      StringBuilder vehicleBuilder = new StringBuilder();
      String vehicle = vehicleBuilder.append(selectedVehicle.modelYear).append(" ")
            .append(selectedVehicle.division.toUpperCase()).append(" ").append(selectedVehicle.bodyStyle).toString();
      StringBuilder headerBuilder = new StringBuilder();
      String header = HtmlBuilder.appendStringResource(context, R.string.common_share_emailHeader, headerBuilder, "<br><br>");
      StringBuilder bodyBuilder = new StringBuilder();
      bodyBuilder.append(vehicle).append("<br><br>");
      ArrayList<Uri> uris = new ArrayList<>();
      Uri uri;
      File vehicleUrl = ToolbarHelper.saveImageFile(selectedVehicle.vehicleUrl, context, vehicle);
      if (vehicleUrl != null) {
         uris.add(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", vehicleUrl));
      }
      // If resolving the event's file throws NullPointerException, only the vehicle image, if any,
      // is attached.
      try {
         uri = getFileUri(context, dcmBinaryEvent.filename, "downloads");
         uris.add(uri);
      } catch (NullPointerException e) {
      }
      Intent decorate = new Intent("android.intent.action.SEND_MULTIPLE");
      decorate.setType(MIMEType.PNG.getFileType());
      if (uris       .size() > 1) {
         decorate.setType(MIMEType.GIF.getFileType());
      }
      // This last setType replaces both earlier ones, so with one URI or two the intent's type is
      // the TEXT_PLAIN one.
      decorate.setType(MIMEType.TEXT_PLAIN.getFileType());
      turboDatasource.setEmailBeingSent(true);
      decorate.putExtra(Intent.EXTRA_SUBJECT, vehicle);
      decorate.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(header + bodyBuilder.toString()));
      if (!uris.isEmpty()) {
         // Unlike share, the URI list is passed with putParcelableArrayListExtra.
         decorate.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
      }
      startActivity(decorate);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.context = context;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater
            .inflate(R.layout.dealer_content_webview, container, false);
      webView = (WebView) view.findViewById(R.id.dealercontent_webview);
      // The hosting activity's application must be a TurboApplication, or this cast fails.
      TurboApplication turboApplication = (TurboApplication) getActivity().getApplication();
      MediaFileModule mediaFileModule = new MediaFileModule(this);
      getActivity();

      ApplicationComponentModule appComponentModule = new ApplicationComponentModule(turboApplication,
            getActivity());
      // Dagger's checks throw if either module is null, before any provider is built.
      Preconditions.checkBuilderRequirement(mediaFileModule, MediaFileModule.class);
      Preconditions.checkBuilderRequirement(appComponentModule, ApplicationComponentModule.class);
      // DoubleCheck.provider caches the first instance, so repeated get calls on these providers
      // return the same object.
      Provider mTurboDatasourceProvider = DoubleCheck.provider(new ProviderModule(appComponentModule));
      Provider mTurboConfigurationProvider = HtmlBuilder.turboConfigurationProvider(appComponentModule);
      Provider mFeedbackManagerProvider = HtmlBuilder.feedbackManagerProvider(appComponentModule);
      Provider mConfigurationManagerProvider = HtmlBuilder.configurationManagerProvider(appComponentModule);
      Provider mEventBusProvider = HtmlBuilder.eventBusProvider(appComponentModule);
      Provider mContextProvider = HtmlBuilder.contextProvider(appComponentModule);
      Provider mMediaFileViewProvider = DoubleCheck.provider(new MediaFileViewFactory(mediaFileModule));
      turboDatasource = (AppPreferences) mTurboDatasourceProvider.get();
      turboConfiguration = (TurboConfiguration) mTurboConfigurationProvider.get();
      feedbackManager = (FeedbackManager) mFeedbackManagerProvider.get();
      configurationManager = (ConfigurationManager) mConfigurationManagerProvider.get();
      eventBus = (EventBus) mEventBusProvider.get();
      // The presenter receives the view from mMediaFileViewProvider and the same event bus
      // instance that was stored in the field above.
      presenter = new MediaFilePresenter((Context) mContextProvider.get(),
            (MediaFilePresenter.MediaFileView) mMediaFileViewProvider.get(), (EventBus) mEventBusProvider.get());
      // requireNonNull throws if the fragment was created without arguments. A bundle that lacks
      // the "mediafiledao" entry instead leads to an empty MediaFileDAO.
      mediaFile = (MediaFileDAO) Objects.requireNonNull(this.getArguments()).getSerializable("mediafiledao");
      if (mediaFile == null) {
         mediaFile = new MediaFileDAO();
      }
      // An empty file name gives an empty toolbar title.
      if (!StringUtils.isEmpty(mediaFile.fileName)) {
         initToolbar(mediaFile.fileName);
      } else {
         initToolbar("");
      }
      showShareButton(true, view1 -> presenter.onShareClicked());
      webView.setWebViewClient(new WebViewClient());
      // The URL is loaded only on first creation; after recreation the WebView is filled by
      // restoreState in onViewStateRestored.
      if (savedInstanceState == null) {
         webView.loadUrl(mediaFile.filePath);
      }
      webView.getSettings().setBuiltInZoomControls(true);
      webView.getSettings().setLoadWithOverviewMode(true);
      webView.getSettings().setUseWideViewPort(true);
      return view;
   }

   @Override
   public void onResume() {
      super.onResume();
      // The share button and its click handler are set again on every resume, and the presenter is
      // then told about the resume.
      showShareButton(true, view -> presenter.onShareClicked());
      presenter.onResume();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Stores the WebView's state in the fragment bundle so onViewStateRestored can put it back.
      webView.saveState(outState);
   }

   @Override
   public void onViewStateRestored(Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      webView.restoreState(savedInstanceState);
   }
}
