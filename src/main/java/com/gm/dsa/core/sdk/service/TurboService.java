package com.gm.dsa.core.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gm.dsa.rest.sdk.enums.TurboRequestType;

import unnamed.AddToSavedSearchRequest;
import unnamed.AppPreferences;
import unnamed.AvailableExteriorColorsRequest;
import unnamed.CeleryDataRequest;
import unnamed.CompareTrimsRequest;
import unnamed.DealerByLocationRequest;
import unnamed.DealerCountInStateRequest;
import unnamed.DealerInventoryRequest;
import unnamed.PersonMatchTurboRequest;
import unnamed.DecMatchingTrimsRequest;
import unnamed.GeneralIncentivesRequest;
import unnamed.DeliveryTypeHandler;
import unnamed.YouTubeSearchRequest;
import unnamed.ExteriorColorsResponseMapper;
import unnamed.FeaturedIncentiveRequest;
import unnamed.YouTubePlaylistTitleTask;
import unnamed.LocateVehicleRequest;
import unnamed.InventoryByVinRequest;
import unnamed.InventoryByZipCodeRequest;
import unnamed.LeadEmailIdRequest;
import unnamed.ImageCacheRequest;
import unnamed.LegalDisclaimerRequest;
import unnamed.NewInventoryByModelYearRequest;
import unnamed.PlaylistVideosRequest;
import unnamed.SeatTrimsHandler;
import unnamed.RequestDispatcher;
import unnamed.VinSearchRequest;
import unnamed.DealerAddressRequest;
import unnamed.SendDealerInventoryRequest;
import unnamed.SendToPhoneInventoryRequest;
import unnamed.ServiceRequest;
import unnamed.DataCacheTurboRequest;
import unnamed.SubmitLeadRequest;
import unnamed.TestDriveAvailableRequest;
import unnamed.TurboApplication;
import unnamed.TurboCallbacks;
import unnamed.WhileYouWereAwayRequest;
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
                return new NewInventoryByModelYearRequest(data);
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
                return new InventoryByZipCodeRequest(data);
            case 10:
                return new FeaturedIncentiveRequest(data);
            case 13:
                return new PersonMatchTurboRequest(data);
            case 14:
                return new LegalDisclaimerRequest(data);
            case 15:
                return new LeadEmailIdRequest(data);
            case 16:
                return new YouTubeSearchRequest(data);
            case 17:
                return new InventoryByVinRequest(data);
            case 18:
                return new WhileYouWereAwayRequest(data);
            case 19:
                return new DealerByLocationRequest(data);
            case 20:
                return new SendDealerInventoryRequest(data);
            case 21:
                return new DeliveryTypeHandler(data);
            case 22:
                return new SendToPhoneInventoryRequest(data);
            case 23:
                return new DealerInventoryRequest(data);
            case 24:
                return new CeleryDataRequest(data);
            case 27:
                return new GeneralIncentivesRequest(data);
            case 28:
                return new DealerCountInStateRequest(data);
            case 29:
                return new DecMatchingTrimsRequest(data);
            case 30:
                return new AddToSavedSearchRequest(data);
            case 31:
                return new DataCacheTurboRequest(data);
            case 32:
                return new ImageCacheRequest(data);
            case 33:
                return new TestDriveAvailableRequest(data);
            case 34:
                return new LocateVehicleRequest(data);
            case 35:
                return new CompareTrimsRequest(data);
            case 36:
                return new VinSearchRequest(data);
            case 37:
                return new SubmitLeadRequest(data);
            case 39:
                return new AvailableExteriorColorsRequest(data);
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
