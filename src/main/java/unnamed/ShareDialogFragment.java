/*
 * Hosts a paged share flow for one vehicle. onCreate reads the arguments and wires the
 * ShareViewModel presenter by hand, and onCreateView filters the share menu items and puts a
 * selection page into the pager. The Next buttons walk the pager until nextOrShare, on its last
 * page, either sends an e-mail or prints. For e-mail it builds link and document HTML, a subject
 * and a body, then attaches saved images directly, renders an authorization-code PDF, or renders
 * the body to PDF through the host HomeActivity, with PdfIntentCallback and VinPdfCallback
 * launching the mail app. For print it writes the HTML to a file and opens PrintDialogActivity on
 * it. State is shared through public fields that the presenter, the PDF callbacks and the pages
 * read and write, and onActivityResult, onResume and onDetach close the dialog and delete the
 * created files afterwards.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.activity.PrintDialogActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.core.sdk.enums.Brand;
import com.gm.dsa.core.sdk.enums.MIMEType;
import com.gm.dsa.core.sdk.enums.UserType;
import com.gm.dsa.custom.DisabledViewPager;
import com.gm.dsa.entitlement.ShareItem;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.dao.MediaFileDAO;
import com.gm.dsa.rest.sdk.response.BrightcoveVideoObject;
import com.gm.dsa.rest.sdk.response.ShareableVideoItem;
import com.gm.dsa.rest.sdk.response.Vehicle;
import com.gm.dsa.rest.sdk.response.VinDetailsResponse;
import com.gm.dsa.rest.sdk.response.YouTubeVideoListResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Dialog for sharing vehicle content by e-mail or print.
 */
public class ShareDialogFragment extends BaseDialogFragment implements ShareViewModel.ShareView {
    /**
     * Read from the DCM_ONLY argument. When it or vivpOnly is true, onCreateView strips the
     * dealer-owned items from the share menu.
     */
    public Boolean dcmOnly = false;
    public Boolean vivpOnly = false;
    /**
     * Passed to buildMessage by buildEmailBody, which replaces it with the default header string
     * when it is empty or when VIN details are shared.
     */
    public String emailHeader;
    /**
     * Starts empty so the isNullOrEmpty checks hold before any page sets it. setCustomContent
     * stores it with each # turned into %23.
     */
    public String customContent = "";
    public String subject;
    /**
     * Template holding the scd_placeholder and scd_seperator markers. buildEmailBody fills or
     * strips them, and empties the template unless VIN details or the invoice are shared.
     */
    public String scdContent = "";
    /**
     * Added to the e-mail text only when a selected window sticker file exists; an empty value
     * adds nothing.
     */
    public String scanCodeData = "";
    public Vehicle vehicle;
    /**
     * Page HTML from the WEB_CONTENT argument, stored by onCreate with # encoded as %23.
     */
    public String webContent = "";
    public String extraContent; // Used for passing additional content for packages
    /**
     * Selects the buildMessage overload that also takes the image HTML, instead of the one taking
     * only subject and web content.
     */
    public boolean hasMultipleItems;
    public RelativeLayout soloButtonContainer, dataContainer;
    public LinearLayout multipleButtonContainer;
    public TextView nextButton, previousButton, closeButton, nextSoloButton, titleView, vehicleTitleView;
    public View rootView;
    public DisabledViewPager viewPager;
    public CategoryType screenType; // The current category chosen
    public ShareMethod shareMethod; // the type of share  - email or print
    /**
     * Files to send. The e-mail paths and the PDF callbacks fill it, addFileUris turns it into
     * URIs, and onDetach deletes its files.
     */
    public ArrayList<File> attachedFiles;
    /**
     * Content URIs sent as EXTRA_STREAM. addFileUris only appends, so nextOrShare clears this list
     * at the start of each e-mail send.
     */
    public ArrayList<Uri> attachedUris;
    public FragmentListAdapter pagerAdapter;
    public ArrayList<VinDetailsResponse.CgiImages> cgiImages;
    public ArrayList<String> imageUrls, videoUrls;
    public ShareViewModel presenter;
    public Context context;
    public ShareFieldAdapter pageProvider;
    public ArrayList<ShareableVideoItem> videoItems;
    public ArrayList<String> sharedNames;
    public int shareCount = 0;
    /**
     * When set, supplies the e-mail subject and the summary HTML for formatted data, and makes
     * buildEmailIntent use a different PDF name.
     */
    public ShareDataSource attachmentData;
    /**
     * When the file exists and the window sticker item is selected, it is attached and the e-mail
     * header is kept. When no file exists, the window sticker item is removed from the menu.
     */
    public File windowStickerFile;
    /**
     * Blocks repeat sends. nextOrShare sends only while this is 0 and then increments it, and
     * onActivityResult resets it.
     */
    public int sendCount = 0;
    /**
     * Shown once by onResume when non-empty, no window sticker file is set and showAlert is true.
     */
    public String alertMessage = "";
    /**
     * Set by onActivityResult so that the next onResume dismisses the dialog.
     */
    public boolean resultReceived;
    /**
     * Armed when onCreate builds the presenter, and cleared once the alert has been shown or an
     * e-mail has been sent.
     */
    public boolean showAlert = false;
    public String vehicleTitle;
    public LinkedHashMap<String, String> headerValues;
    public String shareLink;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * GIF files already on disk. A GIF media item is attached by matching its file name against
     * these files rather than being saved again.
     */
    public ArrayList<File> gifFiles;
    public String disclaimer;
    public VideoShareFragment videoFragment;
    /** The screen that opened the dialog marks itself for an update, and the page to update with. */
    public boolean shouldUpdateScreen;
    public Fragment fragmentToUpdate;

    public void setVehicleTitle(String title) {
        vehicleTitleView.setText(title);
    }

    /**
     * The host must be a HomeActivity, or the cast throws ClassCastException. The listener
     * receives the result of the render.
     */
    public void createPdfFromData(PdfData pdfData, String pdfName, String html, File dir, PdfListener pdfListener) {
        ((HomeActivity) getActivity()).printToPdf(pdfData, pdfName, html, dir, pdfListener);
    }

    /**
     * Advances the pager or, from its last page, shares. A negative currentPosition, as on the
     * call at the end of onCreateView, selects page 0. While the current item is before the
     * pager's last child view, it moves one page on and swaps to the multi-button bar. Past that
     * point shareMethod EMAIL sends an e-mail and any other value prints.
     */
    public void nextOrShare() {
        if (pagerAdapter.currentPosition < 0) {
            pagerAdapter.currentPosition = 0;
            viewPager.setCurrentItem(pagerAdapter.currentPosition);
        } else if (viewPager.getCurrentItem() < viewPager.getChildCount() - 1) {// Swipe through rest of the screen not solo screen first
            soloButtonContainer.setVisibility(View.GONE);
            multipleButtonContainer.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            pagerAdapter.currentPosition = viewPager.getCurrentItem();
        } else if (shareMethod == ShareMethod.EMAIL) {
            String signature = "";
            ShareViewModel sharePresenter = presenter;
            // The presenter's callback view is cast back to ShareDialogFragment. The progress
            // dialog shown here is hidden again once the link and document HTML is built.
            ShareDialogFragment progressView = (ShareDialogFragment) sharePresenter.callback;
            progressView.showProgressDialog(progressView.context);
            // A new builder on each press, so links from an earlier press are not repeated.
            sharePresenter.shareBody = new StringBuilder();
            // Collect the links of the selected videos
            if (!sharePresenter.shareableVideos.isEmpty() || !sharePresenter.galleryVideos.isEmpty()
                    || !sharePresenter.youtubeVideos.isEmpty()) {
                sharePresenter.shareBody.append(sharePresenter.context.getString(R.string.common_share_videosLabel));
                sharePresenter.shareBody.append("<br>");
                sharePresenter.shareBody.append("<br>");
                // Only YouTube list items with a snippet are written. Each one is also recorded in
                // videoNames, videoIds and videoTypes with the type Custom, as the YouTube and
                // How-To loops do with their own types.
                ArrayList<ShareableVideoItem> customVideos = sharePresenter.galleryVideos;
                if (customVideos != null && !customVideos.isEmpty()) {
                    for (ShareableVideoItem item : sharePresenter.galleryVideos) {
                        if (item instanceof YouTubeVideoListResponse.Item) {
                            YouTubeVideoListResponse.Item video = (YouTubeVideoListResponse.Item) item;
                            if (video.snippet != null) {
                                sharePresenter.appendVideoLink(sharePresenter.shareBody, video);
                                sharePresenter.videoNames.add(video.snippet.title);
                                sharePresenter.videoIds.add(video.id);
                                sharePresenter.videoTypes.add("Custom");
                            }
                        }
                    }
                }
                ArrayList<ShareableVideoItem> youTubeVideos = sharePresenter.youtubeVideos;
                if (youTubeVideos != null && !youTubeVideos.isEmpty()) {
                    for (ShareableVideoItem item : sharePresenter.youtubeVideos) {
                        if (item instanceof YouTubeVideoListResponse.Item) {
                            YouTubeVideoListResponse.Item video = (YouTubeVideoListResponse.Item) item;
                            if (video.snippet != null) {
                                sharePresenter.appendVideoLink(sharePresenter.shareBody, video);
                                sharePresenter.videoNames.add(video.snippet.title);
                                sharePresenter.videoIds.add(video.id);
                                sharePresenter.videoTypes.add("YouTube");
                            }
                        }
                    }
                }
                ArrayList<ShareableVideoItem> howToVideos = sharePresenter.shareableVideos;
                if (howToVideos != null && !howToVideos.isEmpty()) {
                    StringBuilder body = sharePresenter.shareBody;
                    // The list is cast without a check, so every element must be a
                    // BrightcoveVideoObject or the loop throws ClassCastException.
                    for (BrightcoveVideoObject video : (ArrayList<BrightcoveVideoObject>) (ArrayList) sharePresenter.shareableVideos) {
                        // Pick the first mp4 source, else the second source
                        int sourceIndex = 0;
                        // Scans for the first source whose src contains both "http" and ".mp4". If
                        // none matches, index 1 is used, or index 0 when a video has a single
                        // source; with sources [m3u8, mp4-http] the loop stops at 1, with [a,
                        // b] and no match it also falls back to 1.
                        while (true) {
                            if (sourceIndex >= video.sources.size()) {
                                sourceIndex = video.sources.size() > 1 ? 1 : 0;
                                break;
                            }
                            if (video.sources.get(sourceIndex).src != null && !video.sources.get(sourceIndex).src.isEmpty()
                                    && video.sources.get(sourceIndex).src.contains("http")
                                    && video.sources.get(sourceIndex).src.contains(".mp4")) {
                                break;
                            }
                            sourceIndex++;
                        }
                        // Each video becomes a link titled with its name, then the bare URL on its
                        // own line, then a blank line.
                        body.append("<a href =\"" + video.sources.get(sourceIndex).src + "\">" + video.name + "</a>");
                        body.append("<br>");
                        body.append(video.sources.get(sourceIndex).src);
                        body.append("<br> <br>");
                        sharePresenter.videoNames.add(video.name);
                        sharePresenter.videoIds.add(video.id);
                        sharePresenter.videoTypes.add("HTW");
                    }
                }
                sharePresenter.shareBody.append("<br>");
            }
            ArrayList<MediaFileDAO> documents = sharePresenter.videoFiles;
            // Each document is written as its name, its upper-cased type and its path with
            // whitespace turned into %20. For example a path of "docs/My Guide.pdf" is written as
            // "docs/My%20Guide.pdf".
            if (documents != null && !documents.isEmpty()) {
                sharePresenter.shareBody.append("<br>");
                sharePresenter.shareBody.append(sharePresenter.context.getString(R.string.common_share_documentsLabel));
                sharePresenter.shareBody.append("<br>");
                for (MediaFileDAO document : sharePresenter.videoFiles) {
                    sharePresenter.shareBody.append("<br>");
                    String fileName = document.fileName;
                    // A document name without a dot is shown whole with an empty type. With
                    // "Brochure.v2.pdf" the name shown is "Brochure"
                    // and the type is "V2.PDF".
                    sharePresenter.shareBody.append(fileName.indexOf(".") < 0 ? fileName : fileName.substring(0, fileName.indexOf(".")));
                    sharePresenter.shareBody.append(": ");
                    String extension = document.fileName.indexOf(".") < 0 ? "" : document.fileName.substring(document.fileName.indexOf(".") + 1);
                    sharePresenter.shareBody.append(extension.toUpperCase());
                    sharePresenter.shareBody.append("<br>");
                    sharePresenter.shareBody.append(document.filePath.replaceAll("\\s", "%20"));
                    sharePresenter.shareBody.append("<br>");
                }
            }
            ((BaseDialogFragment) sharePresenter.callback).hideProgressDialog();
            ShareViewModel.ShareView emailView = sharePresenter.callback;
            // videoHtml is empty when no videos or documents were written.
            String videoHtml = !StringUtils.isNullOrEmpty(sharePresenter.shareBody.toString())
                    ? sharePresenter.shareBody.toString() : "";
            // True when a selected item is neither a video, an image nor dealer content
            boolean hasTextContent = false;
            // Skipped on a video screen, so hasTextContent stays false there. Every share item
            // name is looked up in tracker and cast to CategoryType, so each name needs an entry.
            if (sharePresenter.shareType.contentType != ShareContentType.VIDEO_TYPE) {
                for (ShareItem shareItem : sharePresenter.shareItems) {
                    if (((CategoryType) sharePresenter.tracker.get(shareItem.name)).contentType != ShareContentType.VIDEO_TYPE
                            && ((CategoryType) sharePresenter.tracker.get(shareItem.name)).contentType != ShareContentType.IMAGE_TYPE
                            && ((CategoryType) sharePresenter.tracker.get(shareItem.name)).key != "dealer_content") {
                        hasTextContent = true;
                        break;
                    }
                }
            }
            ShareDialogFragment fragment = (ShareDialogFragment) emailView;
            // Only the first press sends anything. The selections are still cleared below on every
            // press.
            if (fragment.sendCount == 0) {
                fragment.sendCount += 1;
                fragment.presenter.trackAnalyticEvent(DSALogEntry.EventAction.ShareEmail);
                fragment.showProgressDialog(fragment.context);
                if (fragment.attachmentData != null) {
                    // The subject from attachmentData wins, and the vehicle title on screen is
                    // used when both are empty.
                    fragment.subject = fragment.attachmentData.getSubject();
                }
                if (StringUtils.isNullOrEmpty(fragment.subject)) {
                    fragment.subject = fragment.vehicleTitleView.getText().toString();
                }
                // isFile means a window sticker exists and is selected without VIN details.
                // Otherwise the header is emptied, so buildEmailBody falls back to the default
                // header.
                boolean isFile = fragment.windowStickerFile != null && fragment.windowStickerFile.exists()
                        && fragment.presenter.hasShareItem(CategoryType.WINDOW_STICKER)
                        && !fragment.presenter.hasShareItem(CategoryType.VIN_DETAILS);
                if (!isFile) {
                    fragment.setEmailHeader("");
                }
                String emailHtml;
                String emailText;
                // With no text content and no media files, the PDF body is the thumbnail, the
                // subject and the video links. The plain body passes videoHtml as both content and
                // title, so buildEmailBody's non-SCD branch writes it only once.
                if (!hasTextContent && !fragment.hasMediaFiles()) {
                    emailHtml = "<img src=\"" + fragment.vehicle.thumbnailUrl + "\"/> <br><br/>" + fragment.subject + "<br>" + videoHtml;
                    emailText = fragment.buildEmailBody(videoHtml, videoHtml);
                } else {
                    String video = fragment.subject;
                    String videoImage = fragment.buildImageHtml();
                    CategoryType type = fragment.screenType;
                    // Branch order decides the message: incentives with text content first, then
                    // packages together with the screen's own item, packages alone, formatted-data
                    // screens, and finally the generic message with or without the image HTML.
                    if (type.contentType != ShareContentType.FORMATTED_DATA_TYPE && type == CategoryType.VIN_INCENTIVES
                            && fragment.presenter.hasShareItem(CategoryType.VIN_INCENTIVES) && hasTextContent) {
                        if (fragment.hasMultipleItems) {
                            emailHtml = fragment.presenter.buildMessage(videoImage, video, fragment.webContent);
                        } else {
                            emailHtml = fragment.presenter.buildMessage(video, fragment.webContent);
                        }
                    } else if (fragment.presenter.hasShareItem(fragment.screenType) && fragment.presenter.hasShareItem(CategoryType.PACKAGES)) {
                        emailHtml = fragment.presenter.buildMessage(videoImage, video, fragment.webContent, fragment.extraContent);
                    } else if (fragment.presenter.hasShareItem(CategoryType.PACKAGES)) {
                        emailHtml = fragment.presenter.buildMessage(videoImage, video, fragment.extraContent);
                    } else if (fragment.screenType.contentType == ShareContentType.FORMATTED_DATA_TYPE
                            && !(fragment.screenType == CategoryType.VIN_INCENTIVES
                            && fragment.presenter.hasShareItem(CategoryType.VIN_INCENTIVES) && hasTextContent)) {
                        emailHtml = fragment.presenter.buildMessage(videoImage, fragment.customContent);
                    } else if (fragment.hasMultipleItems) {
                        emailHtml = fragment.presenter.buildMessage(videoImage, video, fragment.webContent);
                    } else {
                        emailHtml = fragment.presenter.buildMessage(video, fragment.webContent);
                    }
                    // The plain body always gets the subject as its title here, so videoHtml is
                    // kept as separate content.
                    emailText = fragment.buildEmailBody(videoHtml, fragment.subject);
                }
                // Scan-code data goes only into mails with a selected window sticker. Without
                // video items it is appended after the text. With video items the text is cut four
                // characters before its last "<br>", and the data and closing tags are appended
                // from there.
                if (isFile && !fragment.scanCodeData.isEmpty()) {
                    if (!fragment.presenter.hasShareItem(CategoryType.HOW_TO_VIDEOS) && !fragment.presenter.hasShareItem(CategoryType.CUSTOM_VIDEOS)
                            && !fragment.presenter.hasShareItem(CategoryType.YOUTUBE_VIDEOS)) {
                        emailText = emailText.concat("<br/>").concat("<br/>").concat(fragment.scanCodeData).concat("<br>").concat("<br>").concat("</body>").concat("</html> ");
                    } else {
                        emailText = emailText.substring(0, emailText.lastIndexOf("<br>") - 4).concat(fragment.scanCodeData).concat("<br>").concat("<br>").concat("</body>").concat("</html> ");
                    }
                }

                // ACTION_SEND_MULTIPLE with type text/html lets several attachment URIs travel
                // together in EXTRA_STREAM.
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                fragment.presenter.turboDatasource.setShareInProgress(true);
                // A missing customer e-mail becomes an empty recipient, so EXTRA_EMAIL always
                // holds exactly one entry.
                String to = !StringUtils.isNullOrEmpty(fragment.presenter.turboDatasource.getCustomerEmail())
                        ? fragment.presenter.turboDatasource.getCustomerEmail() : "";
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                String[] bcc = StringUtils.toEmailArray(fragment.presenter.turboDatasource.getBccEmails());
                // BCC is set only when toEmailArray returns an array.
                if (bcc != null) {
                    intent.putExtra(Intent.EXTRA_BCC, bcc);
                }
                intent.setType("text/html");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                fragment.attachedUris.clear();
                ShareViewModel signaturePresenter = fragment.presenter;
                int index = 1;
                // The signature is the full dealer and consultant text when both are enabled, the
                // dealer text alone when consultant info is off, and otherwise empty.
                if (signaturePresenter.turboDatasource.getDealer() != null && signaturePresenter.turboDatasource.isDealerInfoEnabled()
                        && signaturePresenter.turboDatasource.isConsultantInfoEnabled()) {
                    signature = ToolbarHelper.buildFullPrintText(signaturePresenter.turboDatasource.getDealer(),
                            signaturePresenter.turboDatasource.getConsultant(),
                            signaturePresenter.turboDatasource.getLocale().getCountry(), true, signaturePresenter.context);
                } else if (signaturePresenter.turboDatasource.getDealer() != null && signaturePresenter.turboDatasource.isDealerInfoEnabled()
                        && !signaturePresenter.turboDatasource.isConsultantInfoEnabled()) {
                    signature = ToolbarHelper.formatDealerText(signaturePresenter.turboDatasource.getDealer(),
                            signaturePresenter.turboDatasource.getLocale().getCountry(), true);
                }

                // The signature is stored as the data source's share link and read back, so
                // shareLink holds whatever getShareLink returns.
                signaturePresenter.turboDatasource.setShareLink(signature);
                fragment.shareLink = signaturePresenter.turboDatasource.getShareLink();

                // With a share link, the dealer photo is decoded and saved as a PNG named after
                // the dealership and getBac(). It goes into the URI list ahead of the attachments,
                // and the link is appended to both text extras.
                if (!StringUtils.isNullOrEmpty(fragment.shareLink)) {
                    ShareViewModel logoPresenter = fragment.presenter;
                    Uri logo = null;
                    if (logoPresenter.turboDatasource.getDealer() != null && logoPresenter.turboDatasource.getDealer().photo != null) {
                        Bitmap bitmap = BitmapUriHelper.decodeBitmap(logoPresenter.turboDatasource.getDealer().photo);
                        logo = BitmapUriHelper.saveBitmap(logoPresenter.context, bitmap,
                                logoPresenter.turboDatasource.getDealer().dealershipName + " "
                                        + logoPresenter.turboDatasource.getCurrentUser().getBac() + ".png");
                    }

                    if (logo != null) {
                        fragment.attachedUris.add(logo);
                    }
                    // EXTRA_TEXT gets the HTML converted to styled text by Html.fromHtml, and
                    // EXTRA_HTML_TEXT gets the raw markup.
                    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailText + fragment.shareLink));
                    intent.putExtra(Intent.EXTRA_HTML_TEXT, emailText + fragment.shareLink);
                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailText));
                    intent.putExtra(Intent.EXTRA_HTML_TEXT, emailText);
                }
                // The suffix is added after the body was built, so it appears in the subject line
                // and in attachment names built from subject below, but not in the body.
                if (fragment.screenType.contentType == ShareContentType.VIDEO_TYPE) {
                    fragment.subject = fragment.subject + fragment.context.getString(R.string.turbo_videos_title);
                }
                intent.putExtra(Intent.EXTRA_SUBJECT, fragment.subject);

                // Without text or custom content no PDF is made. Either the selected images, named
                // subject_1, subject_2 and so on, or else the vehicle image are saved and attached
                // directly, together with any media files.
                if (!hasTextContent && StringUtils.isNullOrEmpty(fragment.customContent)) {
                    fragment.attachedFiles.clear();
                    if (fragment.hasImages()) {
                        for (String pic : fragment.presenter.shareLabels) {
                            File file = ToolbarHelper.saveImageFile(pic, fragment.context, fragment.subject + "_" + index);
                            if (file != null) {
                                fragment.attachedFiles.add(file);
                            }
                            index++;
                        }
                    } else {
                        File file = ToolbarHelper.saveImageFile(fragment.vehicle.vehicleUrl, fragment.context, fragment.subject);
                        if (file != null) {
                            fragment.attachedFiles.add(file);
                        }
                    }
                    if (fragment.hasMediaFiles()) {
                        for (MediaFileDAO mediaFileDAO : fragment.presenter.mediaFiles) {
                            // Files of types other than GIF are downloaded with their own
                            // extension. A GIF is instead taken from gifFiles by exact file name,
                            // and is skipped when no name matches.
                            if (!mediaFileDAO.fileType.equalsIgnoreCase(MIMEType.GIF.getFileType())) {
                                File file = ToolbarHelper.saveImageFileWithExtension(mediaFileDAO.filePath, fragment.context,
                                        mediaFileDAO.fileName, mediaFileDAO.fileType);
                                if (file != null) {
                                    fragment.attachedFiles.add(file);
                                }
                                continue;
                            }
                            for (File mediaFile : fragment.getGifFiles()) {
                                if (mediaFile.getName().equals(mediaFileDAO.fileName)) {
                                    fragment.attachedFiles.add(mediaFile);
                                }
                            }
                        }
                    }
                    fragment.addFileUris(fragment.attachedFiles, fragment.attachedUris);
                    if (fragment.windowStickerFile != null && fragment.windowStickerFile.exists()
                            && fragment.presenter.hasShareItem(CategoryType.WINDOW_STICKER)) {
                        // Only fire off the analytic if we have a window sticker available
                        fragment.presenter.trackAnalyticEvent(DSALogEntry.EventAction.ShareWindowSticker);
                    }
                    // Both branches launch with request code 200. EXTRA_STREAM is set only when at
                    // least one URI exists.
                    if (!fragment.attachedUris.isEmpty()) {
                        intent.putExtra(Intent.EXTRA_STREAM, fragment.attachedUris);
                        fragment.startActivityForResult(intent, 200); // Do this way to trigger resume only when email ends
                    } else {
                        fragment.startActivityForResult(intent, 200);
                    }
                } else if (fragment.presenter.hasShareItem(CategoryType.AUTH_CODE)) {
                    ShareViewModel authPresenter = fragment.presenter;
                    if (!StringUtils.isNullOrEmpty(authPresenter.turboDatasource.getAuthCode())) {
                        ShareViewModel.ShareView authView = authPresenter.callback;
                        String authCode = authPresenter.turboDatasource.getAuthCode();
                        ((ShareDialogFragment) authView).generateEmailPdf(emailHtml, intent, authCode);
                    }
                } else {
                    // Otherwise buildEmailIntent renders the body HTML to PDF, and
                    // PdfIntentCallback sends it.
                    fragment.buildEmailIntent(emailHtml, intent);
                }
                fragment.showAlert = false;
            }
            // Runs after every press, including presses that send nothing because sendCount was
            // already set.
            fragment.clearShareData();
        } else {
            String versionName = "";
            ShareViewModel printPresenter = presenter;
            ShareDialogFragment progressView = (ShareDialogFragment) printPresenter.callback;
            progressView.showProgressDialog(progressView.context);
            ShareDialogFragment fragment = (ShareDialogFragment) printPresenter.callback;
            fragment.showProgressDialog(fragment.context);
            fragment.presenter.trackAnalyticEvent(DSALogEntry.EventAction.SharePrint);
            String title = fragment.vehicleTitleView.getText().toString();
            String html;
            // The print HTML depends on whether the screen's own item is selected. If it is, the
            // web content is followed by the custom or else the extra content. If it is not, the
            // custom or else the extra content is used alone. Otherwise the web content is used.
            if (!StringUtils.isNullOrEmpty(fragment.customContent) && fragment.presenter.hasShareItem(fragment.screenType)) {
                html = fragment.webContent + fragment.customContent;
            } else if (!StringUtils.isNullOrEmpty(fragment.extraContent) && fragment.presenter.hasShareItem(fragment.screenType)) {
                html = fragment.webContent + fragment.extraContent;
            } else if (!fragment.presenter.hasShareItem(fragment.screenType) && !StringUtils.isNullOrEmpty(fragment.customContent)) {
                html = fragment.customContent;
            } else if (!fragment.presenter.hasShareItem(fragment.screenType) && !StringUtils.isNullOrEmpty(fragment.extraContent)) {
                html = fragment.extraContent;
            } else {
                html = fragment.webContent;
            }
            // A selected authorization code is appended as-is to the end of the HTML.
            if (fragment.presenter.hasShareItem(CategoryType.AUTH_CODE)) {
                html = html + (!StringUtils.isNullOrEmpty(fragment.presenter.turboDatasource.getAuthCode())
                        ? fragment.presenter.turboDatasource.getAuthCode() : "");
            }
            ArrayList<File> files = fragment.attachedFiles;
            Context printContext = fragment.context;
            // The file is named after the title on screen. For example "2020 Sedan LT" gives
            // email_pdf/2020 Sedan LT.html in the app's files directory, and FileOutputStream
            // truncates it on each print.
            String fileName = title + ".html";
            File directory = new File(printContext.getFilesDir(), "/email_pdf/");
            String path = directory.getAbsolutePath() + "/" + fileName;
            File htmlFile = new File(path);
            // Writing below relies on the directory existing; mkdir creates it when missing.
            directory.mkdir();
            // Save the HTML so the print activity can load it
            HtmlFileWriter writer = null;
            try {
                if (!htmlFile.exists()) {
                    htmlFile.createNewFile();
                }
                writer = new HtmlFileWriter(new BufferedOutputStream(new FileOutputStream(path)));
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                writer.write(html.getBytes());
                writer.stream.flush();
            } catch (Exception e) {
                Log.e("PrintUtil", "sendPrintIntentViaHtml: ", e);
            } finally {
                if (writer != null) {
                    try {
                        writer.stream.close();
                    } catch (IOException e) {
                    }
                }
            }
            File printFile = new File(directory.getAbsolutePath() + "/" + fileName);
            // Adding the HTML file to attachedFiles means onDetach deletes it later.
            files.add(printFile);
            // The authority is the package name plus ".provider". getUriForFile throws
            // IllegalArgumentException unless that provider exposes the file's directory.
            Uri uri = FileProvider.getUriForFile(printContext,
                    printContext.getApplicationContext().getPackageName() + ".provider", printFile);
            Intent intent = new Intent(printContext, PrintDialogActivity.class);
            intent.setDataAndType(uri, "text/html");
            try {
                // If the version name can't be read it stays empty, which gives the title "DSA
                // print".
                versionName = printContext.getPackageManager().getPackageInfo(printContext.getPackageName(), 0).versionName;
            } catch (Exception e) {
                Log.e("Name unavailable", e.getMessage());
            }
            intent.putExtra("title", "DSA " + versionName + " print");
            fragment.hideProgressDialog();
            // Request code 125 marks print results apart from e-mail's 200, although
            // onActivityResult handles both the same way.
            fragment.startActivityForResult(intent, 125);
            ((BaseDialogFragment) printPresenter.callback).hideProgressDialog();
        }
    }

    /**
     * Appends one FileProvider URI per file, in order, and never clears uris. It needs the
     * fragment to be attached, because getContext() must not be null.
     */
    public void addFileUris(ArrayList<File> files, ArrayList<Uri> uris) {
        for (File file : files) {
            Uri contentUri = FileProvider.getUriForFile(getContext(),
                    getContext().getApplicationContext().getPackageName() + ".provider", file);
            uris.add(contentUri);
        }
    }

    /**
     * Builds the plain e-mail body. It first settles the header and the Shop Click Drive block.
     * When attachmentData is set and a selected item has formatted data, it returns a message that
     * includes the data summary. Otherwise the message is the header with the title and the
     * content, or the header with the SCD block and the content. Each result passes through
     * cleanHtml.
     */
    public final String buildEmailBody(String content, String title) {
        if (StringUtils.isNullOrEmpty(emailHeader) || presenter.hasShareItem(CategoryType.VIN_DETAILS)) {
            emailHeader = context.getString(R.string.common_share_emailHeader);
        }
        // The SCD block survives only when VIN details or the invoice are selected.
        if (!presenter.hasShareItem(CategoryType.VIN_DETAILS) && !presenter.hasShareItem(CategoryType.VIN_INVOICE)) {
            scdContent = "";
        }
        if (presenter.hasShareItem(CategoryType.SHOP_CLICK_DRIVE)) {
            String scdText = ParcelReader.emailBody;
            String scdLink = "";
            // The link is built only when the user, the division, the selected VIN and the session
            // key are all present. The lower-cased division is mapped through brandCodes.
            if (presenter.turboDatasource.getCurrentUser() != null && presenter.vehicle.division != null
                    && presenter.turboDatasource.selectedVehicle.vin != null
                    && presenter.turboDatasource.getCurrentUser().sessionKey != null) {
                String url = "https://ab.example/" + presenter.turboDatasource.getCurrentUser().sessionKey + "/"
                        + ShareViewModel.brandCodes.get(presenter.vehicle.division.toLowerCase()) + "/"
                        + presenter.turboDatasource.selectedVehicle.vin + "/details/finance?evar36=DSA_link";
                // The link replaces scd_url in the e-mail text only when the built URL is exactly
                // 78 characters long. Any other length leaves scdLink empty, and both markers are
                // then removed.
                if (url.length() == 78) {
                    scdLink = scdText.replaceFirst("scd_url", url);
                }
            }
            // With a link, scd_placeholder becomes the filled text and scd_seperator becomes a
            // dashed rule between blank lines. Without a link both markers are removed.
            if (!scdLink.isEmpty()) {
                scdContent = scdContent.replace("scd_placeholder", scdLink);
                String scdSepearator = "<br/><br/>" +
                        "-----------------------------------------------------" +
                        "<br/>" +
                        "<br/>";
                scdContent = scdContent.replace("scd_seperator", scdSepearator);
            } else {
                scdContent = scdContent.replace("scd_placeholder", "");
                scdContent = scdContent.replace("scd_seperator", "");
            }
        } else {
            scdContent = scdContent.replace("scd_placeholder", "");
            scdContent = scdContent.replace("scd_seperator", "");
        }
        if (attachmentData != null) {
            boolean hasFormattedData = false;
            if (!presenter.shareItems.isEmpty()) {
                for (ShareItem shareItem : presenter.shareItems) {
                    // valueOf throws IllegalArgumentException when an upper-cased item name is not
                    // a CategoryType constant.
                    CategoryType categoryType = CategoryType.valueOf(shareItem.name.toUpperCase());
                    if (categoryType.contentType == ShareContentType.FORMATTED_DATA_TYPE) {
                        hasFormattedData = true;
                        break;
                    }
                }
            }

            if (hasFormattedData) {
                String summary = attachmentData.getSummaryHtml(context);
                // A non-null summary is set off by a line break. A null summary is passed on
                // unchanged.
                if (summary != null) {
                    summary = "  <br>  " + summary;
                }
                // Without an SCD block the title fills the slot that the SCD block would otherwise
                // take.
                if (StringUtils.isNullOrEmpty(scdContent)) {
                    return cleanHtml(presenter.buildMessage(emailHeader, "", title, content, summary));
                }
                return cleanHtml(presenter.buildMessage(emailHeader, "", scdContent, content, summary));
            }
        }
        String data;
        if (StringUtils.isNullOrEmpty(scdContent)) {
            // When the title equals the content, the content is dropped so the text appears once,
            // as with the video-only body from nextOrShare.
            String secData = title.equals(content) ? "" : content;
            data = cleanHtml(presenter.buildMessage(emailHeader, "", title, secData));
        } else {
            data = cleanHtml(presenter.buildMessage(emailHeader, "", scdContent + content));
        }
        return data;
    }

    /**
     * Turns <br/> into <br>, removes single spaces between tags, then collapses runs of three or
     * more <br> into two. For example "a<br/> <br><br>b" becomes "a<br><br><br>b" and then
     * "a<br><br>b".
     */
    public final String cleanHtml(String html) {
        return html.replaceAll("<br/>", "<br>").replaceAll("> <", "><").replaceAll("(<br>)\\1\\1+", "<br><br>");
    }

    /**
     * @param content This is content to be shown
     */
    public void showShareMenu(ArrayList<ShareItem> content) {
        final Vehicle arg1 = vehicle;
        final CategoryType arg2 = ShareDialogFragment.this.screenType;
        final ShareSelectionFragment listFragment = new ShareSelectionFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("param1", arg1);
        bundle.putSerializable("param2", content);
        bundle.putSerializable("param3", arg2);
        listFragment.setArguments(bundle);
        pagerAdapter.addFragment(listFragment);
        pagerAdapter.d();
    }

    /**
     * Each # becomes %23. A null argument throws NullPointerException.
     */
    public void setCustomContent(String customContent) {
        this.customContent = customContent.replaceAll("#", "%23");
    }

    public void setEmailHeader(String emailHeader) {
        this.emailHeader = emailHeader;
    }

    /**
     * Encodes # as %23, like setCustomContent.
     */
    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent.replaceAll("#", "%23");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultReceived = true; // Let onresume perform the clean up
        hideProgressDialog();
        sendCount = 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so context is set for every later step.
        this.context = context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hands the new configuration to the pager before it is laid out again.
        viewPager.setConfiguration(newConfig);
        pagerAdapter.b(viewPager, pagerAdapter.currentPosition, pagerAdapter.a(pagerAdapter.currentPosition));
        viewPager.invalidate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // vehicle must come from the VEHICLE_DETAILS argument, because onCreateView reads its
        // division.
        if (getArguments() != null) {
            vehicle = (Vehicle) getArguments().getSerializable("VEHICLE_DETAILS");
            screenType = (CategoryType) getArguments().getSerializable("SHARED_SCREEN_TYPE");
            shareMethod = (ShareMethod) getArguments().getSerializable("SHARED_TYPE");
            // Both factories store FALSE, and onCreateView unboxes these values.
            dcmOnly = (Boolean) getArguments().getSerializable("DCM_ONLY");
            vivpOnly = (Boolean) getArguments().getSerializable("VIVP_ONLY");
            webContent = (String) getArguments().getSerializable("WEB_CONTENT");
            // Null or empty web content is kept as it is.
            webContent = !StringUtils.isNullOrEmpty(webContent) ? webContent.replaceAll("#", "%23") : webContent;
            vehicleTitle = getArguments().getString("VEHICLE_TITLE", "");
        }

        // Built only when no presenter has been set yet. The view provider is wrapped in
        // DoubleCheck so it yields one shared instance, and the other dependencies come from the
        // ApplicationModule providers.
        if (presenter == null) {
            TurboApplication dsaTurboApplication = (TurboApplication) getActivity().getApplication();
            ShareModule shareModule = new ShareModule(this, vehicle, this.shareMethod);
            getActivity();
            FragmentActivity activity = getActivity();
            ApplicationModule applicationModule = new ApplicationModule(dsaTurboApplication, activity);
            Preconditions.checkBuilderRequirement(shareModule, ShareModule.class);
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            Provider viewProvider = DoubleCheck.provider(new ShareViewFactory(shareModule));
            Provider contextProvider = ViewHelper.contextProvider(applicationModule);
            Provider eventBusProvider = ViewHelper.eventBusProvider(applicationModule);
            Provider dataSourceProvider = ViewHelper.dataSourceProvider(applicationModule);
            Provider configurationProvider = ViewHelper.configurationProvider(applicationModule);
            ShareViewModel.ShareView shareView = (ShareViewModel.ShareView) viewProvider.get();
            Context appContext = (Context) contextProvider.get();
            yo1 eventBus = (yo1) eventBusProvider.get();
            Vehicle moduleVehicle = shareModule.vehicle;
            // Both the vehicle and the share method must be non-null, or checkNotNull throws
            // NullPointerException with this message.
            Preconditions.checkNotNull(moduleVehicle, "Cannot return null from a non-@Nullable @Provides method");
            AppPreferences dataSource = (AppPreferences) dataSourceProvider.get();
            TurboConfiguration configuration = (TurboConfiguration) configurationProvider.get();
            ShareMethod moduleShareMethod = shareModule.shareMethod;
            Preconditions.checkNotNull(moduleShareMethod, "Cannot return null from a non-@Nullable @Provides method");
            presenter = new ShareViewModel(shareView, appContext, eventBus, moduleVehicle, dataSource, configuration, moduleShareMethod);

            // shareType mirrors the screen type, and buildEmailIntent reads it for the incentives
            // name suffix. Setting showAlert lets onResume show a pending alert once.
            this.presenter.shareType = this.screenType;
            this.showAlert = true;
        }

        // New lists on every onCreate. Later code adds to them without null checks.
        attachedFiles = new ArrayList<>();
        attachedUris = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Little hack   here for themes

        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.share_dialog_fragment));
        // Inflated through the cloned inflater, so the views take the share dialog theme rather
        // than the activity's theme.
        rootView = inflater.inflate(R.layout.fragment_share_dialog, null, false);
        vehicleTitleView = (TextView) rootView.findViewById(R.id.vehicle_title);
        nextButton = (TextView) rootView.findViewById(R.id.share_next);
        viewPager = (DisabledViewPager) rootView.findViewById(R.id.share_data_view_flipper);
        viewPager.setDensity(context.getResources().getDisplayMetrics().density);
        previousButton = (TextView) rootView.findViewById(R.id.share_previous);
        closeButton = (TextView) rootView.findViewById(R.id.share_close);
        titleView = (TextView) rootView.findViewById(R.id.share_title);
        nextSoloButton = (TextView) rootView.findViewById(R.id.share_next_solo);
        soloButtonContainer = (RelativeLayout) rootView.findViewById(R.id.solo_button_selector);
        // Each global-layout listener only removes itself on its first call.
        // removeGlobalOnLayoutListener is the name used before Jelly Bean.
        soloButtonContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    soloButtonContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    soloButtonContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        multipleButtonContainer = (LinearLayout) rootView.findViewById(R.id.multiple_button_selector);
        dataContainer = (RelativeLayout) rootView.findViewById(R.id.data_container);
        dataContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    dataContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    dataContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        soloButtonContainer.bringToFront();
        multipleButtonContainer.bringToFront();
        // Like createPdfFromData, this needs the host to be a HomeActivity.
        viewPager.setConfiguration(((HomeActivity) this.getActivity()).getScreenConfiguration());
        viewPager.invalidate();
        viewPager.setOffscreenPageLimit(4);
        viewPager.setSwipingEnabled(false);
        // The division is upper-cased with Locale.ROOT and mapped to a Brand constant. An unknown
        // division throws IllegalArgumentException.
        String divisionTitle = Brand.valueOf(vehicle.division.toUpperCase(java.util.Locale.ROOT)).getDivisionTitle();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitAlert();
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does nothing while the solo bar is showing. From page 0 it returns to the
                // solo bar and sets item -1; from any later page it steps back one page.
                if (multipleButtonContainer.getVisibility() == View.GONE) {
                    return;
                }

                int position = viewPager.getCurrentItem();
                if (position <= 0) {
                    soloButtonContainer.setVisibility(View.VISIBLE);
                    multipleButtonContainer.setVisibility(View.GONE);
                    viewPager.setCurrentItem(-1);
                } else {
                    viewPager.setCurrentItem(position - 1);
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection, video and dealer content pages hand over their choices first and advance themselves.
                ShareDataSource page = pagerAdapter.fragments.get(viewPager.getCurrentItem());
                if (page instanceof ShareSelectionFragment || page instanceof ShareableVideoListPresenter || page instanceof DealerContentFragment) {
                    page.applySelection();
                } else if (page instanceof ShareOptionsFactory) {
                    // The pricing page builds the VIN's HTML for its chosen format, then advances (refreshView).
                    page.reload();
                } else {
                    nextOrShare();
                }
            }
        });
        nextSoloButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to page 0 and then one page further, so the solo button lands on page 1
                // with the multi-button bar shown.
                pagerAdapter.currentPosition = 0;
                viewPager.setCurrentItem(pagerAdapter.currentPosition);
                soloButtonContainer.setVisibility(View.GONE);
                multipleButtonContainer.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                pagerAdapter.currentPosition = viewPager.getCurrentItem();
            }
        });
        String vehicleOptions = "";
        // Only the trim options screen adds the selected model's trim title. getSelectedModel()
        // must not return null.
        if (presenter.turboDatasource.getSelectedModel().trimTitle != null && screenType == CategoryType.TRIM_OPTIONS) {
            vehicleOptions = presenter.turboDatasource.getSelectedModel().trimTitle;
        }
        presenter.setVehicleTitle(divisionTitle, vehicleOptions, vehicleTitle);
        // The adapter only exists from this point on, so showShareMenu, showScreen and nextOrShare
        // can only run after it is created.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        if (shareMethod == ShareMethod.EMAIL) {
            titleView.setText(getContext().getString(R.string.common_share_emailTitle));

        } else {
            titleView.setText(getContext().getString(R.string.common_share_printTitle));
        }
        ShareViewModel sharePresenter = presenter;
        CategoryType destination = screenType;
        sharePresenter.shareDestination = destination;
        // Check if its a videos list
        if (destination.contentType != ShareContentType.VIDEO_TYPE) {
            // Menu items are looked up by the lower-cased session key, user type and screen key.
            // They are copied into a new list, so the removals below leave the configuration's
            // list untouched.
            final ArrayList<ShareItem> shareList = new ArrayList<>(sharePresenter.turboConfiguration.getShareMenuItems(
                    sharePresenter.turboDatasource.getCurrentUser().sessionKey.toLowerCase(), sharePresenter.turboDatasource.getCurrentUser().userType.toString()
                            .toLowerCase(), destination.key.toLowerCase()));
            ShareDialogFragment shareView = (ShareDialogFragment) sharePresenter.callback;
            if (shareView.dcmOnly || shareView.vivpOnly) {
                // Remove most of the dillers owned options when we only need DCM information
                sharePresenter.removeShareItem(CategoryType.WINDOW_STICKER, shareList);
                sharePresenter.removeShareItem(CategoryType.CUSTOM_VIDEOS, shareList);
                sharePresenter.removeShareItem(CategoryType.GALLERY_IMAGES, shareList);
                sharePresenter.removeShareItem(CategoryType.AUTH_CODE, shareList);
                sharePresenter.removeShareItem(CategoryType.MODEL_OVERVIEW, shareList);
                sharePresenter.removeShareItem(CategoryType.HOW_TO_VIDEOS, shareList);
                sharePresenter.removeShareItem(CategoryType.YOUTUBE_VIDEOS, shareList);
                sharePresenter.removeShareItem(CategoryType.SHOP_CLICK_DRIVE, shareList);

            } else {
                // Items whose content is unavailable are dropped: the sticker without a file,
                // custom videos without playlists, the authorization code when it is empty, dealer
                // content when the vehicle has none, and Shop Click Drive when flag is false.
                File stickerFile = shareView.windowStickerFile;
                if (stickerFile == null || !stickerFile.exists()) {
                    sharePresenter.removeShareItem(CategoryType.WINDOW_STICKER, shareList);
                }
                if (sharePresenter.turboDatasource.getPlaylists() == null || sharePresenter.turboDatasource.getPlaylists().isEmpty()) {
                    sharePresenter.removeShareItem(CategoryType.CUSTOM_VIDEOS, shareList);
                }
                // Print removes every video-type item, plus gallery images, dealer content and
                // Shop Click Drive. The loop walks backward so that removing at i doesn't skip the
                // next item.
                if (sharePresenter.shareHelper == ShareMethod.PRINT) {
                    int i = shareList.size();
                    while (--i >= 0) {
                        if (((CategoryType) sharePresenter.tracker.get(shareList.get(i).name)).contentType == ShareContentType.VIDEO_TYPE) {
                            shareList.remove(i);
                        }
                    }
                    sharePresenter.removeShareItem(CategoryType.GALLERY_IMAGES, shareList);
                    sharePresenter.removeShareItem(CategoryType.DEALER_CONTENT, shareList);
                    sharePresenter.removeShareItem(CategoryType.SHOP_CLICK_DRIVE, shareList);

                }
                if (StringUtils.isNullOrEmpty(sharePresenter.turboDatasource.getAuthCode())) {
                    sharePresenter.removeShareItem(CategoryType.AUTH_CODE, shareList);
                }
                if (!sharePresenter.vehicle.hasDcmContent) {
                    sharePresenter.removeShareItem(CategoryType.DEALER_CONTENT, shareList);
                }

                if (!sharePresenter.turboDatasource.flag) {
                    sharePresenter.removeShareItem(CategoryType.SHOP_CLICK_DRIVE, shareList);
                }
            }
            shareView.showShareMenu(shareList);

        } else {
            // Add videos to the list
            final ArrayList<ShareItem> videoList = new ArrayList<>();
            final List<CategoryType> videoTypes = new ArrayList<CategoryType>();
            // We will always have these 2 options
            videoTypes.add(CategoryType.HOW_TO_VIDEOS);
            videoTypes.add(CategoryType.YOUTUBE_VIDEOS);
            // Check if the model has any custom videos as well
            if (sharePresenter.turboDatasource.getCurrentUser().userType != UserType.GM_FAMILY_FIRST && sharePresenter.turboDatasource.getPlaylists() != null
                    && !sharePresenter.turboDatasource.getPlaylists().isEmpty()) {
                videoTypes.add(CategoryType.CUSTOM_VIDEOS);
            }
            // Each item carries only the category key as its name.
            for (final CategoryType videoType : videoTypes) {
                final ShareItem shareItem = new ShareItem();
                shareItem.name = videoType.key;
                videoList.add(shareItem);
            }
            ((ShareDialogFragment) sharePresenter.callback).showShareMenu(videoList);
        }
        ((ShareDialogFragment) sharePresenter.callback).nextOrShare();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Deletes the files this share created. Any path containing the window sticker string is
        // kept.
        for (final File file : attachedFiles) {
            if (file != null) {
                if (file.exists()) {
                    if (!file.getAbsolutePath().contains(context.getString(R.string.common_share_windowSticker))) {
                        file.delete();
                    }
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Resumes the dialog and updates the flag that shows an AlertDialog, if one should be shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        hideProgressDialog();

        // The alert shows at most once per armed showAlert, and only when no window sticker file
        // is set.
        if (!StringUtils.isNullOrEmpty(alertMessage) && windowStickerFile == null && showAlert) {
            showAlert = false;
            StringUtils.createAlertDialog(getContext(),
                    new AlertOkListener(this), "", alertMessage,
                    getString(R.string.common_ok)).show();
        }

        // Once a send or print has returned, the dialog closes itself.
        if (resultReceived) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.eventBus.b(presenter);

        // safety check
        if (!isTablet()) {

            // When isTablet() is false, the dialog spans the screen width less twice the toolbar
            // edge margin. For example a 1080 px screen with a 24 px margin gives 1032 px. Height
            // wraps the content and the background is transparent.
            Window window = getDialog().getWindow();
            Point size = new Point();

            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = size.x;

            Resources resources = getActivity().getResources();
            int widthOffset = 2 * resources.getDimensionPixelSize(R.dimen.toolbar_edge_margin);

            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setLayout(width - widthOffset, height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.eventBus.c(presenter);
    }

    /**
     * Resets the selected images, videos and documents in the data source to null. Nothing happens
     * while presenter is null.
     */
    public final void clearShareData() {
        if (presenter != null) {
            presenter.turboDatasource.setSelectedImages((ArrayList) null);
            presenter.turboDatasource.setSelectedVideos((ArrayList) null);
            presenter.turboDatasource.setSelectedDocuments((ArrayList) null);
        }
    }

    public ArrayList<File> getGifFiles() {
        return gifFiles;
    }

    /**
     * Joins one 120-wide img tag per share label, with @@@ between tags, or uses the vehicle image
     * when there are no labels. For example two labels u1 and u2 give the u1 tag, then @@@, then
     * the u2 tag.
     */
    public String buildImageHtml() {
        final StringBuilder imgTag = new StringBuilder();
        for (final String imageUrl : presenter.shareLabels) {
            if (imgTag.length() > 0) {
                imgTag.append("@@@");
            }

            imgTag.append("<img width='120' src=\"");
            imgTag.append(imageUrl);
            imgTag.append("\"/>");
        }

        if (imgTag.length() <= 0) {
            imgTag.append("<img width='120' src=\"");
            imgTag.append(vehicle.vehicleUrl);
            imgTag.append("\"/>");
        }
        return imgTag.toString();
    }

    public final boolean hasMediaFiles() {
        return presenter.mediaFiles != null && !presenter.mediaFiles.isEmpty();
    }

    public final boolean hasImages() {
        return presenter.shareLabels != null && !presenter.shareLabels.isEmpty();
    }

    /**
     * Asks before closing. Confirming empties the pager views and the selections and dismisses
     * both the alert and the share dialog. Cancelling closes only the alert.
     */
    public final void showExitAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View layout = LayoutInflater.from(getActivity()).inflate(R.layout.share_exit_alert, null);
        final TextView title = (TextView) layout.findViewById(R.id.message);
        final TextView positiveText = (TextView) layout.findViewById(R.id.pos_text);
        final TextView negativeText = (TextView) layout.findViewById(R.id.neg_text);
        title.setText(context.getString(R.string.common_share_closeTitle));
        builder.setView(layout);
        final AlertDialog b = builder.create();
        b.show();
        final View.OnClickListener positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.removeAllViews();
                clearShareData();
                b.dismiss();
                dismiss();
            }
        };

        final View.OnClickListener negativeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.dismiss();
            }
        };

        positiveText.setOnClickListener(positiveListener);
        negativeText.setOnClickListener(negativeListener);
    }

    /**
     * The arguments are read back in onCreate. DCM_ONLY and VIVP_ONLY are always FALSE here.
     */
    public static ShareDialogFragment newInstance(Vehicle selectedVehicle,
                                                  CategoryType categoryType,
                                                  ShareMethod shareMethod,
                                                  String webContent) {
        final ShareDialogFragment sharedFragment = new ShareDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("VEHICLE_DETAILS", selectedVehicle);
        bundle.putSerializable("SHARED_SCREEN_TYPE", categoryType);
        bundle.putSerializable("SHARED_TYPE", shareMethod);
        bundle.putSerializable("DCM_ONLY", Boolean.FALSE);
        bundle.putSerializable("VIVP_ONLY", Boolean.FALSE);
        bundle.putSerializable("WEB_CONTENT", webContent);
        sharedFragment.setArguments(bundle);
        return sharedFragment;
    }

    /**
     * Same as newInstance plus VEHICLE_TITLE, which onCreate reads with an empty default.
     */
    public static ShareDialogFragment newInstanceWithTitle(Vehicle selectedVehicle,
                                                  CategoryType categoryType,
                                                  ShareMethod shareMethod,
                                                  String webContent, String vehicleTitle) {
        final ShareDialogFragment sharedFragment = new ShareDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("VEHICLE_DETAILS", selectedVehicle);
        bundle.putSerializable("SHARED_SCREEN_TYPE", categoryType);
        bundle.putSerializable("SHARED_TYPE", shareMethod);
        bundle.putSerializable("DCM_ONLY", Boolean.FALSE);
        bundle.putSerializable("VIVP_ONLY", Boolean.FALSE);
        bundle.putSerializable("WEB_CONTENT", webContent);
        bundle.putString("VEHICLE_TITLE", vehicleTitle);
        sharedFragment.setArguments(bundle);
        return sharedFragment;
    }

    /**
     * For the three video categories, the vehicle and screen type go both into static fields of
     * the chosen page class and into its arguments. Any stored videoItems are handed over as a
     * shallow ArrayList copy, and the page is appended to the pager.
     */
    public void showScreen(final Vehicle selectedVehicle, final CategoryType categoryType) {
        final ShareableVideoListPresenter baseFragment;
        // Other types give null, and adding a null fragment or setting video items on it fails.
        switch (categoryType) {
            case CUSTOM_VIDEOS:
                VideoShareFragment.vehicle = selectedVehicle;
                VideoShareFragment.sharedScreenType = categoryType;
                baseFragment = new VideoShareFragment();
                final Bundle printResults = new Bundle();
                printResults.putSerializable("vehicle", selectedVehicle);
                printResults.putSerializable("sharedScreenType", categoryType);
                baseFragment.setArguments(printResults);
                break;
            case YOUTUBE_VIDEOS:
                VideoPlaylistFragment.vehicle = selectedVehicle;
                VideoPlaylistFragment.sharedScreenType = categoryType;
                baseFragment = new VideoPlaylistFragment();
                final Bundle videoResults = new Bundle();
                videoResults.putSerializable("vehicle", selectedVehicle);
                videoResults.putSerializable("sharedScreenType", categoryType);
                baseFragment.setArguments(videoResults);
                break;
            case HOW_TO_VIDEOS:
                HowToShareVideoFragment.vehicle = selectedVehicle;
                HowToShareVideoFragment.sharedScreenType = categoryType;
                baseFragment = new HowToShareVideoFragment();
                final Bundle windowResults = new Bundle();
                windowResults.putSerializable("vehicle", selectedVehicle);
                windowResults.putSerializable("sharedScreenType", categoryType);
                baseFragment.setArguments(windowResults);
                break;
            default:
                baseFragment = null;
        }

        if (!StringUtils.isEmptyList(videoItems)) {
            baseFragment.setVideosForState((ArrayList) videoItems.clone(), categoryType);
        }
        pagerAdapter.addFragment(baseFragment);
        pagerAdapter.d();
    }

    /**
     * Renders body, the authorization code when called from nextOrShare, to a PDF named with the
     * auth-result subject string. When that PDF is ready it becomes the only attached file, and
     * buildEmailIntent then renders the e-mail HTML and adds the other attachments.
     */
    public void generateEmailPdf(String emailHtml, Intent emailIntent, String body) {
        PrintAttributes printAttrs;
        // 400 dpi in both directions. Margins are given in mils, so 1000 is one inch on each side.
        PrintAttributes.Resolution resolution = new PrintAttributes.Resolution("pdf", "pdf", 400, 400);
        PrintAttributes.MediaSize size = PrintAttributes.MediaSize.ISO_A4;
        PrintAttributes.Margins margins = new PrintAttributes.Margins(1000, 1000, 1000, 1000);
        PrintAttributes.Builder builder = new PrintAttributes.Builder().setMediaSize(size).setResolution(resolution).setMinMargins(margins);
        printAttrs = builder.build();
        PdfData pdfData = new PdfData(printAttrs);
        // Same email_pdf directory that the print branch writes its HTML file into.
        File parentFile = new File(getActivity().getFilesDir(), "/email_pdf/");
        createPdfFromData(pdfData, getString(R.string.common_obtainAuth_result_shareEmailSubject), body, parentFile, new PdfListener() {
            @Override
            public void onFileReady(File file) {
                attachedFiles.clear();
                attachedFiles.add(file);
                buildEmailIntent(emailHtml, emailIntent);
            }
        });
    }

    /**
     * Gathers the attachments and renders the e-mail HTML to an A4 PDF, which PdfIntentCallback
     * then attaches before it launches the mail app. imgTag is used only as the prefix of a second
     * incentives PDF. On tablets the lone vehicle image is limited to 150 by 200 px.
     */
    public final void buildEmailIntent(String emailHtml, Intent emailIntent) {
        String imgTag = "";
        if (isTablet()) {
            if (hasImages()) {
                imgTag = buildImageHtml();
            } else {
                imgTag = "<img src=\"" + vehicle.vehicleUrl + "\"" + "style=\"max-height: 150px; max-width: 200px;\"/> <br>";
            }
        } else {
            if (hasImages()) {
                imgTag = buildImageHtml();
            } else {
                imgTag = "<img src=\"" + vehicle.vehicleUrl + "\"" + "/> <br>";
            }
        }

        String emailSubjectUpdate;

        // Builds the PDF name. With attachmentData it is the subject plus a space, plus the
        // incentives title on that screen, with spaces turned into _ and every / removed. For
        // example "2020 Sedan 4/5" becomes "2020_Sedan_45_". Without attachmentData only spaces
        // are replaced.
        if (attachmentData != null) {
            emailSubjectUpdate = subject + " ";
            if (presenter.shareType == CategoryType.VIN_INCENTIVES) {
                emailSubjectUpdate += ToolbarHelper.vinIncentivesTitle;
            }
            emailSubjectUpdate = emailSubjectUpdate.replaceAll(" ", "_");
            emailSubjectUpdate = emailSubjectUpdate.replaceAll("/", "");
        } else {
            emailSubjectUpdate = subject.replaceAll(" ", "_");
        }
        if (presenter.hasShareItem(CategoryType.COMPARE)) {
            // Comparisons add their lower-cased title to the name.
            emailSubjectUpdate = emailSubjectUpdate + context.getString(CategoryType.COMPARE.titleRes).toLowerCase();
        }
        if (hasMediaFiles()) {
            for (final MediaFileDAO mediaFileDAO : presenter.mediaFiles) {
                // Media files follow the same rule as in nextOrShare: downloaded with their
                // extension unless they are GIFs, which are matched by name in gifFiles.
                if (!mediaFileDAO.fileType.equalsIgnoreCase(MIMEType.GIF.getFileType())) {
                    File file = ToolbarHelper.saveImageFileWithExtension(mediaFileDAO.filePath, context, mediaFileDAO.fileName, mediaFileDAO.fileType);
                    if (file != null) {
                        attachedFiles.add(file);
                    }
                } else {
                    for (File mediaFile : gifFiles) {
                        boolean b = mediaFile.getName().equals(mediaFileDAO.fileName);
                        if (b) {
                            attachedFiles.add(mediaFile);
                        }
                    }
                }
            }
        }
        if (hasImages()) {
            int index = 1;
            for (String pic : presenter.shareLabels) {
                // The files are numbered subject_1, subject_2 and so on, in label order.
                File file = ToolbarHelper.saveImageFile(pic, context, subject + "_" + index++);
                if (file != null) {
                    attachedFiles.add(file);
                }
            }
        } else {
            File file = null;
            // Without selected images, the vehicle image is attached only when the screen's own
            // item is selected and its type includes the vehicle image.
            if (presenter.hasShareItem(screenType)) {
                if (screenType.includesVehicleImage) {
                    file = ToolbarHelper.saveImageFile(vehicle.vehicleUrl, context, subject);
                }
            }
            if (file != null) {
                attachedFiles.add(file);
            }
        }
        // The sticker file itself is attached whenever it exists and is selected.
        if (windowStickerFile != null && windowStickerFile.exists() && presenter.hasShareItem(CategoryType.WINDOW_STICKER)) {
            attachedFiles.add(windowStickerFile);
            // Only fire off the analytic if we have a window sticker available
            presenter.trackAnalyticEvent(DSALogEntry.EventAction.ViewWindowSticker);
        }
        PrintAttributes printAttrs;
        PrintAttributes.Resolution resolution = new PrintAttributes.Resolution("pdf", "pdf", 400, 400);
        PrintAttributes.MediaSize size = PrintAttributes.MediaSize.ISO_A4;
        PrintAttributes.Margins margins = new PrintAttributes.Margins(1000, 1000, 1000, 1000);
        PrintAttributes.Builder builder = new PrintAttributes.Builder().setMediaSize(size).setResolution(resolution).setMinMargins(margins);
        printAttrs = builder.build();
        PdfData pdfData = new PdfData(printAttrs);
        File parentFile = new File(getActivity().getFilesDir(), "/email_pdf/");
        // The image HTML and the directory go to the callback so that a second incentives PDF
        // reuses the same settings.
        createPdfFromData(pdfData, emailSubjectUpdate, emailHtml, parentFile, new PdfIntentCallback(this, emailIntent, printAttrs, imgTag, parentFile));
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Stores each list, or a new empty list when the argument is null or empty, so none of these
     * fields is null after this call.
     */
    public void setMediaLists(ArrayList<VinDetailsResponse.CgiImages> cgiImages, ArrayList<String> imageUrls, ArrayList<String> videoUrls) {
        if (cgiImages != null && !cgiImages.isEmpty()) {
            this.cgiImages = cgiImages;
        } else {
            this.cgiImages = new ArrayList<>();
        }
        if (imageUrls != null && !imageUrls.isEmpty()) {
            this.imageUrls = imageUrls;
        } else {
            this.imageUrls = new ArrayList<>();
        }
        if (videoUrls != null && !videoUrls.isEmpty()) {
            this.videoUrls = videoUrls;
        } else {
            this.videoUrls = new ArrayList<>();
        }
    }
}
