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
        // Keyed on ordinals, with gaps (1, 2, 5, 11, 12, 25, 26, 38) that fall to the default
        // null; adding or reordering TurboRequestType constants shifts every mapping.
        switch (type.ordinal()) {
            case 0:
                return new AccessoriesTask(data);
            case 3:
                return new ExteriorColorsResponseMapper(data);
            case 4:
                return new SeatTrimsHandler(data);
            case 6:
                return new YouTubePlaylistRequestTask(data);
            case 7:
                return new PlaylistVideosRequest(data);
            case 8:
                return new YouTubePlaylistTitleTask(data);
            case 9:
                return new VehicleInvoiceTask(data);
            case 10:
                return new VinIncentivesTask(data);
            case 13:
                return new PersonMatchTurboRequest(data);
            case 14:
                return new BodyStyleCodeTask(data);
            case 15:
                return new CustomerJacketTask(data);
            case 16:
                return new YouTubeSearchRequest(data);
            case 17:
                return new BrandBannerTask(data);
            case 18:
                return new AppConfigTask(data);
            case 19:
                return new VinAccessoriesTask(data);
            case 20:
                return new ManifestSearchTask(data);
            case 21:
                return new DeliveryTypeHandler(data);
            case 22:
                return new AuthorizationCodeTask(data);
            case 23:
                return new InventoryStatusTask(data);
            case 24:
                return new BuyPowerCardTask(data);
            case 27:
                return new GeneralIncentivesRequest(data);
            case 28:
                return new RewardsTask(data);
            case 29:
                return new FeedbackConfigTask(data);
            case 30:
                return new FeedbackStringsTask(data);
            case 31:
                return new DataCacheTurboRequest(data);
            case 32:
                return new ImageCacheRequest(data);
            case 33:
                return new DynamicContentTask(data);
            case 34:
                return new LocateVehicleRequest(data);
            case 35:
                return new VinDetailsTask(data);
            case 36:
                return new VinSearchRequest(data);
            case 37:
                return new EightDigitVinTask(data);
            case 39:
                return new DealerContentTask(data);
            case 40:
                // Reads sessionStore, so it has to be set before createRequest runs.
                return new DealerAddressRequest(data, sessionStore);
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
            // valueOf throws when the action is missing or is not a TurboRequestType constant
            // name.
            TurboRequestType type = TurboRequestType.valueOf(intent.getAction());
            TurboCallbacks callbacks = new TurboCallbacks((intent), (TurboApplication) getApplication());
            // Set before createRequest because case 40 passes sessionStore into its request.
            sessionStore = ((TurboApplication) getApplication()).getAppPreferences();
            ServiceRequest request = createRequest(type, callbacks);
            RequestDispatcher dispatcher = (RequestDispatcher) ((TurboApplication) getApplication()).getDispatcher();
            dispatcher.dispatch(request);
        } else {
            // A null Intent is what a restarted sticky service receives; nothing is dispatched for
            // it.
            return super.onStartCommand(null, flags, startId);
        }
        return START_STICKY;
    }

    public final TurboApplication getApp() {
        return (TurboApplication) getApplication();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
