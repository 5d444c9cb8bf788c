/*
 * Routes start intents to a TurboRequestType task and hands it to the application's shared
 * dispatcher. onStartCommand resolves the type from the intent's action and wraps the intent and
 * application as callbacks. It then refreshes sessionStore from the application's preferences and
 * calls createRequest, whose switch maps each listed type to its request object. sessionStore is
 * the only state shared between the two methods, and only the dealer-address case reads it. The
 * service can only be started; binding returns null.
 */
package com.gm.dsa.core.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gm.dsa.rest.sdk.enums.TurboRequestType;

import unnamed.FeedbackStringsTask;
import unnamed.AppPreferences;
import unnamed.DealerContentTask;
import unnamed.BuyPowerCardTask;
import unnamed.VinDetailsTask;
import unnamed.VinAccessoriesTask;
import unnamed.RewardsTask;
import unnamed.InventoryStatusTask;
import unnamed.PersonMatchTurboRequest;
import unnamed.FeedbackConfigTask;
import unnamed.GeneralIncentivesRequest;
import unnamed.DeliveryTypeHandler;
import unnamed.YouTubeSearchRequest;
import unnamed.ExteriorColorsResponseMapper;
import unnamed.VinIncentivesTask;
import unnamed.YouTubePlaylistTitleTask;
import unnamed.LocateVehicleRequest;
import unnamed.BrandBannerTask;
import unnamed.VehicleInvoiceTask;
import unnamed.CustomerJacketTask;
import unnamed.ImageCacheRequest;
import unnamed.BodyStyleCodeTask;
import unnamed.AccessoriesTask;
import unnamed.PlaylistVideosRequest;
import unnamed.SeatTrimsHandler;
import unnamed.RequestDispatcher;
import unnamed.VinSearchRequest;
import unnamed.DealerAddressRequest;
import unnamed.ManifestSearchTask;
import unnamed.AuthorizationCodeTask;
import unnamed.ServiceRequest;
import unnamed.DataCacheTurboRequest;
import unnamed.EightDigitVinTask;
import unnamed.DynamicContentTask;
import unnamed.TurboApplication;
import unnamed.TurboCallbacks;
import unnamed.AppConfigTask;
import unnamed.YouTubePlaylistRequestTask;

/**
 * Service responsible for handling featured vehicle requests
 */
public class TurboService extends Service {
    /* Session Store is needed by some of the managers */
    public AppPreferences sessionStore;

    /**
     * This is a factory method which creates a ServiceRequest based on the TurboRequestType
     *
     * @param type Type of the request
     * @param data Callbacks for this request
     * @return Service request
     */
    public final ServiceRequest createRequest(TurboRequestType type, TurboCallbacks data) {
        // The switch matches by constant, not by position, so reordering TurboRequestType keeps
        // this mapping. Each class returned, whatever its name, is handed back as a
        // ServiceRequest.
        switch (type) {
            case ACCESSORIES:
                return new AccessoriesTask(data);
            case EXTERIOR_COLORS:
                return new ExteriorColorsResponseMapper(data);
            case SEAT_TRIMS:
                return new SeatTrimsHandler(data);
            case YOUTUBE_PLAYLIST:
                return new YouTubePlaylistRequestTask(data);
            case YOUTUBE_VIDEOLIST:
                return new PlaylistVideosRequest(data);
            case YOUTUBE_PLAYLIST_TITLE:
                return new YouTubePlaylistTitleTask(data);
            case VEHICLES_INVOICE:
                return new VehicleInvoiceTask(data);
            case VIN_INCENTIVES_COMBO:
                return new VinIncentivesTask(data);
            case PERSON_MATCH:
                return new PersonMatchTurboRequest(data);
            case BODY_STYLE_CODE:
                return new BodyStyleCodeTask(data);
            case CUSTOMER_JACKET:
                return new CustomerJacketTask(data);
            case YOUTUBE_SEARCH:
                return new YouTubeSearchRequest(data);
            case BRAND_BANNER:
                return new BrandBannerTask(data);
            case APP_CONFIG:
                return new AppConfigTask(data);
            case VIN_ACCESSORIES:
                return new VinAccessoriesTask(data);
            case MANIFEST_SEARCH:
                return new ManifestSearchTask(data);
            case DELIVERY_TYPES:
                return new DeliveryTypeHandler(data);
            case FAMILY_FIRST_AUTHORIZATION_CODE:
                return new AuthorizationCodeTask(data);
            case INVENTORY_STATUS:
                return new InventoryStatusTask(data);
            case BUYPOWER_CARD_COMB:
                return new BuyPowerCardTask(data);
            case GENERAL_INCENTIVES_REQUEST:
                return new GeneralIncentivesRequest(data);
            case REWARDS:
                return new RewardsTask(data);
            case FEEDBACK_CONFIG:
                return new FeedbackConfigTask(data);
            case FEEDBACK_STRINGS:
                return new FeedbackStringsTask(data);
            case DATA_CACHE:
                return new DataCacheTurboRequest(data);
            case IMAGE_CACHE:
                return new ImageCacheRequest(data);
            case DYNAMIC_CONTENT:
                return new DynamicContentTask(data);
            case VIVP_LOCATE:
                return new LocateVehicleRequest(data);
            case VIVP_VIN_DETAILS:
                return new VinDetailsTask(data);
            case VIVP_SIMILAR_INVENTORY:
                return new VinSearchRequest(data);
            case EIGHT_DIGIT_VIN:
                return new EightDigitVinTask(data);
            case DEALER_CONTENT:
                return new DealerContentTask(data);
            case GDL_DEALERADDRESS:
                // This is the only case with a second argument. It reads sessionStore as last set
                // by onStartCommand, so a direct call to createRequest before any start command
                // passes null here.
                return new DealerAddressRequest(data, sessionStore);
            // Types not listed above, including constants added later without a case, give null,
            // and that null is still passed to the dispatcher.
            default:
                return null;
        }
    }

    /**
     * Execute the request
     *
     * @param intent  Which contains:
     *                <ul>
     *                <li>data such as expanded features, model year,</li>
     *                <li>Request type</li>
     *                <li>A pending intent and receiver to send back data</li>
     *                </ul>
     * @param flags   n/a
     * @param startId n/a
     * @return START_STICKY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // valueOf throws IllegalArgumentException when the action names no constant and
            // NullPointerException when the intent has no action, so a bad intent stops here
            // before any task is built.
            TurboRequestType type = TurboRequestType.valueOf(intent.getAction());
            TurboCallbacks callbacks = new TurboCallbacks((intent), (TurboApplication) getApplication());
            // Set before createRequest because case GDL_DEALERADDRESS passes sessionStore into its
            // request.
            sessionStore = ((TurboApplication) getApplication()).getAppPreferences();
            ServiceRequest request = createRequest(type, callbacks);
            // The dispatcher comes from the application, so requests from every start command
            // share it. The cast throws ClassCastException if getDispatcher returns any other
            // type.
            RequestDispatcher dispatcher = (RequestDispatcher) ((TurboApplication) getApplication()).getDispatcher();
            dispatcher.dispatch(request);
        } else {
            // A null intent arrives when the system restarts the sticky service with no pending
            // start. Nothing is dispatched, and the base Service result is returned.
            return super.onStartCommand(null, flags, startId);
        }
        // START_STICKY keeps the service eligible for restart after its process is killed, which
        // is what produces the null intent handled above.
        return START_STICKY;
    }

    /**
     * The cast is unchecked, so the service must run inside a TurboApplication or every caller
     * gets ClassCastException.
     */
    public final TurboApplication getApp() {
        return (TurboApplication) getApplication();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service works only through start
        // commands.
        return null;
    }
}
