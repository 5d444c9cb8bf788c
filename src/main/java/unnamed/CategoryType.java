package unnamed;

import java.util.Locale;

public enum CategoryType {
    VIN_DETAILS, VIN_INCENTIVES, HOW_TO_VIDEOS, VIN_INVOICE, CUSTOM_VIDEOS, YOUTUBE_VIDEOS, WINDOW_STICKER, TRAINING_VIDEOS,
    SHOP_CLICK_DRIVE, COMPARE, AUTH_CODE, TRIM_OPTIONS, MODEL_OVERVIEW, GALLERY_IMAGES, PACKAGES, DEALER_CONTENT, BUSINESS_CARD;

    /** Position in the share lists. */
    public final int sortOrder = ordinal();

    /** Name used in analytics. */
    public String getLabel() {
        return name().toLowerCase(Locale.US);
    }

    /** Name of the matching share item (entitlement and selection lists use it in lower case). */
    public String getItemName() {
        return name().toLowerCase(Locale.US);
    }
}
