/*
 * Holds the decoded body of a vehicle-details lookup by VIN: a status code, a message and an array
 * of Data records, one per vehicle returned. Gson fills the public fields by name. @SerializedName
 * appears only where the JSON keys are capitalized, as in OpenRecalls. Each Data record nests
 * option lists, image descriptors, recall entries and three pricing breakdowns, and all three
 * breakdowns use the PricingDetail shape for their lines. The classes have no behavior beyond
 * holding values, so callers read the fields directly and must expect null for any object or array
 * the JSON omits.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VinDetailsResponse implements BaseResponse {

    public String message;
    /**
     * status and message come straight from the top level of the body, and nothing here checks
     * them. A non-success status still leaves data as whatever the body held, possibly null.
     */
    public long status;

    /**
     * This is an array, not a list, and a body without a data key leaves it null rather than
     * empty.
     */
    public Data[] data;

    /**
     * Static nested, so an instance carries no reference to an enclosing response. The annotations
     * map capitalized keys such as CampaignTypeCode onto lower-camel fields. Dates stay strings,
     * so parsing them, or comparing campaignDate with campaignExpirationDate, is left to the
     * reader.
     */
    public static class OpenRecalls implements Serializable{
        @SerializedName("CampaignTypeCode")
        public String campaignTypeCode;
        @SerializedName("CampaignNumberString")
        public String campaignNumberString;
        @SerializedName("CampaignDate")
        public String campaignDate;
        @SerializedName("CampaignExpirationDate")
        public String campaignExpirationDate;
        @SerializedName("CampaignDescription")
        public String campaignDescription;
    }

    /**
     * An inner (non-static) class, so by Java rules each instance holds a reference to an
     * enclosing VinDetailsResponse. msrp and invoice are kept as strings, so any arithmetic on
     * them needs parsing first.
     */
    public class ChargeableOptions implements Serializable {
        public String option;

        public String msrp;

        public String invoice;
    }

    /**
     * Pairs an option code with its description and family code. Data.options holds these, while
     * allOptions, otherOptions and noCostOptions in Data carry bare strings.
     */
    public class OptionsWithFamilyCodes implements Serializable {
        public String code;
        public String description;
        public String familyCode;
    }

    /**
     * Describes one rendered image. defaultAngle is a boxed Boolean, so a missing key gives null
     * rather than false, while vsize and hsize are primitives that read 0 when absent.
     */
    public static class CgiImages implements Serializable {
        public Boolean defaultAngle;
        public String angleName;
        public String angleOrientation;
        public String collectionType;
        public String sizeName;
        public String sizeType;
        public int vsize;
        public int hsize;
        public String url;
    }

    /**
     * The one line type used by all three pricing classes, whether for a single total or for an
     * element of an array such as options or dealerFees. amount stays a string. revision is a
     * boxed Integer, so an absent revision reads null, while seeDealer is primitive and reads
     * false.
     */
    public static class PricingDetail implements Serializable {
        public Integer revision;
        public String expirationDate;
        public String amount;
        public String label;
        public String code;
        public String programId;
        /**
         * The description, disclaimer and disclosure arrays are each null when their key is
         * missing, so check before iterating.
         */
        public String[] consumerFriendlyDescriptions;
        public String[] consumerFriendlyDisclaimers;
        public boolean seeDealer;
        public String purchaseType;
        public String[] disclosure;
    }

    /**
     * Has the same fields, name for name, as SupplierPricing and GcPricing, and Data holds one of
     * each. A change to the pricing JSON shape therefore has to be made in all three classes to
     * keep them parsing alike. Singular fields hold one line or total, and array fields hold
     * itemized lines.
     */
    public static class EmployeePricing implements Serializable {
        public PricingDetail baseDealerFeaturedPrice;
        public PricingDetail totalDealerFeaturedPrice;
        public PricingDetail totalGMDiscountAndCashAllowance;
        public PricingDetail destinationCharge;
        public PricingDetail[] options;
        public PricingDetail totalOptionsPrice;
        public PricingDetail totalVehiclePrice;
        public PricingDetail totalVehicleAndOptionsPrice;
        public String customerType;
        public PricingDetail[] dealerOffers;
        public PricingDetail[] gmOffers;
        public PricingDetail totalCashAllowances;
        public PricingDetail dealerPrice;
        public PricingDetail[] dealerIncentives;
        public PricingDetail totalDealerIncentives;
        public PricingDetail totalDealerFees;
        public PricingDetail[] dealerFees;
        public PricingDetail netPrice;
        public PricingDetail netPriceWithDealerFees;
        public PricingDetail[] dealerAddOns;
        public PricingDetail totalDealerAddOns;
        public PricingDetail[] dealerUplifts;
        public PricingDetail totalDealerUplifts;
        public PricingDetail[] dealerAccessories;
        public PricingDetail totalDealerAccessories;
        public PricingDetail supplierPrice;
        public PricingDetail standardVehiclePrice;
        public PricingDetail employeePrice;
        public PricingDetail[] ioms;
        public PricingDetail packageDiscount;
        public PricingDetail totalBeforePackageSavings;
        public PricingDetail standAloneDealerIncentive;
    }

    /**
     * A field-for-field copy of EmployeePricing, filled from Data.supplierPricing.
     */
    public static class SupplierPricing implements Serializable {
        public PricingDetail baseDealerFeaturedPrice;
        public PricingDetail totalDealerFeaturedPrice;
        public PricingDetail totalGMDiscountAndCashAllowance;
        public PricingDetail destinationCharge;
        public PricingDetail[] options;
        public PricingDetail totalOptionsPrice;
        public PricingDetail totalVehiclePrice;
        public PricingDetail totalVehicleAndOptionsPrice;
        public String customerType;
        public PricingDetail[] dealerOffers;
        public PricingDetail[] gmOffers;
        public PricingDetail totalCashAllowances;
        public PricingDetail dealerPrice;
        public PricingDetail[] dealerIncentives;
        public PricingDetail totalDealerIncentives;
        public PricingDetail totalDealerFees;
        public PricingDetail[] dealerFees;
        public PricingDetail netPrice;
        public PricingDetail netPriceWithDealerFees;
        public PricingDetail[] dealerAddOns;
        public PricingDetail totalDealerAddOns;
        public PricingDetail[] dealerUplifts;
        public PricingDetail totalDealerUplifts;
        public PricingDetail[] dealerAccessories;
        public PricingDetail totalDealerAccessories;
        public PricingDetail supplierPrice;
        public PricingDetail standardVehiclePrice;
        public PricingDetail employeePrice;
        public PricingDetail[] ioms;
        public PricingDetail packageDiscount;
        public PricingDetail totalBeforePackageSavings;
        public PricingDetail standAloneDealerIncentive;
    }

    /**
     * The third copy of the same pricing shape, filled from Data.gcPricing.
     */
    public static class GcPricing implements Serializable {
        public PricingDetail baseDealerFeaturedPrice;
        public PricingDetail totalDealerFeaturedPrice;
        public PricingDetail totalGMDiscountAndCashAllowance;
        public PricingDetail destinationCharge;
        public PricingDetail[] options;
        public PricingDetail totalOptionsPrice;
        public PricingDetail totalVehiclePrice;
        public PricingDetail totalVehicleAndOptionsPrice;
        public String customerType;
        public PricingDetail[] dealerOffers;
        public PricingDetail[] gmOffers;
        public PricingDetail totalCashAllowances;
        public PricingDetail dealerPrice;
        public PricingDetail[] dealerIncentives;
        public PricingDetail totalDealerIncentives;
        public PricingDetail totalDealerFees;
        public PricingDetail[] dealerFees;
        public PricingDetail netPrice;
        public PricingDetail netPriceWithDealerFees;
        public PricingDetail[] dealerAddOns;
        public PricingDetail totalDealerAddOns;
        public PricingDetail[] dealerUplifts;
        public PricingDetail totalDealerUplifts;
        public PricingDetail[] dealerAccessories;
        public PricingDetail totalDealerAccessories;
        public PricingDetail supplierPrice;
        public PricingDetail standardVehiclePrice;
        public PricingDetail employeePrice;
        public PricingDetail[] ioms;
        public PricingDetail packageDiscount;
        public PricingDetail totalBeforePackageSavings;
        public PricingDetail standAloneDealerIncentive;

    }

    /**
     * Stores the caller's array reference as is, leaving message null and status 0.
     */
    public VinDetailsResponse(Data[] data) {
        this.data = data;
    }

    /**
     * Declaring the Data[] constructor removes Java's implicit default constructor. This one
     * restores a no-argument way to create an empty instance for a deserializer or caller to fill.
     */
    public VinDetailsResponse() {
    }

    /**
     * One vehicle from the lookup. Almost every value, including prices and age, is a String that
     * callers must parse. orderTypeTagColor is the only int and reads 0 when absent.
     * hasDigitalWindowSticker is a boxed Boolean and reads null when absent.
     */
    public static class Data {
        public String[] allOptions;
        public String vin;
        /**
         * The brackets after the name make this a String[], the same type as writing String[]
         * dealerAddress.
         */
        public String dealerAddress[];
        public String dealerFax;
        public String dealerPhone;
        public String dealerName;
        public String modelYear;
        public String carLine;
        public String driveType;
        public String title;
        public String age;
        /**
         * These flat price strings sit beside the structured pricing objects at the end of Data,
         * and nothing here keeps the two in step.
         */
        public String dealerPrice;
        public String dealerInvoicePrice;
        public String dealerInvoicePriceLessTax;
        public String eventCode;
        public String eventCodeColor;
        public String orderType;
        public String orderTypeColor;
        public int orderTypeTagColor;
        public String transmission;
        public String engine;
        public String exterior;
        public String interior;
        public String inStock;
        public String inTransit;
        public String stockNumber;
        public String orderNumber;
        public String trimCode;
        public String trimTitle;
        public String msrp;
        public String vehicleBAC;
        public String peg;
        public String supplierPrice;
        public String employeePrice;
        public String rawCabBedCode;
        /**
         * options carries code, description and family code per entry. chargeableOptions carries
         * option, msrp and invoice strings per entry.
         */
        public OptionsWithFamilyCodes[] options;
        public ChargeableOptions[] chargeableOptions;
        public String[] otherOptions;
        public String[] noCostOptions;
        public String imageURL;
        public String interiorImageURL;
        public String mmc;
        public Boolean hasDigitalWindowSticker;
        public String[] dealerImages;
        public CgiImages[] cgiImages;
        /**
         * Null rather than empty when the JSON has no recall key.
         */
        public OpenRecalls[] openRecalls;
        /**
         * Three separate breakdowns with identical shapes; any of them may be null if the body
         * lacks that key.
         */
        public EmployeePricing employeePricing;
        public SupplierPricing supplierPricing;
        public GcPricing gcPricing;

    }
}
