/*
 * Shared base for screens hosted by the home activity. It subscribes itself to the event bus from
 * onViewCreated to onDestroyView and turns remote-service failure events into either a
 * token-expired event or a generic error event. On an in-app feedback event it shows a feedback
 * dialog and learns of its dismissal through onDismiss. Toolbar, drawer, share, keyboard,
 * orientation and PDF requests are passed to the activity, cast to HomeActivity; nearly all of
 * these do nothing when getActivity() is null. The progress dialog lives in turboProgressDialog:
 * it is created on first show and cleared on hide.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import com.gm.dsa.activity.HomeActivity;
import com.gm.dsa.core.sdk.event.BrandBannerFailEvent;
import com.gm.dsa.core.sdk.event.BuyPowerCardFailEvent;
import com.gm.dsa.core.sdk.event.ConfigurationFailEvent;
import com.gm.dsa.core.sdk.event.CustomerJacketFailEvent;
import com.gm.dsa.core.sdk.event.DealerContentFailEvent;
import com.gm.dsa.core.sdk.event.DismissFragmentEvent;
import com.gm.dsa.core.sdk.event.DynamicContentFailEvent;
import com.gm.dsa.core.sdk.event.FeedbackConfigFailEvent;
import com.gm.dsa.core.sdk.event.FeedbackRetryEvent;
import com.gm.dsa.core.sdk.event.GeneralIncentivesFailEvent;
import com.gm.dsa.core.sdk.event.GenericErrorEvent;
import com.gm.dsa.core.sdk.event.InAppFeedbackEvent;
import com.gm.dsa.core.sdk.event.InAppFeedbackStringFailEvent;
import com.gm.dsa.core.sdk.event.LocateFailEvent;
import com.gm.dsa.core.sdk.event.ManifestSearchFailEvent;
import com.gm.dsa.core.sdk.event.ModelsFailEvent;
import com.gm.dsa.core.sdk.event.PersonMatchFailEvent;
import com.gm.dsa.core.sdk.event.RewardsFailEvent;
import com.gm.dsa.core.sdk.event.SpecsFailEvent;
import com.gm.dsa.core.sdk.event.StockNumberSearchFailEvent;
import com.gm.dsa.core.sdk.event.TokenExpiredEvent;
import com.gm.dsa.core.sdk.event.TowFailEvent;
import com.gm.dsa.core.sdk.event.TurboFailEvent;
import com.gm.dsa.core.sdk.event.VinSearchFailEvent;
import com.gm.dsa.core.sdk.event.YouTubePlaylistFailEvent;
import com.gm.dsa.core.sdk.models.FeedbackUrlObject;
import com.gm.dsa.entitlement.TurboConfiguration;
import com.gm.dsa.rest.sdk.enums.ErrorType;
import com.gm.dsa.rest.sdk.errors.RemoteAPIServiceException;
import com.gm.dsa.rest.sdk.response.ServiceErrorResponse;
import com.gm.dsa.rest.sdk.response.feedback.FeedbackDefinition;

import java.io.File;
import java.util.HashMap;

/**
 * The class implements OnDismissListener so that the feedback dialog it opens can report its
 * dismissal here. That report frees the activity's dialog slot and posts a DismissFragmentEvent.
 */
public class BaseFragment extends PluginFragment implements PluginHost, DialogInterface.OnDismissListener {
    public static final String TAG = "BaseFragment";
    public boolean allowBackButton;
    /**
     * The bus must be assigned before onViewCreated, or the fragment never subscribes. When it is
     * null, processFailureEvent and onResume post nothing; onDismiss, however, posts on it without
     * checking.
     */
    public EventBus eventBus;
    public TurboConfiguration turboConfiguration;
    public FeedbackManager feedbackManager;
    public ConfigurationManager configurationManager;
    public AppPreferences turboDatasource;
    public TurboProgressDialog turboProgressDialog;
    public String analyticsTag;
    public String warningTitle = null;
    public DisplayableMediator displayableMediator;
    /**
     * Holds the exact bus that was registered, so onDestroyView unregisters that instance even if
     * eventBus was changed in between. Null means not currently registered.
     */
    private EventBus registeredEventBus;

    /**
     * Maps a failed remote call to an app-wide event. An invalidRequest error with HTTP status 403
     * counts as an expired token, and every other parsed error becomes a generic error. For
     * example, invalidRequest with 403 posts TokenExpiredEvent, while invalidRequest with 401, or
     * a null errorType, posts GenericErrorEvent. When the response was not parsed, or no bus is
     * set, nothing is posted.
     */
    private void processFailureEvent(RemoteAPIServiceException error) {
        ServiceErrorResponse serviceErrorResponse = error.getResponse();

        if (serviceErrorResponse != null && eventBus != null) {
            //Token expired.
            if (serviceErrorResponse.errorType != null && serviceErrorResponse.errorType == ErrorType.invalidRequest &&
                    serviceErrorResponse.httpStatusCode != null && serviceErrorResponse.httpStatusCode == 403) {
                eventBus.post(new TokenExpiredEvent());
            }
            else {
                eventBus.post(new GenericErrorEvent());
            }
        }
    }

    @Override
    public void displayUserFeedback(UserFeedback userFeedback) {
        // displayableMediator is only created in onViewCreated, so calling this before then hits a
        // null field.
        displayableMediator.display(userFeedback);
    }

    /**
     * Resolves filesDir/dir/fileName to a content URI, creating the directory first if it is
     * missing. The child name comes from StringHelper.concatStrings applied to "/" and fileName.
     * The authority is the package name plus ".provider". It must match a FileProvider declared by
     * the app, because getUriForFile throws IllegalArgumentException when no matching provider or
     * path is configured.
     */
    public Uri getFileUri(Context context, String fileName, String dir) {
        File mf = new File(context.getFilesDir() + "/" + dir + "/");

        if (!mf.exists()) {
            mf.mkdirs();
        }

        File f = new File(mf.getAbsolutePath(), StringHelper.concatStrings("/", fileName));
        String authority = context.getApplicationContext().getPackageName() + ".provider";
        return FileProvider.getUriForFile(context, authority, f);
    }

    /**
     * Resolves the file to a content URI the same way as getFileUri, then opens it in whichever
     * app the user picks from a chooser. When no activity can handle the MIME type, the
     * ActivityNotFoundException is swallowed and nothing visible happens.
     */
    public void loadFileWithExternalApp(Context context, String fileName, String type, String dir) {
        File mf = new File(context.getFilesDir() + "/" + dir + "/");

        if (!mf.exists()) {
            mf.mkdirs();
        }

        File f = new File(mf.getAbsolutePath(), StringHelper.concatStrings("/", fileName));
        String authority = context.getApplicationContext().getPackageName() + ".provider";
        Uri uri = FileProvider.getUriForFile(context, authority, f);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        // The URI points into app-private storage, so the receiving app can read it only through
        // this temporary read grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent app = Intent.createChooser(intent, "Open File");
        try {
            startActivity(app);
        } catch (ActivityNotFoundException anf) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mediator is built again for each new view, so user feedback is always shown on the
        // current view hierarchy.
        displayableMediator = new DisplayableMediator(view);
        if (eventBus != null) {
            // Registration happens here and unregistration in onDestroyView, so the fragment
            // receives bus events only while its view exists.
            eventBus.register(this);
            registeredEventBus = eventBus;
        }
    }

    @Override
    public void onDestroyView() {
        if (registeredEventBus != null) {
            // Setting the field back to null means a second onDestroyView without a new
            // onViewCreated will not unregister twice.
            registeredEventBus.unregister(this);
            registeredEventBus = null;
        }
        super.onDestroyView();
    }

    public boolean isAllowBackButton() {
        return allowBackButton;
    }

    public void setAllowBackButton(boolean allowBackButton) {
        this.allowBackButton = allowBackButton;
    }

    public void setAnalyticsTag(String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }

    public String getAnalyticsTag() {
        return analyticsTag;
    }

    public void showTextShareOption() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).showTextShareOption();
        }
    }

    public void showPrintShareOption() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).showPrintShareOption();
        }
    }

    public void hidePrintShareOption() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).hidePrintShareOption();
        }
    }

    public void setPrintOnClickListener(View.OnClickListener listener) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setPrintOnClickListener(listener);
        }
    }

    public void setTextOnClickListener(View.OnClickListener listener) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setTextOnClickListener(listener);
        }
    }

    public void setEmailOnClickListener(View.OnClickListener listener) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setEmailOnClickListener(listener);
        }
    }

    public void hideTextShareOption() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).hideTextShareOption();
        }
    }

    public void hideShareMenu() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).hideShareMenu();
        }
    }

    public void showShareMenu() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).showShareMenu();
        }
    }

    public String getWarningTitle() {
        return warningTitle;
    }

    /**
     * Delegates PDF creation to the activity. When the fragment is detached, nothing is produced
     * and pdfListener is never called from here.
     */
    public void createPdfFromData(PdfData pdfData, String pdfName, String dir, File file, PdfListener pdfListener) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).printToPdf(pdfData, pdfName, dir, file, pdfListener);
        }
    }

    /**
     * Dismisses on the UI thread through runOnUiThread, so callers on any thread can use it. When
     * the fragment is detached, it falls back to the Context overload, which dismisses directly on
     * the calling thread. Hiding when no dialog is showing only logs an error.
     */
    public void hideProgressDialog() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (turboProgressDialog != null && turboProgressDialog.isShowing()) {
                        turboProgressDialog.dismiss();
                        // Clearing the field makes the next showProgressDialog build a fresh
                        // dialog instead of reusing a dismissed one.
                        turboProgressDialog = null;
                    } else {
                        Log.e(TAG, "There is something wrong. Why we want to hide when progress dialog is not active !!!!!");
                    }
                }
            });
        } else {
            hideProgressDialog(getActivity());
        }
    }

    /**
     * Builds the dialog on first use. Its icon is a drawable looked up by the name given in the
     * theme's loading_icon_logo. Showing again while the dialog is already visible only logs an
     * error, and nothing happens at all when the fragment is detached.
     */
    public void showProgressDialog() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (turboProgressDialog == null) {
                        String iconLogoName =
                                ((HomeActivity) getActivity()).getThemeConfiguration().getResourceNames().loading_icon_logo;
                        // getIdentifier returns 0 when no drawable has that name, and the 0 is
                        // passed on to the dialog unchanged.
                        int iconLoginResId = getContext().getResources().getIdentifier(iconLogoName, "drawable", getContext().getPackageName());
                        turboProgressDialog = new TurboProgressDialog(getActivity(), iconLoginResId);
                    }

                    if (!turboProgressDialog.isShowing()) {
                        turboProgressDialog.show();
                    } else {
                        Log.e(TAG, "There is something wrong. Why we want to show when progress dialog is active !!!!!");
                    }
                }
            });
        }
    }

    public void setVinKeyboard(VinKeyboard vinKeyboard) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setVinKeyboard(vinKeyboard);
        }
    }

    public void shouldActivateBackPress(boolean activateOnBack) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setBackPressActive(activateOnBack);
        }
    }

    public void dismissKeyboard() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).hideKeyboard();
        }
    }

    /**
     * Hiding the toolbar is done by asking the activity to show its main content.
     */
    public void hideToolbar() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).showMainContent();
        }
    }

    /**
     * Showing the toolbar makes the activity rebuild its UI through recreateUi rather than toggle
     * a single view.
     */
    public void showToolbar() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).recreateUi();
        }
    }

    public void showDrawer() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).showDrawer();
        }
    }

    public void hideDrawer() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).hideDrawer();
        }
    }

    public void openDrawer() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).openSideMenu();
        }
    }

    @Override
    public String getPluginName() {
        // The plugin name is the title field inherited from the superclass.
        return title;
    }

    public int getToolbarHeight() {
        // Returns 0 when the fragment is not attached.
        return getActivity() != null ? ((HomeActivity) getActivity()).getToolbarHeight() : 0;
    }

    public void setRotationAvailableForPhone(boolean restrictRotation) {
        // The flag goes straight to setForcePortrait, so passing true forces portrait.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setForcePortrait(restrictRotation);
        }
    }


    public void setOrientationRestrictions() {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).updateOrientation();
        }
    }

    /**
     * The context parameter is not used. Dismissal runs on the caller's thread, so it is only
     * correct when called from the UI thread.
     */
    public void hideProgressDialog(Context context) {
        if (turboProgressDialog != null && turboProgressDialog.isShowing()) {
            turboProgressDialog.dismiss();
            turboProgressDialog = null;
        } else {
            Log.e(TAG, "There is something wrong. Why we want to hide when progress dialog is not active !!!!!");
        }
    }

    @Subscribe
    public void onEvent(InAppFeedbackEvent event) {

        // The manager is marked pending and given the event before the dialog is considered. This
        // happens even when no dialog ends up being shown.
        FeedbackManager manager = feedbackManager;
        manager.feedbackPending = true;
        manager.handleFeedbackEvent(event);

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Activity and dialog are checked again inside the runnable, because the
                    // fragment may detach before it runs. If the activity already holds a dialog,
                    // none is opened, so at most one feedback dialog is shown through this path at
                    // a time.
                    if (getActivity() != null && ((HomeActivity) getActivity()).getDialog() == null) {
                        String feedbackUniqueId;
                        HashMap<String, FeedbackDefinition> feedbackDefinitionMap = event.getDefinition();
                        feedbackUniqueId = event.getFeedbackUniqueId();
                        HashMap<String, String> inlineFeedback = event.getStringJson();
                        FeedbackDialogFragment feedbackDialogFragment = new FeedbackDialogFragment();
                        Bundle args = new Bundle();
                        // The keys param1, param2 and param3 carry the definition map, the unique
                        // id and the inline strings. Any code reading these arguments must use the
                        // same keys.
                        args.putSerializable("param1", feedbackDefinitionMap);
                        args.putString("param2", feedbackUniqueId);
                        args.putSerializable("param3", inlineFeedback);

                        feedbackDialogFragment.setArguments(args);
                        // The dialog reports its dismissal to this fragment's onDismiss, which
                        // frees the activity's dialog slot again.
                        feedbackDialogFragment.dismissListener = BaseFragment.this;
                        ((HomeActivity) getActivity()).setDialog(feedbackDialogFragment);
                        ((HomeActivity) getActivity()).getDialog().show(getFragmentManager(), "");
                    }
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the activity's dialog slot lets the next InAppFeedbackEvent open a new dialog.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setDialog((android.app.AlertDialog) null);
        }

        DismissFragmentEvent dismissFragmentEvent = new DismissFragmentEvent();
        eventBus.post(dismissFragmentEvent);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (eventBus != null) {
            // Each resume posts a FeedbackRetryEvent while a bus is set.
            eventBus.post(new FeedbackRetryEvent());
        }
    }

    @Subscribe
    public void onEvent(ModelsFailEvent event) {
        // Model and spec failures always go through the token and generic error mapping.
        processFailureEvent(event.getError());
    }

    @Subscribe
    public void onEvent(SpecsFailEvent event) {
        processFailureEvent(event.getError());
    }

    /**
     * Failures listed here are swallowed so they never show a token or generic error. The
     * conditional ones require a parsed response; without one they fall through to
     * processFailureEvent, which drops them.
     */
    @Subscribe
    public void onEvent(final TurboFailEvent event) {
        //Ignore buy power card failures, locate failures and the other failures listed here.
        if (event instanceof BuyPowerCardFailEvent ||
                event instanceof LocateFailEvent ||
                event instanceof BrandBannerFailEvent ||
                event instanceof YouTubePlaylistFailEvent ||
                (event instanceof GeneralIncentivesFailEvent && event.getError().getResponse() != null && Integer.valueOf(500).equals(event.getError().getResponse().httpStatusCode)) ||
                //Checking vin decoding errors
                (event instanceof VinSearchFailEvent && event.getError().getResponse() != null && event.getError().getResponse().errorType == ErrorType.unexpectedResponse) ||
                //Checking stock number decoding errors
                (event instanceof StockNumberSearchFailEvent && event.getError().getResponse() != null && event.getError().getResponse().errorType == ErrorType.unexpectedResponse) ||
                event instanceof FeedbackConfigFailEvent ||
                event instanceof ConfigurationFailEvent ||
                event instanceof InAppFeedbackStringFailEvent ||
                //Ignore failures from the managers below.
                event instanceof PersonMatchFailEvent ||
                event instanceof RewardsFailEvent ||
                event instanceof CustomerJacketFailEvent ||
                event instanceof ManifestSearchFailEvent ||
                event instanceof DynamicContentFailEvent ||
                event instanceof DealerContentFailEvent) {
            return;
        }


        // Failures not excluded above reach the token and generic error mapping. For example, a
        // GeneralIncentivesFailEvent with status 500 is dropped, but with status 404 it continues
        // here. A VinSearchFailEvent is dropped only when its errorType is unexpectedResponse.
        processFailureEvent(event.getError());
    }

    @Subscribe
    public void onEvent(TowFailEvent event) {
        // Tow and dealer-content failures handled here also go through the token and generic error
        // mapping.
        processFailureEvent(event.getError());
    }

    @Subscribe
    public void onEvent(DealerContentFailEvent event) {
        processFailureEvent(event.getError());
    }

    public boolean isConnectedToInternet() {
        // Each of these status checks returns false when the fragment is not attached.
        return getActivity() != null && ((HomeActivity) getActivity()).isNetworkConnected();
    }

    public AppPreferences getTurboDatasource() {
        return turboDatasource;
    }

    public boolean isDeviceScreenOn() {
        return getActivity() != null && ((HomeActivity) getActivity()).isScreenOn();
    }

    public void setSelectedTheme(String theme) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).applyTheme(theme);
        }
    }

    public boolean isTablet() {
        return getActivity() != null && ((HomeActivity) getActivity()).isTablet();
    }

    public boolean isPortait(Configuration configuration) {
        // Reads only the given configuration, so it works even when the fragment is detached.
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void resetFeedback(boolean load, String country, String lang) {
        // Both resetFeedback and resetConfiguration look up the same feedback URL object for the
        // country and language, then reset the feedback manager or activate the configuration
        // manager. If the configuration or the matching manager is null, nothing is done.
        if (turboConfiguration != null && feedbackManager != null) {
            FeedbackUrlObject feedbackUrlObject = turboConfiguration.getFeedbackObjectByCountryAndLanguage(country, lang);
            feedbackManager.reset(load, feedbackUrlObject);
        }
    }

    public void resetConfiguration(boolean load, String country, String lang) {
        if (turboConfiguration != null && configurationManager != null) {
            FeedbackUrlObject feedbackUrlObject = turboConfiguration.getFeedbackObjectByCountryAndLanguage(country, lang);
            configurationManager.setActive(load, feedbackUrlObject);
        }
    }

    public void setShareDropdownMargin(int marginTop) {
        // The top margin is applied by the activity. When the fragment is detached, the call is
        // dropped.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setShareDropdownMargin(marginTop);
        }
    }


}
