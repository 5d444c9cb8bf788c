/*
 * Holds the value each turbo request type uses as its service path. Most are relative rest paths,
 * but the enum also mixes in deeper prefixes, rooted paths starting with "/", shared placeholders
 * and names that are not paths. Several constants share a value, so a serviceUrl cannot be mapped
 * back to a single type, and this enum has no reverse lookup.
 */
package com.gm.dsa.rest.sdk.enums;

/**
 * Turbo request types and their service urls
 */

public enum TurboRequestType {

    ACCESSORIES("rest/accessories"),
    /**
     * These two carry a longer path prefix than the plain "rest/" entries.
     */
    CACHE_DATA_URLS("goMobileIB_bc/NomadWebServices/rest/cacheDataURLs"),
    CACHE_IMAGE_URLS("goMobileIB_bc/NomadWebServices/rest/cacheImageURLs"),
    EXTERIOR_COLORS("rest/exteriorColorsWithCode"),
    SEAT_TRIMS("rest/seatTrimsWithCode"),
    OFFERS("rest/offers"),
    /**
     * Four YouTube constants hold the same "HARDCODED" value, so they can be told apart only by
     * the constant itself.
     */
    YOUTUBE_PLAYLIST("HARDCODED"),
    YOUTUBE_VIDEOLIST("HARDCODED"),
    YOUTUBE_PLAYLIST_TITLE("HARDCODED"),
    VEHICLES_INVOICE("rest/vis/vehicleInvoices"),
    /**
     * Like BUYPOWER_CARD_COMB, this stores its own name instead of a path.
     */
    VIN_INCENTIVES_COMBO("VIN_INCENTIVES_COMBO"),
    VIN_INCENTIVES_REQUEST("rest/vinIncentivesRequest"),
    /**
     * Starts with "/", unlike the relative "rest/" entries. PERSON_MATCH and CUSTOMER_JACKET
     * follow the same pattern.
     */
    VIN_INCENTIVES_RESPONSE_REQUEST("/mobility/publish-ws/services/v4_0/json/getValidDeal.json"),
    PERSON_MATCH("/NA/CMDM/REST/MatchPersonAPI/3.0"),
    BODY_STYLE_CODE("rest/bodyStyleCode"),
    CUSTOMER_JACKET("/cfl/ds/getTransactions"),
    YOUTUBE_SEARCH("HARDCODED"),
    /**
     * One of five constants whose value is just "/". The others are APP_CONFIG, VIN_ACCESSORIES,
     * FEEDBACK_CONFIG and FEEDBACK_STRINGS.
     */
    BRAND_BANNER("/"),
    APP_CONFIG("/"),
    VIN_ACCESSORIES("/"),
    MANIFEST_SEARCH("DCDEManifestDSA"),
    DELIVERY_TYPES("rest/deliveryTypes"),
    FAMILY_FIRST_AUTHORIZATION_CODE("vpp-rs/rest/authorization/create"),
    INVENTORY_STATUS("rest/inventoryStatuses"),
    BUYPOWER_CARD_COMB("BUYPOWER_CARD_COMB"),
    BUYPOWER_CARD_BONUSCODE_REQUEST("rest/pricing/bonusCode"),
    BUYPOWER_CARD_BALANCE_REQUEST("rest/pricing/earningsAllowance"),
    GENERAL_INCENTIVES_REQUEST("publish-ws/services"),
    /**
     * The only value here that ends with a slash.
     */
    REWARDS("rest/rewards/"),
    FEEDBACK_CONFIG("/"),
    FEEDBACK_STRINGS("/"),
    DATA_CACHE("rest/dataCacheURLs"),
    IMAGE_CACHE("rest/imageCacheURLs"),
    DYNAMIC_CONTENT("rest/dynamicContent"),
    VIVP_LOCATE("rest/inventory"),
    VIVP_VIN_DETAILS("rest/vehicle"),
    VIVP_SIMILAR_INVENTORY("rest/similarInventory"),
    EIGHT_DIGIT_VIN("dsa/GetVinsREST/2.0"),
    WINDOW_STICKER("rest/dws/getWindowSticker"),
    DEALER_CONTENT("rest/dcm/contents"),
    GDL_DEALERADDRESS("rest/gdl/dealerAddress");

    public String serviceUrl;

    /**
     * The parameter spelling differs from the field, but the value is stored unchanged and
     * returned as is by getServiceUrl.
     */
    TurboRequestType(String serviceURl) {
        this.serviceUrl = serviceURl;
    }

    /**
     * returns the service url of the turbo request type
     */
    public String getServiceUrl() {
        return serviceUrl;
    }

}
