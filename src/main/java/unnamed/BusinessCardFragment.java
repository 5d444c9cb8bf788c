/*
 * Shows a preview of the saved business card, its weekly hours and a dealership map, and shares
 * the card by text message, e-mail or vCard through Android intents. onCreateView builds the
 * presenter and map presenter from providers, then pushes each saved card and hours field through
 * the presenter's listener callbacks, each of which fills one view, before requesting the map and
 * storing an e-mail signature. The toolbar share button calls presenter.toggle, which alternates
 * between onClose, showing the share overlay, and onDisplayAll, hiding it. frontImage holds the
 * decoded photo and backImage the map bitmap from the map callback; the share methods attach each
 * one only when it is non-null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.analytics.DSALogEntry;
import com.gm.dsa.custom.TurboTextView;
import com.gm.dsa.entitlement.TurboConfiguration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Displays the business card preview and its share options.
 */
public class BusinessCardFragment extends BaseFragment implements BusinessCardPresenter.BusinessCardListener {
    /**
     * Log tag for share failures and time-format errors.
     */
    public static final String TAG = BusinessCardFragment.class.getSimpleName();
    public ImageView salespersonPhotoView;
    public TurboTextView salespersonNameView;
    public TurboTextView jobTitleView;
    public TurboTextView dealershipNameView;
    public TurboTextView addressView;
    public TurboTextView mainLineView;
    public TurboTextView faxLabelView;
    public TurboTextView faxView;
    public TurboTextView workNumberView;
    public TurboTextView extensionView;
    public TurboTextView extensionLabelView;
    public TurboTextView mobileNumberView;
    public TurboTextView emailView;
    public TurboTextView urlView;
    public TurboTextView mondayView;
    public TurboTextView tuesdayView;
    public TurboTextView wednesdayView;
    public TurboTextView thursdayView;
    public TurboTextView fridayView;
    public TurboTextView saturdayView;
    public TurboTextView sundayView;
    /**
     * Set by getDefaultHours to the formatted default opening and closing times and overwritten on
     * each call.
     */
    public String startTime;
    public String endTime;
    public BusinessCardPresenter presenter;
    public MapPresenter mapPresenter;
    public NetworkImageView mapView;
    public Button editButton;
    public RelativeLayout shareOverlay;
    public CheckBox includeCardCheckBox;
    public CheckBox shareAsContactCheckBox;
    public CheckBox includeHoursCheckBox;
    /**
     * Passed to the print intent in onGoToUrl and deleted in onDestroy when it exists.
     */
    public File tempVCardFile;
    public View rootView;
    public TurboTextView mobileLabelView;
    public ImageView emptyProfileIconView;
    public LinearLayout previewLayout;
    /**
     * Photo decoded in onSetBackground; when set, onSaveCard and onUpdateCard attach it as the
     * first image.
     */
    public Bitmap frontImage;
    /**
     * Map bitmap stored by the MapListener built in onReset; it is attached after the front image
     * when present.
     */
    public Bitmap backImage;
    /**
     * Uris for the e-mail share; onUpdateCard clears and refills it on each call, and sendEmail
     * may append the vCard Uri to it.
     */
    public ArrayList<Uri> attachments = new ArrayList<Uri>();

    /**
     * The edit button goes through the presenter's listener rather than calling onTabSwitched
     * directly; in this class onTabSwitched opens BusinessCardEditFragment.
     */
    public View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.listener.onTabSwitched();
        }
    };

    /**
     * Reached from presenter.toggle when flipped is true: closes the share menu, makes the overlay
     * gone, transparent and unclickable, and unselects the toolbar share button.
     */
    @Override
    public void onDisplayAll() {
        hideShareMenu();
        disableShareOverlay();
        ToolbarHelper.setShareSelected(false);
    }

    /**
     * Reached from presenter.toggle when flipped is false. Phones also get the text-share option;
     * then the menu appears and the overlay is shown nearly opaque and clickable.
     */
    @Override
    public void onClose() {
        if (!isTablet()) {
            showTextShareOption();
        }
        showShareMenu();
        ToolbarHelper.setShareSelected(true);
        enableShareOverlay();
    }

    /**
     * Receives the formatted main line; onCreateView calls this only when the card has a non-empty
     * main line.
     */
    @Override
    public void onDial(String formattedPhoneNumber) {
        mainLineView.setText(formattedPhoneNumber);
    }

    /**
     * Starts the print intent that ToolbarHelper builds from the card title, the given url and the
     * temporary vCard file.
     */
    @Override
    public void onGoToUrl(String url) {
        startActivity(ToolbarHelper.createPrintIntent(getContext().getString(R.string.businessCard_businessCard),
                url, tempVCardFile, getContext()));
    }

    /**
     * The url view is made visible only here, and onCreateView calls this only for a non-empty
     * url.
     */
    @Override
    public void onNavigate(String formattedText) {
        urlView.setVisibility(View.VISIBLE);
        urlView.setText(formattedText);
    }

    /**
     * Receives first and last name joined by a space.
     */
    @Override
    public void onShare(String fullName) {
        salespersonNameView.setText(fullName);
    }

    /**
     * Clearing presenter.flipped keeps toggle in step, so the next share-button press calls
     * onClose and shows the overlay again.
     */
    public void hideShareOverlay() {
        if (shareOverlay != null) {
            shareOverlay.setVisibility(View.GONE);
            presenter.flipped = false;
            ToolbarHelper.setShareSelected(false);
        }
    }

    /**
     * Shows the job title view; onCreateView calls this only for a non-empty title.
     */
    @Override
    public void onSendEmail(String title) {
        jobTitleView.setVisibility(View.VISIBLE);
        jobTitleView.setText(title);
    }

    /**
     * Shares the card by one of three routes. When share-as-contact is on, it sends a vCard file.
     * When no images are held, it sends an SMS with only the url. Otherwise it sends the available
     * images with the url as text.
     */
    @Override
    public void onSaveCard(String url, BusinessCard businessCard) throws IOException {
        // The name is built from first and last name in the app's external files directory;
        // sendEmail builds the same name, so both write to the same file.
        File vCardFile = new File(getContext().getExternalFilesDir(null),
                ViewHelper.appendTwoStrings(new StringBuilder().append(businessCard.firstName), businessCard.lastName, ".vcf"));

        if (turboDatasource.isShareAsContactCard()) {
            // The vCard text is written to the file before the file's Uri is shared.
            String v = buildVCard(businessCard);

            // A write failure throws IOException out of this method before any intent is started.
            FileWriter writer = new FileWriter(vCardFile);
            writer.write(v);
            writer.close();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/x-vcard");
            // The FileProvider authority is the package name plus .provider; getUriForFile throws
            // if no provider with that authority covers the external files directory.
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(getContext(),
                            getContext().getApplicationContext().getPackageName() + ".provider",
                            vCardFile));

            // This branch has no try block, so a missing handler app makes startActivity throw to
            // the caller.
            startActivity(shareIntent);
        } else {
            Intent shareIntent;
            // With neither image held, an SMS compose intent carries only the url in sms_body.
            if (frontImage == null && backImage == null) {
                shareIntent = new Intent(Intent.ACTION_SENDTO);
                shareIntent.setData(Uri.parse("sms:"));
                shareIntent.putExtra("sms_body", url);
            } else {
                ArrayList<Uri> imageUris = new ArrayList<Uri>();
                // The url goes in both sms_body and EXTRA_TEXT, so SMS apps and generic share
                // targets can each find it.
                shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra("sms_body", url);
                shareIntent.putExtra(Intent.EXTRA_TEXT, url);

                // The front image is named by the person and the back image by the dealership map
                // file name. A null Uri from the helper is skipped, so the list holds zero, one or
                // two entries.
                Uri frontImageUri = BitmapUriHelper.getUriForBitmap(getContext(), frontImage, presenter.getImageName());
                Uri backImageUri = BitmapUriHelper.getUriForBitmap(getContext(), backImage, presenter.getMapFileName());

                if (frontImageUri != null) {
                    imageUris.add(frontImageUri);
                }

                if (backImageUri != null) {
                    imageUris.add(backImageUri);
                }

                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                shareIntent.setType("image/png");
            }

            // If no app can take the intent, the exception is logged and a toast reports that
            // sharing is not configured.
            try {
                startActivity(shareIntent);
            } catch (Exception e) {
                //If no Messaging app, email app, etc installed, catch exception and notify user
                Log.e(TAG, e.getMessage());
                Toast.makeText(getContext(), getString(R.string.common_share_errorSMSNotConfigured),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the attachments from the current images, front first, then calls sendEmail. An
     * IOException from writing the vCard is only printed, and no chooser opens.
     */
    @Override
    public void onUpdateCard(String htmlBody, BusinessCard businessCard) {
        // Cleared first so repeated shares do not pile up earlier Uris, including the vCard Uri
        // that sendEmail may have appended.
        attachments.clear();

        if (frontImage != null) {
            addEmailAttachment(frontImage);
        }

        // The map image uses addSmsAttachment, which names it by the map file name instead of the
        // person's name.
        if (backImage != null) {
            addSmsAttachment(backImage);
        }

        try {
            sendEmail(htmlBody, businessCard);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty path shows the placeholder icon and leaves frontImage unchanged.
     */
    @Override
    public void onSetBackground(String backgroundUrl) {
        if (!StringUtils.isEmpty(backgroundUrl)) {
            emptyProfileIconView.setVisibility(View.GONE);
            // The decoded bitmap is kept in frontImage so that sharing can attach it later.
            frontImage = BitmapUriHelper.decodeBitmap(backgroundUrl);
            salespersonPhotoView.setVisibility(View.VISIBLE);
            salespersonPhotoView.setImageBitmap(frontImage);
            salespersonPhotoView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            emptyProfileIconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the e-mail share intent. With share-as-contact on, the vCard is attached either alone
     * or after the image Uris; otherwise only the image attachments go. Both routes then add the
     * HTML body, recipient, bcc and subject, mark the e-mail as being sent, and open a chooser.
     */
    public void sendEmail(String htmlBody, BusinessCard businessCard) throws IOException {
        File vCardFile = new File(getContext().getExternalFilesDir(null),
                ViewHelper.appendTwoStrings(new StringBuilder().append(businessCard.firstName), businessCard.lastName, ".vcf"));
        Intent shareIntent;

        if (turboDatasource.isShareAsContactCard()) {
            String v = buildVCard(businessCard);

            FileWriter writer = new FileWriter(vCardFile);
            writer.write(v);
            writer.close();

            // With no attachments, a single SEND carries just the vCard. Otherwise the vCard Uri
            // is appended to attachments, so a front image and a map give three streams.
            if (attachments.size() == 0) {
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(getContext(),
                                getContext().getApplicationContext().getPackageName() + ".provider",
                                vCardFile));
            } else {
                shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                attachments.add(FileProvider.getUriForFile(getContext(),
                        getContext().getApplicationContext().getPackageName() + ".provider",
                        vCardFile));
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
            }

            // The wildcard type with EXTRA_MIME_TYPES declares both the html body and the vCard
            // stream.
            String[] mimeTypes = {"text/html", "text/x-vcard"};
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            // Without the vCard, the action depends on the count: 0 gives a text-only SEND, 1 a
            // SEND with one EXTRA_STREAM, and 2 or more a SEND_MULTIPLE with the list.
            if (attachments.size() == 0) {
                shareIntent = new Intent(Intent.ACTION_SEND);
            } else if (attachments.size() == 1) {
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, attachments.get(0));
            } else {
                shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
            }

            shareIntent.setType("text/html");
        }

        // Set before the chooser opens, whether or not the user finishes sending.
        presenter.turboDatasource.setEmailBeingSent(true);
        // EXTRA_TEXT gets the plain rendering from Html.fromHtml, while EXTRA_HTML_TEXT carries
        // the raw html.
        shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(htmlBody));
        shareIntent.putExtra(Intent.EXTRA_HTML_TEXT, htmlBody);
        // The recipient is the searched customer's e-mail, or an empty string when there is none,
        // so EXTRA_EMAIL always holds exactly one entry.
        String[] emailTo = {!StringUtils.isEmpty(presenter.turboDatasource.getCustomerSearchEmail())
                ? presenter.turboDatasource.getCustomerSearchEmail() : ""};
        shareIntent.putExtra(Intent.EXTRA_EMAIL, emailTo);
        // Bcc is added only when split returns non-null.
        String[] bcc = StringUtils.split(presenter.turboDatasource.getBccEmail());
        if (bcc != null) {
            shareIntent.putExtra(Intent.EXTRA_BCC, bcc);
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.businessCard_share_subject));
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    /**
     * Shows the fax label and value; onCreateView calls this only for a non-empty fax.
     */
    @Override
    public void onSetColor(String text) {
        faxLabelView.setVisibility(View.VISIBLE);
        faxView.setVisibility(View.VISIBLE);
        faxView.setText(text);
    }

    /**
     * Builds a map url sized from integer resources, large on tablets and small otherwise, then
     * starts an image load. The MapListener passed to the load stores the map bitmap in backImage
     * and shows or hides noMapLayout. buildMapUrl reads presenter.businessCard, which onCreateView
     * sets only when a saved card exists.
     */
    @Override
    public void onReset() {
        String url;
        if (isTablet()) {
            url = presenter.buildMapUrl(
                    Integer.toString(presenter.context.getResources().getInteger(R.integer.large_map_width)),
                    Integer.toString(presenter.context.getResources().getInteger(R.integer.large_map_height)));
        } else {
            url = presenter.buildMapUrl(
                    Integer.toString(presenter.context.getResources().getInteger(R.integer.small_map_width)),
                    Integer.toString(presenter.context.getResources().getInteger(R.integer.small_map_height)));
        }

        // A null url stops here, leaving mapView and backImage untouched.
        if (url == null) {
            return;
        }

        TextView overlayMessage = (TextView) rootView.findViewById(ViewIds7.map_overlay_message);
        // setMapBackImage keeps the bitmap for sharing. onMapLoadResult hides noMapLayout when the
        // map loaded and shows it when it did not.
        MapListener callback = new MapListener() {
            public void setMapBackImage(Bitmap image) { backImage = image; }
            public void onMapLoaded() { rootView.findViewById(ViewIds7.noMapLayout).setVisibility(View.GONE); }
            public void onMapLoadResult(boolean loaded) { rootView.findViewById(ViewIds7.noMapLayout).setVisibility(loaded ? View.GONE : View.VISIBLE); }
        };

        // Loads through the shared image cache's Volley loader; max width and height of 0 request
        // the image without downscaling.
        ImageCacheHolder.getInstance(mapPresenter.contextReference.get()).imageLoader.get(url,
                (ImageLoader.ImageListener) new WeakReference(
                        new MapImageLoadCallback(mapPresenter, callback, mapView, overlayMessage)).get(), 0, 0);
    }

    /**
     * Told by the map loader of the map image (the card's back) and of the map's outcome.
     */
    public interface MapListener extends MapPresenter.Listener {
        /**
         * Receives the map bitmap, which the fragment keeps as the card back for sharing.
         */
        void setMapBackImage(Bitmap image);

        void onMapLoaded();
    }

    /**
     * Fills the Tuesday row.
     */
    @Override
    public void onDetailsOpened(CarSummary carSummary) {
        tuesdayView.setText(formatHoursText(carSummary));
    }

    /**
     * Shows the extension label and the extension as given, unformatted; called only for a
     * non-empty extension.
     */
    @Override
    public void onVideoPlayDescription(String mobileNumberString) {
        extensionLabelView.setVisibility(View.VISIBLE);
        extensionView.setVisibility(View.VISIBLE);
        extensionView.setText(mobileNumberString);
    }

    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void onEditOpened(CarSummary carSummary) {
        thursdayView.setText(formatHoursText(carSummary));
    }

    /**
     * Receives the formatted work number.
     */
    @Override
    public void onSetEmail(String workNumberText) {
        workNumberView.setText(workNumberText);
    }

    @Override
    public void onFooterShown(CarSummary carSummary) {
        sundayView.setText(formatHoursText(carSummary));
    }

    /**
     * Logs an analytics event only when hours are included, then mirrors the setting in the
     * disabled checkbox.
     */
    @Override
    public void onFlagChanged(boolean isIncludeHoursInEmail) {
        if (isIncludeHoursInEmail) {
            presenter.trackAnalyticEvent(DSALogEntry.EventAction.BusinessCardEmailSignatureWithHours);
        }
        includeHoursCheckBox.setChecked(isIncludeHoursInEmail);
    }

    @Override
    public void onHeaderShown(CarSummary carSummary) {
        fridayView.setText(formatHoursText(carSummary));
    }

    /**
     * Three outcomes. A null summary gives the default range. isDefault gives the closed-all-day
     * text. Otherwise codecs and language fill the start and end of the time-to-time string,
     * falling back to the default when either is empty.
     */
    public final String formatHoursText(CarSummary carSummary) {
        if (carSummary == null) {
            return getDefaultHours();
        }

        // check if closed
        if (carSummary.isDefault) {
            return getString(R.string.businessCard_closedAllDay);
        }

        if (StringUtils.isEmpty(carSummary.codecs) || StringUtils.isEmpty(carSummary.language)) {
            return getDefaultHours();
        } else {
            return getString(R.string.businessCard_multipleViews_timeToTime, carSummary.codecs,
                    carSummary.language);
        }
    }

    /**
     * Logs an analytics event only when the card is included, then mirrors the setting in the
     * disabled checkbox.
     */
    @Override
    public void onKeepScreenOn(boolean isIncludeBusinessCardInEmail) {
        if (isIncludeBusinessCardInEmail) {
            presenter.trackAnalyticEvent(DSALogEntry.EventAction.BusinessCardEmailSignatureEnabled);
        }
        includeCardCheckBox.setChecked(isIncludeBusinessCardInEmail);
    }

    /**
     * The value comes from preferences rather than from the card.
     */
    @Override
    public void onMuteChanged(boolean isShareAsContactCard) {
        shareAsContactCheckBox.setChecked(isShareAsContactCard);
    }

    @Override
    public void onNoteChanged(String dealerNameView) {
        dealershipNameView.setText(dealerNameView);
    }

    /**
     * Wires dependencies by hand, binds the saved card and hours to the views through the
     * presenter's listener, starts the map load and stores the e-mail signature. The view lookups
     * must come before the listener calls, because each callback writes to a field assigned here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        this.rootView = inflater.inflate(LayoutResourceIds.business_card_preview, container, false);

        ToolbarHelper.resetToolbar();
        ToolbarHelper.setToolbarTitle(getString(R.string.businessCard_businessCard));
        ToolbarHelper.showContentView();
        ToolbarHelper.resetShareAlpha();

        TurboApplication application = ((TurboApplication) getActivity().getApplication());
        // The module receives this fragment, and the listener provider below is built from that
        // module.
        BusinessCardModule businessCardModule = new BusinessCardModule(this, getActivity().getApplicationContext(),
                ContextModule.create(getActivity()),
                application);
        ApplicationModule applicationModule = new ApplicationModule(application, getActivity());
        // Throws if either module is null, before any provider is built.
        Preconditions.checkBuilderRequirement(businessCardModule, BusinessCardModule.class);
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);

        // DoubleCheck caches the first instance, so every get returns the same preferences object;
        // the presenter below therefore shares turboDatasource.
        Provider turboDatasourceProvider = DoubleCheck.provider(new ProvidedValueFactory(applicationModule));
        Provider turboConfigurationProvider = ViewHelper.provideTurboConfiguration(applicationModule);
        Provider feedbackManagerProvider = ViewHelper.provideFeedbackManager(applicationModule);
        Provider configurationManagerProvider = ViewHelper.provideConfigurationManager(applicationModule);
        Provider eventBusProvider = ViewHelper.provideEventBus(applicationModule);
        Provider contextProvider = ViewHelper.provideContext(applicationModule);
        Provider listenerProvider = DoubleCheck.provider(new BusinessCardListenerProvider(businessCardModule));

        this.turboDatasource = (AppPreferences) turboDatasourceProvider.get();
        this.turboConfiguration = (TurboConfiguration) turboConfigurationProvider.get();
        this.feedbackManager = (FeedbackManager) feedbackManagerProvider.get();
        this.configurationManager = (ConfigurationManager) configurationManagerProvider.get();
        this.eventBus = (EventBus) eventBusProvider.get();

        // The presenter constructor also assigns ToolbarHelper's static label strings as a side
        // effect.
        this.presenter = new BusinessCardPresenter((Context) contextProvider.get(), (BusinessCardPresenter.BusinessCardListener) listenerProvider.get(), (AppPreferences) turboDatasourceProvider.get(), (EventBus) eventBusProvider.get());
        this.mapPresenter = new MapPresenter(getActivity().getApplicationContext(), presenter);

        // The overlay and the e-mail, print and text options each get a listener holding this
        // fragment.
        shareOverlay = (RelativeLayout) rootView.findViewById(ViewIds7.share_overlay);
        shareOverlay.setOnClickListener(new ShareOverlayClickListener(this));
        setEmailOnClickListener(new ShareEmailClickListener(this));
        setPrintOnClickListener(new SharePrintClickListener(this));
        setTextOnClickListener(new ShareTextClickListener(this));

        includeCardCheckBox = (CheckBox) rootView.findViewById(ViewIds7.includeBusinessCardInEmailCheckboxId);
        shareAsContactCheckBox = (CheckBox) rootView.findViewById(ViewIds7.shareAsContactCard);
        includeHoursCheckBox = (CheckBox) rootView.findViewById(ViewIds7.includeHoursOfOperationInEmailCheckboxId);
        // The three checkboxes only display saved settings; they are disabled here, and the
        // listener callbacks below set their checked state.
        includeCardCheckBox.setEnabled(false);
        shareAsContactCheckBox.setEnabled(false);
        includeHoursCheckBox.setEnabled(false);

        salespersonPhotoView = (ImageView) rootView.findViewById(ViewIds7.salespersonPhoto);
        emptyProfileIconView = (ImageView) rootView.findViewById(ViewIds7.emptyProfileIcon);
        salespersonNameView = (TurboTextView) rootView.findViewById(ViewIds7.salespersonName);
        jobTitleView = (TurboTextView) rootView.findViewById(ViewIds7.salespersonJobTitle);
        dealershipNameView = (TurboTextView) rootView.findViewById(ViewIds7.dealershipName);
        addressView = (TurboTextView) rootView.findViewById(ViewIds7.dealershipAddress);
        mainLineView = (TurboTextView) rootView.findViewById(ViewIds7.dealershipMainLine);
        faxLabelView = (TurboTextView) rootView.findViewById(ViewIds7.dealershipFaxLabel);
        faxView = (TurboTextView) rootView.findViewById(ViewIds7.dealershipFax);
        workNumberView = (TurboTextView) rootView.findViewById(ViewIds7.salespersonWorkNumber);
        extensionView = (TurboTextView) rootView.findViewById(ViewIds7.salespersonExtension);
        extensionLabelView = (TurboTextView) rootView.findViewById(ViewIds7.salespersonExtensionLabel);
        mobileLabelView = (TurboTextView) rootView.findViewById(ViewIds7.salespersonMobileNumberLabel);
        mobileNumberView = (TurboTextView) rootView.findViewById(ViewIds7.salespersonMobileNumber);
        emailView = (TurboTextView) rootView.findViewById(ViewIds7.salespersonEmail);
        urlView = (TurboTextView) rootView.findViewById(ViewIds7.dealershipUrl);
        mondayView = (TurboTextView) rootView.findViewById(ViewIds7.hoursMon);
        tuesdayView = (TurboTextView) rootView.findViewById(ViewIds7.hoursTues);
        wednesdayView = (TurboTextView) rootView.findViewById(ViewIds7.hoursWed);
        thursdayView = (TurboTextView) rootView.findViewById(ViewIds7.hoursThurs);
        fridayView = (TurboTextView) rootView.findViewById(ViewIds7.hoursFri);
        saturdayView = (TurboTextView) rootView.findViewById(ViewIds7.hoursSat);
        sundayView = (TurboTextView) rootView.findViewById(ViewIds7.hoursSun);

        RelativeLayout mapLayout = (RelativeLayout) rootView.findViewById(ViewIds7.dealer_map_wrapper);
        mapView = (NetworkImageView) rootView.findViewById(ViewIds7.dealership_map);
        RelativeLayout noMapLayout = (RelativeLayout) rootView.findViewById(ViewIds7.noMapLayout);
        ImageView noMapIcon = (ImageView) rootView.findViewById(ViewIds7.noMapIcon);
        TurboTextView noMapText = (TurboTextView) rootView.findViewById(ViewIds7.noMapText);

        editButton = (Button) rootView.findViewById(ViewIds7.edit_button);
        editButton.setOnClickListener(editClickListener);

        // Optional fields (job title, phone numbers, extension, url) are pushed only when non-null
        // and non-empty. Photo, name, dealership, address, e-mail and the three flags are always
        // pushed.
        if (presenter.turboDatasource.getBusinessCard() != null) {
            presenter.businessCard = presenter.turboDatasource.getBusinessCard();
            presenter.listener.onSetBackground(presenter.businessCard.photo);
            // A null name part shows as the text null, because plain string concatenation is used.
            presenter.listener.onShare(presenter.businessCard.firstName + " " + presenter.businessCard.lastName);
            String jobTitle = presenter.businessCard.jobTitle;
            if (jobTitle != null && !jobTitle.isEmpty()) {
                presenter.listener.onSendEmail(presenter.businessCard.jobTitle);
            }
            presenter.listener.onNoteChanged(presenter.businessCard.dealershipName);
            // For example, street 1 Main St, city Springfield, state IL and zip 62701 give "1 Main
            // St" on one line and "Springfield, IL 62701" on the next.
            presenter.listener.onDisplayTitle(presenter.businessCard.street + "\n" + presenter.businessCard.city
                    + ", " + presenter.businessCard.state + " " + presenter.businessCard.zip);
            String mainLine = presenter.businessCard.mainLine;
            if (mainLine != null && !mainLine.isEmpty()) {
                presenter.listener.onDial(presenter.formatPhoneNumber(presenter.businessCard.mainLine));
            }
            String fax = presenter.businessCard.fax;
            if (fax != null && !fax.isEmpty()) {
                presenter.listener.onSetColor(presenter.formatPhoneNumber(presenter.businessCard.fax));
            }
            String workNumber = presenter.businessCard.workNumber;
            if (workNumber != null && !workNumber.isEmpty()) {
                presenter.listener.onSetEmail(presenter.formatPhoneNumber(presenter.businessCard.workNumber));
            }
            String extension = presenter.businessCard.extension;
            if (extension != null && !extension.isEmpty()) {
                // The extension is passed raw, unlike the phone numbers, which go through
                // formatPhoneNumber.
                presenter.listener.onVideoPlayDescription(presenter.businessCard.extension);
            }
            String mobileNumber = presenter.businessCard.mobileNumber;
            if (mobileNumber != null && !mobileNumber.isEmpty()) {
                presenter.listener.onVideoPlay(presenter.formatPhoneNumber(presenter.businessCard.mobileNumber));
            }
            presenter.listener.onYearChanged(presenter.businessCard.email);
            String url = presenter.businessCard.url;
            if (url != null && !url.isEmpty()) {
                presenter.listener.onNavigate(presenter.businessCard.url);
            }
            presenter.listener.onKeepScreenOn(presenter.businessCard.includeInEmail);
            presenter.listener.onMuteChanged(presenter.turboDatasource.isShareAsContactCard());
            presenter.listener.onFlagChanged(presenter.businessCard.includeHoursInEmail);
        }

        // The seven days go Monday to Sunday through onCardChanged, onDetailsOpened, onBindCard,
        // onEditOpened, onHeaderShown, onGroupChanged and onFooterShown.
        if (presenter.turboDatasource.getHoursOfOperation() != null) {
            presenter.hoursOfOperation = presenter.turboDatasource.getHoursOfOperation();
            presenter.listener.onCardChanged(presenter.hoursOfOperation.monday);
            presenter.listener.onDetailsOpened(presenter.hoursOfOperation.tuesday);
            presenter.listener.onBindCard(presenter.hoursOfOperation.wednesday);
            presenter.listener.onEditOpened(presenter.hoursOfOperation.thursday);
            presenter.listener.onHeaderShown(presenter.hoursOfOperation.friday);
            presenter.listener.onGroupChanged(presenter.hoursOfOperation.saturday);
            presenter.listener.onFooterShown(presenter.hoursOfOperation.sunday);
        }

        // Runs after businessCard may have been set above, because buildMapUrl reads it.
        presenter.listener.onReset();

        // Store the e-mail signature, with or without the opening hours
        String emailSignature;
        // With a card and include-in-email on, the signature is the full print text when hours are
        // included and the dealer text otherwise; in every other case it is empty. It is always
        // stored, so turning a setting off replaces any earlier signature.
        if (presenter.turboDatasource.getBusinessCard() != null
                && presenter.turboDatasource.isIncludeBusinessCardInEmail()
                && presenter.turboDatasource.isIncludeHoursInEmail()) {
            emailSignature = ToolbarHelper.buildFullPrintText(presenter.turboDatasource.getBusinessCard(),
                    presenter.turboDatasource.getHoursOfOperation(),
                    presenter.turboDatasource.getSelectedLocale().getCountry(), true, presenter.context);
        } else if (presenter.turboDatasource.getBusinessCard() != null
                && presenter.turboDatasource.isIncludeBusinessCardInEmail()
                && !presenter.turboDatasource.isIncludeHoursInEmail()) {
            emailSignature = ToolbarHelper.formatDealerText(presenter.turboDatasource.getBusinessCard(),
                    presenter.turboDatasource.getSelectedLocale().getCountry(), true);
        } else {
            emailSignature = "";
        }
        presenter.turboDatasource.setBusinessCardSignature(emailSignature);

        presenter.trackAnalytics(DSALogEntry.Event.BusinessCardEvent);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the temporary vCard file is removed; the .vcf files written by the share methods
        // are left in place.
        if (tempVCardFile != null && tempVCardFile.exists()) {
            tempVCardFile.delete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the share menu and any progress dialog when the fragment leaves the foreground.
        hideShareMenu();
        dismissProgressDialog();
    }

    /**
     * Sets the analytics tag, restores the toolbar and its share listener, and starts with the
     * overlay hidden and flipped reset. On a tab layout, the preview width is set to the shorter
     * screen side.
     */
    @Override
    public void onResume() {
        super.onResume();
        setAnalyticsTag(getString(R.string.leftMenu_clickLocation_businessCard));
        ToolbarHelper.resetToolbar();
        setupNavigationHandler();
        hideShareOverlay();

        // The cast requires the host activity to be a HomeActivity, otherwise it throws
        // ClassCastException.
        boolean isTabLayout = ((HomeActivity) getActivity()).isTabLayout();

        previewLayout = (LinearLayout) rootView.findViewById(ViewIds7.previewView);

        if (isTabLayout) {
            int tempHeight;

            // For example, 1200x1920 portrait and 1920x1200 landscape both give a width of 1200.
            if (getResources().getDisplayMetrics().heightPixels >
                    getResources().getDisplayMetrics().widthPixels) {
                tempHeight = getResources().getDisplayMetrics().widthPixels;
            } else {
                tempHeight = getResources().getDisplayMetrics().heightPixels;
            }

            previewLayout.getLayoutParams().width = tempHeight;
            previewLayout.requestLayout();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the map again once the view exists; onCreateView has already triggered one load
        // through the listener.
        onReset();
    }

    /**
     * Gets the default start and end times used when the opening hours are unavailable
     *
     * @return timeRangeText
     */
    public final String getDefaultHours() {
        // formatTime turns 9,0 into 09:00 AM and 18,0 into 06:00 PM, and both results are kept in
        // startTime and endTime.
        startTime = formatTime(9, 0);
        endTime = formatTime(18, 0);

        return getString(R.string.businessCard_multipleViews_timeToTime, startTime, endTime);
    }

    /**
     * Hides the share overlay and makes it transparent.
     */
    public void disableShareOverlay() {
        // The overlay is made unclickable and fully transparent as well as gone.
        shareOverlay.setVisibility(View.GONE);
        shareOverlay.setClickable(false);
        shareOverlay.getBackground().setAlpha(0);
    }

    /**
     * Shows the share overlay.
     */
    public void enableShareOverlay() {
        // Alpha 225 out of 255 makes the overlay nearly opaque.
        shareOverlay.getBackground().setAlpha(225);
        shareOverlay.setClickable(true);
        shareOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabSwitched() {
        BusinessCardEditFragment fragment = new BusinessCardEditFragment();
        // fromTabSwitch is static, so it is set on the class for every instance before the new
        // fragment is shown.
        BusinessCardEditFragment.fromTabSwitch = true;
        ((HomeActivity) getActivity()).showFragment(fragment, true);
    }

    @Override
    public void onVideoPlay(String text) {
        mobileLabelView.setVisibility(View.VISIBLE);
        mobileNumberView.setVisibility(View.VISIBLE);
        mobileNumberView.setText(text);
    }

    /**
     * Sets the toolbar share button listener, which toggles the presenter
     */
    public void setupNavigationHandler() {
        // Each press calls presenter.toggle, which alternates onClose and onDisplayAll through
        // flipped.
        ToolbarHelper.setShareClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toggle();
            }
        });
    }

    @Override
    public void onGroupChanged(CarSummary carSummary) {
        saturdayView.setText(formatHoursText(carSummary));
    }

    @Override
    public void onYearChanged(String email) {
        emailView.setText(email);
    }

    @Override
    public void onDisplayTitle(String formattedAddress) {
        addressView.setText(formattedAddress);
    }

    public void addEmailAttachment(Bitmap bm) {
        // The image is named by getImageName, and whatever Uri the helper returns is added, null
        // included.
        attachments.add(BitmapUriHelper.getUriForBitmap(getContext(), bm, presenter.getImageName()));
    }

    @Override
    public void onBindCard(CarSummary carSummary) {
        wednesdayView.setText(formatHoursText(carSummary));
    }

    /**
     * Takes an hour and minute in 24-hour form and formats them as 12-hour time.
     *
     * @return formattedTime
     */
    public final String formatTime(int hours, int minutes) {
        // Parses "H:m" text with HH:mm and reformats it with hh:mm a in Locale.US. For example,
        // (18, 0) builds "18:0", which parses as 18:00 and gives "06:00 PM". A parse failure is
        // logged, and the empty string is returned.
        String string = "";
        String time;

        try {
            final String _24HR_TIME_FORMAT = "HH:mm";
            final String _24_TO_12_HR_TIME_FORMAT = "hh:mm a";

            time = String.valueOf(hours) + ":" + String.valueOf(minutes);
            DateFormat sdf = new SimpleDateFormat(_24HR_TIME_FORMAT, Locale.US);
            Date date = sdf.parse(time);

            sdf = new SimpleDateFormat(_24_TO_12_HR_TIME_FORMAT, Locale.US);
            string = sdf.format(date);

        } catch (Exception e) {
            Log.e(TAG, String.format("getFormattedTime: ", e));
        }

        return string;
    }

    /**
     * Builds a vCard 3.0 string based on supplied BusinessCard data.
     *
     * @param businessCard the VCard data we are providing
     * @return vCard
     */
    public final String buildVCard(BusinessCard businessCard) {
        // Writes vCard 3.0 lines in a fixed order: name, formatted name, organization and title,
        // an optional photo, then phones, work address, e-mail and url, followed by fixed UID and
        // REV values before END. For example, last name Lee and first name Ann give "N:Lee;Ann"
        // and "FN:Ann Lee".
        StringBuilder vcfData = ViewHelper.newStringBuilderTriple("BEGIN:VCARD\n", "VERSION:3.0\n", "N:");
        vcfData.append(businessCard.lastName + ";" + businessCard.firstName + "\n");
        vcfData.append("FN:");
        vcfData.append(businessCard.firstName + " " + businessCard.lastName + "\n");
        vcfData.append("ORG:");
        vcfData.append(businessCard.dealershipName + "\n");
        vcfData.append("TITLE:");
        ViewHelper.appendAndCopy(new StringBuilder(), businessCard.jobTitle, "\n", vcfData);

        if (!StringUtils.isEmpty(businessCard.photo)) {
            vcfData.append("PHOTO;ENCODING=b;TYPE=JPG:");
            // Newlines are removed so that the encoded photo stays on one property line.
            vcfData.append(businessCard.photoData.replaceAll("\n", "") + "\n");
        }

        // The mobile number, when present, is written as the cell entry, the work number as the
        // preferred work voice entry, and the main line as a further work voice entry.
        if (!StringUtils.isEmpty(businessCard.mobileNumber)) {
            // The cell line is written only for a non-empty mobile number; the work, main and fax
            // lines are always written.
            vcfData.append("TEL;CELL;VOICE:");
            vcfData.append(businessCard.mobileNumber + "\n");
        }
        vcfData.append("TEL;WORK;VOICE;PREF:");
        vcfData.append(businessCard.workNumber + "\n");
        vcfData.append("TEL;WORK;VOICE:");
        vcfData.append(businessCard.mainLine + "\n");
        vcfData.append("TEL;WORK;FAX:");
        vcfData.append(businessCard.fax + "\n");
        // ADR starts with two empty components (post office box and extended address), followed by
        // street, city, state, zip and the selected locale's country.
        vcfData.append("ADR;TYPE=WORK,PREF:;;");
        vcfData.append(businessCard.street + ";" + businessCard.city + ";" + businessCard.state + ";" +
                businessCard.zip + ";" + turboDatasource.getSelectedLocale().getCountry() + "\n");
        vcfData.append("EMAIL;Email;PREF:");
        vcfData.append(businessCard.email + "\n");
        vcfData.append("URL;TYPE=PREF:");
        ViewHelper.appendAndCopyWithSuffix(new StringBuilder(), businessCard.url, "\n", vcfData, "UID:A64440FC-6545-11E0-B7A1-3214E0D72085\n");
        String vCard = ViewHelper.appendTwoStrings(vcfData, "REV:20110412165200\n", "END:VCARD");

        return vCard;
    }

    @Override
    public void onCardChanged(CarSummary carSummary) {
        // Fills the Monday row.
        mondayView.setText(formatHoursText(carSummary));
    }

    public void addSmsAttachment(Bitmap bm) {
        // The image is named by the dealership map file name.
        attachments.add(BitmapUriHelper.getUriForBitmap(getContext(), bm, presenter.getMapFileName()));
    }
}
