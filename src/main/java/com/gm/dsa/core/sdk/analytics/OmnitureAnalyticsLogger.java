/*
 * Turns DSALogEntry objects into key-value context maps and hands them to background tasks on the
 * PageNames executor: log builds page-view data sent through PageViewTask, and logAction builds
 * action data sent through EventActionTask. trackScreen and trackAction are the entry points; each
 * lazily calls config to create one shared static instance, skips sending when that instance's
 * opt-out flag is set, attaches the current user from turboDatasource, pulls the entry out of a
 * Bundle under DSA_LOG_DATA and forwards it to the shared instance. The opt-out accessors also
 * read and write the shared instance, so config must have run before they are called.
 */
package com.gm.dsa.core.sdk.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.BaseAnalyticsLogger;
import unnamed.EventActionTask;
import unnamed.EventBus;
import unnamed.PageNames;
import unnamed.PageViewTask;
import unnamed.SessionInfo;
import unnamed.StringUtils;

public class OmnitureAnalyticsLogger extends BaseAnalyticsLogger {

    /**
     * Tag for the error log lines written by uncaughtException.
     */
    public static final String TAG = OmnitureAnalyticsLogger.class.getSimpleName();
    public EventBus eventBus;
    /**
     * Process-wide instance created by config; trackScreen, trackAction, isOptedOut and
     * setOptedOut all act on it rather than on the object they are called on.
     */
    public static OmnitureAnalyticsLogger mOmnitureAnalyticsLogger;

    // Opt-out flag; screen and action tracking are skipped while it is true.
    public boolean mIsOptedOut = false;
    public Context context;


    /**
     * Leaves context null and does not initialise PageNames.
     */
    public OmnitureAnalyticsLogger(){}

    public OmnitureAnalyticsLogger(Context context, AppPreferences preferences) {
        super(context, preferences);
        this.context = context;

        // Debug is switched off before init runs, so initialisation already sees it as false.
        PageNames.debug = Boolean.valueOf(false);
        PageNames.init(context);
    }

    @Override
    public boolean isOptedOut() {
        // Reads the flag from the shared instance, not from this object; the static field starts
        // null, so config must run first.
        return mOmnitureAnalyticsLogger.mIsOptedOut;
    }

    @Override
    public void setOptedOut(boolean enable) {
        // Writes the flag on the shared instance, so every caller sees the same opt-out state.
        mOmnitureAnalyticsLogger.mIsOptedOut = enable;
    }

    @Override
    public void config() {
        // Creates the shared instance only on the first call, reusing this object's context and
        // turboDatasource; later calls keep the existing instance.
        if(mOmnitureAnalyticsLogger == null) {

            mOmnitureAnalyticsLogger = new OmnitureAnalyticsLogger(
                    context, turboDatasource);

            mOmnitureAnalyticsLogger.logUncaughtExceptions(true);
        }
        // Runs on every call, so calling config again after setOptedOut(true) turns tracking back
        // on.
        mOmnitureAnalyticsLogger.setOptedOut(false);
    }


    @Override
    public void log(DSALogEntry entry) {
        // A fresh map is built per call, so no two log calls share context data.
        Map<String, Object> omnitureContextData = new HashMap<String,Object>();

        omnitureContextData.put("a.OSEnvironment", getOsType());
        omnitureContextData.put("a.OSVersion", getOsVersion());
        omnitureContextData.put("a.AppVersion", getAppVersion());

        // For each vehicle field the entry's overridden value wins over the selected one from the
        // base class; for example, a model that is selected but not overridden comes from
        // getSelectedModel, while an unselected model leaves vehicle.modelName out of the map
        // entirely.
        if (entry.isModelYearSelected()) {
            if (entry.isModelYearOverridden()) {
                omnitureContextData.put("vehicle.year", entry.getOverriddenModelYear());
            } else {
                omnitureContextData.put("vehicle.year", getSelectedModelYear());
            }
        }

        if (entry.isMakeSelected()) {
            if (entry.isMakeOverridden()) {
                omnitureContextData.put("vehicle.division", entry.getOverriddenMake());
            } else {
                omnitureContextData.put("vehicle.division", getSelectedMake());
            }
        }

        if (entry.isModelSelected()) {
            if (entry.isModelOverridden()) {
                omnitureContextData.put("vehicle.modelName", entry.getOverriddenModel());
            } else {
                omnitureContextData.put("vehicle.modelName", getSelectedModel());
            }
        }

        if (entry.isVINSelected()) {
            if (entry.isVinOverridden()) {
                omnitureContextData.put("vehicle.vin", entry.getOverriddenVin());
            } else {
                omnitureContextData.put("vehicle.vin", getSelectedVIN());
            }
        }

        // The time frame has no override and comes straight from the entry when selected.
        if (entry.isTimeFrameSelected()) {
            omnitureContextData.put("cj.timeFrame", entry.getSelectedTimeFrame());
        }
        omnitureContextData.put("gm.deviceType", getAppDeviceType());
        omnitureContextData.put("user.id", getEngagedUserID());
        // user.id and user.gmin both carry the value of getEngagedUserID.
        omnitureContextData.put("user.gmin", getEngagedUserID());
        omnitureContextData.put("gm.partnerType", getEngagedPartnerType());
        omnitureContextData.put("gm.bac", getEngagedBAC());
        omnitureContextData.put("gm.hourOfDay", getHourOfDay());
        omnitureContextData.put("gm.dayOfWeek", getDayOfWeek());
        omnitureContextData.put("gm.countryCode", getCountryCode());
        omnitureContextData.put("gm.languageCode", getLanguageCode());
        // The page name is sent twice: as the events value here and as the task's page name below.
        omnitureContextData.put("events", entry.getEvent().getPageName().toString());

        String pageName = entry.getEvent().getPageName().toString();

        // Send the logs to the Omniture
        HashMap<String, Object> copyOfInstanceVariable = new HashMap<String,Object>(omnitureContextData);

        // PageViewTask runs later on the PageNames executor, so it is given the copied map rather
        // than the one built in this method.
        PageNames.getExecutor().execute(new PageViewTask(pageName, copyOfInstanceVariable));

    }


    @Override
    public void logAction(DSALogEntry entry) {
        // Starts with the same device, user, time and locale fields as log but no vehicle fields;
        // the action-specific checks below each add keys, and a later put with the same key
        // replaces an earlier one.
        Map<String, Object> omnitureContextData = new HashMap<String, Object>();

        omnitureContextData.put("a.OSEnvironment", getOsType());
        omnitureContextData.put("a.OSVersion", getOsVersion());
        omnitureContextData.put("a.AppVersion", getAppVersion());
        omnitureContextData.put("gm.deviceType", getAppDeviceType());
        omnitureContextData.put("user.id", getEngagedUserID());
        omnitureContextData.put("user.gmin", getEngagedUserID());
        omnitureContextData.put("gm.partnerType", getEngagedPartnerType());
        omnitureContextData.put("gm.bac", getEngagedBAC());
        omnitureContextData.put("gm.hourOfDay", getHourOfDay());
        omnitureContextData.put("gm.dayOfWeek", getDayOfWeek());
        omnitureContextData.put("gm.countryCode", getCountryCode());
        omnitureContextData.put("gm.languageCode", getLanguageCode());

        // Joins share items with commas, for example [a, b, c] gives "a,b,c"; at least one item is
        // expected, because index 0 is read before the loop.
        if (entry.isShareEvent()) {
            ArrayList<String> shareItems = entry.getShareItems();
            StringBuilder items = new StringBuilder();
            items.append(shareItems.get(0));
            for (int i = 1; i < shareItems.size(); i++)
                items.append(new StringBuilder(",").append(shareItems.get(i)).toString());

            if (!StringUtils.isEmpty(items.toString()))
                omnitureContextData.put("share.content", items.toString());

            ArrayList<String> videoIds = entry.getVideoIds();
            ArrayList<String> videoNames = entry.getVideoNames();
            ArrayList<String> videoTypes = entry.getVideoTypes();
            // Video details are added only when all three lists are non-empty.
            if (!StringUtils.isEmpty(videoIds)
                    && !StringUtils.isEmpty(videoNames)
                    && !StringUtils.isEmpty(videoTypes)) {
                StringBuilder videoDetails = new StringBuilder();
                // The first id, name and type form one "id - name - type" entry; the rest are
                // appended, separated by ", ", only when the three lists have equal sizes, so ids
                // [1, 2], names [A, B], types [X, Y] give "1 - A - X, 2 - B - Y", while sizes 2,
                // 2, 1 give just "1 - A - X".
                videoDetails.append(videoIds.get(0)).append(" - ")
                        .append(videoNames.get(0)).append(" - ")
                        .append(videoTypes.get(0));
                if (videoIds.size() == videoNames.size()
                        && videoNames.size() == videoTypes.size()) {
                    for (int i = 1; i < videoIds.size(); i++)
                        videoDetails.append(", ").append(videoIds.get(i)).append(" - ")
                                .append(videoNames.get(i)).append(" - ")
                                .append(videoTypes.get(i));
                }
                omnitureContextData.put("share.video.details", videoDetails);
            }

            if (!StringUtils.isEmpty(entry.getShareLocation()))
                omnitureContextData.put("share.location", entry.getShareLocation());
        }

        // Each following check adds the field for one action type; keys such as view.name,
        // tutorial.type and click.location are shared by several actions.
        if (entry.getEventAction() == DSALogEntry.EventAction.StockNumberSearch) {
            omnitureContextData.put("vehicle.stockno", entry.getStockNumber());
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.BrandBanner) {
            omnitureContextData.put("brand", entry.getBannerBrand());
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.TutorialsView) {
            omnitureContextData.put("tutorial.type", entry.getViewTutorialName());
        }
        if (entry.getEventAction() == DSALogEntry.EventAction.TutorialsStartUp) {
            omnitureContextData.put("tutorial.type", entry.getViewTutorialName());
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.TutorialsNext) {
            omnitureContextData.put("view.name", entry.getNextTutorialName());
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.TutorialsClose) {
            omnitureContextData.put("view.name", entry.getCloseTutorialName());
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.TutorialsDoNotShow) {
            omnitureContextData.put("view.name", entry.getDoNotShowTutorialName());
        }
        if (entry.getEventAction() == DSALogEntry.EventAction.TutorialsGotIt) {
            omnitureContextData.put("view.name", entry.getGotItTutorialName());
        }
        // Login Context
        if (entry.getEventAction() == DSALogEntry.EventAction.Login) {
            // The login context is lower-cased, and biometric.type is set to "Fingerprint" when it
            // equals "biometric" ignoring case; getLoginContext must return a value for this
            // action.
            omnitureContextData.put("login.context", entry.getLoginContext().toLowerCase());
            if (entry.getLoginContext().equalsIgnoreCase("biometric"))
                omnitureContextData.put("biometric.type", "Fingerprint");
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.LeftMenu) {
            omnitureContextData.put("click.location", entry.getLeftMenuClick());
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.VideosSelectplaylist) {
            omnitureContextData.put("playlist.type", entry.getPlaylistType());
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.PaymentestimatorCalculate) {
            omnitureContextData.put("calculate.type", entry.getCalculateType());
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.InvoiceLock) {
            omnitureContextData.put("view.name", entry.getViewName());
        }
        // For these two video share actions share.content is the raw item list rather than a
        // comma-joined string, and it replaces any joined value put by the share-event block
        // above.
        if (entry.getEventAction() == DSALogEntry.EventAction.VideosSharetext) {
            if (!StringUtils.isEmpty(entry.getShareLocation()))
                omnitureContextData.put("share.location", entry.getShareLocation());

            if (!StringUtils.isEmpty(entry.getShareItems()))
                omnitureContextData.put("share.content", entry.getShareItems());
        }
        if (entry.getEventAction() == DSALogEntry.EventAction.VideosShareemail) {
            if (!StringUtils.isEmpty(entry.getShareLocation()))
                omnitureContextData.put("share.location", entry.getShareLocation());

            if (!StringUtils.isEmpty(entry.getShareItems()))
                omnitureContextData.put("share.content", entry.getShareItems());
        }
        if (entry.getEventAction() == DSALogEntry.EventAction.FABButton) {
            omnitureContextData.put("click.location", entry.getFabClicked());
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.LocateVIN) {
            omnitureContextData.put("vehicle.vin", entry.getSearchedVin());
        }
        // The three locate actions join their items with commas, for example [x, y] gives "x,y";
        // an empty list adds no locatewith key.
        if (entry.getEventAction() == DSALogEntry.EventAction.LocateInventory
                || entry.getEventAction() == DSALogEntry.EventAction.LocateRadius
                || entry.getEventAction() == DSALogEntry.EventAction.LocateModelDetails) {
            ArrayList<String> locateWithItems = entry.getLocateWithItems();
            StringBuilder itemsFound = new StringBuilder();
            if (!StringUtils.isEmpty(locateWithItems)) {
                if (locateWithItems.size() > 0) {
                    itemsFound.append(locateWithItems.get(0));
                    for (int i = 1; i < locateWithItems.size(); i++)
                        itemsFound.append(new StringBuilder(",").append(locateWithItems.get(i)).toString());
                }

                if (!StringUtils.isEmpty(itemsFound.toString())) {
                    omnitureContextData.put("locatewith", itemsFound.toString());
                }
            }
        }
        // Exception codes are joined the same way under ff.exceptioncode, and an empty list adds
        // nothing.
        if (entry.getEventAction() == DSALogEntry.EventAction.FFAuthCodeFailure) {
            ArrayList<String> exceptionCode = entry.getFFexceptionCode();
            StringBuilder exs = new StringBuilder();
            if (!StringUtils.isEmpty(exceptionCode)) {
                if (exceptionCode.size() > 0) {
                    exs.append(exceptionCode.get(0));
                    for (int i = 1; i < exceptionCode.size(); i++)
                        exs.append(new StringBuilder(",").append(exceptionCode.get(i)).toString());
                }

                if (!StringUtils.isEmpty(exs.toString())) {
                    omnitureContextData.put("ff.exceptioncode", exs.toString());
                }
            }
        }
        // Survey items are positional: index 0 is the id, index 1 the question and the rest the
        // responses, so [s, q, r1, r2] sends responses [r1, r2], while exactly two items add no
        // response key; fewer than two items are not handled.
        if (entry.getEventAction() == DSALogEntry.EventAction.SubmitSurvey) {
            ArrayList<String> surveyItems = entry.getSurveyItems();
            omnitureContextData.put("survey.id", surveyItems.get(0));
            omnitureContextData.put("survey.question", surveyItems.get(1));
            if (surveyItems.size() > 2) {
                List<String> surveyResponses = surveyItems.subList(2, surveyItems.size());
                omnitureContextData.put("survey.response", surveyResponses);
            }
        }
        if (entry.getEventAction() == DSALogEntry.EventAction.Launch360View) {
            omnitureContextData.put("360View.type", entry.get360ViewType());
        }
        if (entry.getEventAction() == DSALogEntry.EventAction.CategoriesHowToVideos) {
            omnitureContextData.put("videos.howto.category", entry.getCategoryName());
        }
        if (entry.getEventAction() == DSALogEntry.EventAction.CategoriesCustomVideos) {
            omnitureContextData.put("videos.custom.playlist", entry.getCategoryName());
        }
        // Viewing dealer content reuses share.content to carry the category name.
        if (entry.getEventAction() == DSALogEntry.EventAction.ViewContentDealerContent) {
            omnitureContextData.put("share.content", entry.getCategoryName());
        }
        if (entry.getEventAction() == DSALogEntry.EventAction.SelectCategoryDealerContent) {
            omnitureContextData.put("dealercontent.categoryShared", entry.getCategoryName());
        }

        if (entry.getEventAction() == DSALogEntry.EventAction.PricingDetailsCustomerType) {
            omnitureContextData.put("pricing.customertype", entry.getCategoryName());
        }
        // The event action's name becomes the task's event name, and the map is copied for the
        // asynchronous EventActionTask in the same way as in log.
        String sEventName = entry.getEventAction().getEventActionName().toString();
        // Send the logs to the Omniture
        HashMap<String, Object> copyOfInstanceVariable = new HashMap<String,Object>(omnitureContextData);
        PageNames.getExecutor().execute(new EventActionTask(sEventName,
                copyOfInstanceVariable));
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(TAG, "Uncaught exception: " + e.toString());
        Log.e(TAG, "on thread: " + t.toString());
    }


    @Override
    public void trackScreen(String name, Bundle params) {

        // Creates the shared instance lazily; all of the work below goes through it.
        if(mOmnitureAnalyticsLogger == null) config();

        // Nothing is sent when params is null or tracking is opted out.
        if(params != null && !mOmnitureAnalyticsLogger.mIsOptedOut) {

            SessionInfo user = turboDatasource.getCurrentUser();

            // User and vehicle are set on the shared instance before log runs, and the vehicle
            // only when one is selected.
            mOmnitureAnalyticsLogger.setUser(user);
            Vehicle vehicle = turboDatasource.selectedVehicle;

            if (vehicle != null) mOmnitureAnalyticsLogger.setModel(vehicle);

            // The entry is read from the Bundle under DSA_LOG_DATA; when none is stored, nothing
            // is sent.
            DSALogEntry entry = (DSALogEntry) params.getSerializable(DSAAnalyticsLogger.DSA_LOG_DATA);

            if (entry != null) mOmnitureAnalyticsLogger.log(entry);

        }

    }

    @Override
    public void trackAction(String tag, Bundle params) {
        // Unlike trackScreen, this returns early on opt-out, sets the user only when one exists
        // and sets no vehicle.
        if(mOmnitureAnalyticsLogger == null) config();

        if (mOmnitureAnalyticsLogger.mIsOptedOut) return;

        SessionInfo user = turboDatasource.getCurrentUser();
        if (user != null) mOmnitureAnalyticsLogger.setUser(user);

        // When no entry is stored under DSA_LOG_DATA, nothing is sent.
        DSALogEntry entry = (DSALogEntry) params.getSerializable(DSAAnalyticsLogger.DSA_LOG_DATA);

        if (entry != null) mOmnitureAnalyticsLogger.logAction(entry);
    }
}
