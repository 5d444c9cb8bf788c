/*
 * Turns each kind of REST request into a start of TurboService. A caller picks the method named
 * for its request and passes the BaseRequest, and send packs it into an Intent that TurboService
 * receives; TurboClient.buildRequest later reads it back by the same type name. The only state is
 * the Context, so calls are independent and can be made in any order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gm.dsa.core.sdk.service.TurboService;
import com.gm.dsa.rest.sdk.enums.TurboRequestType;
import com.gm.dsa.rest.sdk.request.BaseRequest;

/**
 * Each method starts TurboService with an Intent whose action and extra key are both the name of
 * the request's TurboRequestType constant (the service reads the extra under that name).
 */
public class TurboServiceLauncher {
    /**
     * The context the Intent is built against and that startService is called on.
     */
    public final Context context;

    public TurboServiceLauncher(Context context) {
        this.context = context;
    }

    /**
     * The action and the extra key must both stay type.name(): the reading side casts
     * getSerializableExtra(type.name()) to BaseRequest, so a different key gives null there.
     */
    public void send(TurboRequestType type, BaseRequest request) {
        Intent intent = new Intent(this.context, TurboService.class);
        intent.setAction(type.name());
        intent.putExtra(type.name(), request);
        // Returns at once; the service gets the Intent afterwards, so nothing about the request's
        // result is known here.
        this.context.startService(intent);
    }

    public void sendAppConfig(BaseRequest request) { send(TurboRequestType.APP_CONFIG, request); }

    public void sendBodyStyleCode(BaseRequest request) { send(TurboRequestType.BODY_STYLE_CODE, request); }

    /**
     * The constant BUYPOWER_CARD_COMB, not the method name, decides the action and the key.
     */
    public void sendBuyPowerCard(BaseRequest request) { send(TurboRequestType.BUYPOWER_CARD_COMB, request); }

    public void sendCustomerJacket(BaseRequest request) { send(TurboRequestType.CUSTOMER_JACKET, request); }

    public void sendDealerContent(BaseRequest request) { send(TurboRequestType.DEALER_CONTENT, request); }

    public void sendDeliveryTypes(BaseRequest request) { send(TurboRequestType.DELIVERY_TYPES, request); }

    public void sendDynamicContent(BaseRequest request) { send(TurboRequestType.DYNAMIC_CONTENT, request); }

    public void sendExteriorColors(BaseRequest request) { send(TurboRequestType.EXTERIOR_COLORS, request); }

    public void sendFamilyFirstAuthorization(BaseRequest request) { send(TurboRequestType.FAMILY_FIRST_AUTHORIZATION_CODE, request); }

    public void sendGdlDealerAddress(BaseRequest request) { send(TurboRequestType.GDL_DEALERADDRESS, request); }

    /**
     * Goes out as GENERAL_INCENTIVES_REQUEST, while VIN-specific incentives go through
     * sendVinIncentives.
     */
    public void sendGeneralIncentives(BaseRequest request) { send(TurboRequestType.GENERAL_INCENTIVES_REQUEST, request); }

    public void sendInventoryStatus(BaseRequest request) { send(TurboRequestType.INVENTORY_STATUS, request); }

    public void sendManifestSearch(BaseRequest request) { send(TurboRequestType.MANIFEST_SEARCH, request); }

    public void sendPersonMatch(BaseRequest request) { send(TurboRequestType.PERSON_MATCH, request); }

    public void sendRewards(BaseRequest request) { send(TurboRequestType.REWARDS, request); }

    public void sendSeatTrims(BaseRequest request) { send(TurboRequestType.SEAT_TRIMS, request); }

    public void sendVehicleInvoice(BaseRequest request) { send(TurboRequestType.VEHICLES_INVOICE, request); }

    public void sendVinIncentives(BaseRequest request) { send(TurboRequestType.VIN_INCENTIVES_COMBO, request); }

    public void sendVivpLocate(BaseRequest request) { send(TurboRequestType.VIVP_LOCATE, request); }

    public void sendVivpSimilarInventory(BaseRequest request) { send(TurboRequestType.VIVP_SIMILAR_INVENTORY, request); }

    public void sendVivpVinDetails(BaseRequest request) { send(TurboRequestType.VIVP_VIN_DETAILS, request); }

    /**
     * Sends the same type as sendVivpVinDetails, so the service sees calls to the two methods as
     * identical.
     */
    public void requestVinDetails(BaseRequest request) { send(TurboRequestType.VIVP_VIN_DETAILS, request); }

    public void sendYouTubePlaylist(BaseRequest request) { send(TurboRequestType.YOUTUBE_PLAYLIST, request); }

    public void sendYouTubePlaylistTitle(BaseRequest request) { send(TurboRequestType.YOUTUBE_PLAYLIST_TITLE, request); }

    public void sendYouTubeSearch(BaseRequest request) { send(TurboRequestType.YOUTUBE_SEARCH, request); }

    /**
     * The method name says video, but the type sent is YOUTUBE_VIDEOLIST.
     */
    public void sendYouTubeVideo(BaseRequest request) { send(TurboRequestType.YOUTUBE_VIDEOLIST, request); }
}
