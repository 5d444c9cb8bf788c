/*
 * Carries one vehicle's VIN details as flat public fields that are filled elsewhere and read by
 * the screens; it holds no logic. Many values come in groups: a plain value, an Html variant for
 * rich text, and sometimes a Label, Text or Value part. Being Serializable, a whole instance can
 * be put into an Intent or Bundle as one extra.
 */
package unnamed;

import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

import java.io.Serializable;

/**
 * A located vehicle's VIN details as the VIN details, pricing and compare screens show them:
 * the response's values, the HTML lines built from them, and the tag colours (colour resource ids).
 */
public class VehicleDetails implements VehicleInfo, Serializable {
    public String age;
    public String ageHtml;
    public String ageOfInventory;
    public String[] allOptions;
    public String attachmentS;
    public String attachmentT;
    public String attachmentU;
    public String carLine;
    /**
     * Serializing this object also serializes these response arrays, so their element types must
     * be Serializable, or writeObject throws NotSerializableException.
     */
    public VinDetailsResponse.CgiImages[] cgiImages;
    public VinDetailsResponse.ChargeableOptions[] chargeableOptions;
    /**
     * A colour resource id, not a colour value; it is 0 until set, since int fields default to 0.
     */
    public int colorRes;
    public String[] dealerAddress;
    public String dealerFax;
    public String[] dealerImages;
    public String dealerInstalledPackage;
    public String dealerInvoicePrice;
    public String dealerInvoicePriceHtml;
    public String dealerInvoicePriceLessTax;
    public String dealerName;
    public String dealerNameHtml;
    public String dealerPhone;
    public String dealerPhoneHtml;
    public String dealerPrice;
    public String detailedPricingLabel;
    public String employeePrice;
    public String employeePriceHtml;
    public String employeePriceText;
    public VinDetailsResponse.EmployeePricing employeePricing;
    public String engine;
    public String equipmentInstalledPackage;
    public String eventCode;
    /**
     * The event code tag's background and text colours; both stay 0 until set.
     */
    public int eventCodeBgColor;
    public int eventCodeColor;
    public String eventCodeHtml;
    public String eventCodeLabel;
    public String eventCodeValue;
    public String exterior;
    public String exteriorColor;
    public VinDetailsResponse.GcPricing gcPricing;
    /**
     * Boxed, so null means not known, apart from false; unboxing it in a condition while it is
     * null throws NullPointerException.
     */
    public Boolean hasDigitalWindowSticker;
    /**
     * A primitive, so it reads false until set.
     */
    public boolean hasVinImages;
    public String imageUrl;
    public String interior;
    public String interiorColor;
    public String interiorImageUrl;
    public String inventoryStatus;
    public String inventoryStatusHtml;
    public String leftImageUrl;
    public String msrp;
    public String msrpHtml;
    public String msrpText;
    public String[] noCostOptions;
    public VinDetailsResponse.OpenRecalls[] openRecalls;
    public VinDetailsResponse.OptionsWithFamilyCodes[] options;
    public String orderNumber;
    public String orderNumberHtml;
    public String orderType;
    /**
     * The order type tag's background and text colours, set the same way as the event code's.
     */
    public int orderTypeBgColor;
    public int orderTypeColor;
    public String orderTypeHtml;
    public String orderTypeLabel;
    public String orderTypeValue;
    public String[] otherOptions;
    public String peg;
    public String rightImageUrl;
    /**
     * Like colorRes, a resource id that is 0 until set.
     */
    public int secondaryColorRes;
    public String sipText;
    public String status;
    public String stockNumber;
    public String stockNumberHtml;
    public String supplierPrice;
    public String supplierPriceHtml;
    public String supplierPriceText;
    public VinDetailsResponse.SupplierPricing supplierPricing;
    public String taxDealerInstalledPackage;
    public String title;
    public String transmission;
    public String trimCode;
    public String trimTitle;
    public String vehicleTitle;
    public String vehicleUrl;
    public String vin;
    public String vinHtml;
}
