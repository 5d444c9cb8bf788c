package unnamed;

import java.util.Locale;

/**
 * Kinds of shareable content. Declaration order is the share list order, so moving a constant
 * changes its sortOrder.
 */
public enum CategoryType {
    /**
     * Arguments: content type, title string, optional, includes vehicle image.
     */
    VIN_DETAILS(ShareContentType.FORMATTED_DATA_TYPE, R.string.vehicleLocate_VINDetailsTab_detailsTabHeader, false, true),
    VIN_INCENTIVES(ShareContentType.TEXT_TYPE, R.string.vehicleLocate_VINIncentivesTab_incentivesTabHeader, false, true),
    TRAINING_VIDEOS(ShareContentType.VIDEO_TYPE, R.string.common_share_training, true, false),
    VIN_INVOICE(ShareContentType.FORMATTED_DATA_TYPE, R.string.vehicleLocate_invoice_invoiceTabHeader, false, true),
    CUSTOM_VIDEOS(ShareContentType.VIDEO_TYPE, R.string.common_share_custom, true, false),
    YOUTUBE_VIDEOS(ShareContentType.VIDEO_TYPE, R.string.common_share_youTube, true, false),
    WINDOW_STICKER(ShareContentType.TEXT_TYPE, R.string.common_share_windowSticker, true, false),
    HOW_TO_VIDEOS(ShareContentType.VIDEO_TYPE, R.string.common_share_howTo, true, false),
    SHOP_CLICK_DRIVE(ShareContentType.FORMATTED_DATA_TYPE, R.string.common_share_shopClickDrive, true, false),
    COMPARE(ShareContentType.TEXT_TYPE, R.string.turbo_compare_title, true, false),
    AUTH_CODE(ShareContentType.TEXT_TYPE, R.string.common_share_authorizationCode, true, false),
    TRIM_OPTIONS(ShareContentType.TEXT_TYPE, R.string.models_modelsDetailsShare_TrimOptionsItem, true, true),
    MODEL_OVERVIEW(ShareContentType.TEXT_TYPE, R.string.models_modelsDetailsShare_modelOverviewItem, true, true),
    GALLERY_IMAGES(ShareContentType.IMAGE_TYPE, R.string.common_share_galleryImagesTitle, true, false),
    PACKAGES(ShareContentType.TEXT_TYPE, R.string.models_modelsDetailsShare_packagesItem, true, true),
    DEALER_CONTENT(ShareContentType.DCM_CONTENT, R.string.common_share_dealerContentTitle, true, false),
    BUSINESS_CARD(ShareContentType.TEXT_TYPE, R.string.common_share_businessCard, true, false);

    /** Position in the share lists. */
    public final int sortOrder = ordinal();

    /** What the category carries. */
    public final ShareContentType contentType;
    /** Share item name and entitlement share key (the lower-case name, interned so it can be compared by reference). */
    public final String key = name().toLowerCase(Locale.US).intern();
    /**
     * The same interned string as key, so id == key holds.
     */
    public final String id = key;
    /** Label of the category in the share lists and mail subject. */
    public final int titleRes;
    /** Shown as a check box next to the others; the rest are exclusive choices. */
    public final boolean optional;
    /** The vehicle's image goes with the mail when the category is shared. */
    public final boolean includesVehicleImage;

    /**
     * For example, VIN_DETAILS is an exclusive choice that sends the vehicle image, while
     * TRAINING_VIDEOS is optional and does not.
     */
    CategoryType(ShareContentType contentType, int titleRes, boolean optional, boolean includesVehicleImage) {
        this.contentType = contentType;
        this.titleRes = titleRes;
        this.optional = optional;
        this.includesVehicleImage = includesVehicleImage;
    }

    /** Name used in analytics. */
    public String getLabel() {
        // Same text as key but a new string on each call, so compare it with equals; VIN_DETAILS
        // gives "vin_details".
        return name().toLowerCase(Locale.US);
    }

    /** Name of the matching share item (entitlement and selection lists use it in lower case). */
    public String getItemName() {
        // Same value as getLabel; SHOP_CLICK_DRIVE gives "shop_click_drive".
        return name().toLowerCase(Locale.US);
    }
}
