/*
 * Holds one vehicle's pricing breakdown as pricing detail objects from the VIN details response.
 * Each single field holds one priced line, such as a dealer price or a running total, and each
 * array field holds an itemized list, such as fees, incentives or options. All fields are public
 * and mutable, so callers may fill them directly, and the getters hand back the stored reference.
 * Nothing here computes or checks a total against its items.
 */
package unnamed;

import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

public class VehiclePricing {
    /**
     * Every field stays null until it is assigned, so any getter may return null, and callers must
     * check before reading a price.
     */
    public VinDetailsResponse.PricingDetail       baseDealerFeaturedPrice;
    /**
     * Array fields are returned as the same array object, so writing into an array obtained from a
     * getter changes this holder's data too.
     */
    public VinDetailsResponse.PricingDetail[]     dealerAccessories;
    public VinDetailsResponse.PricingDetail       dealerPrice;
    public VinDetailsResponse.PricingDetail       destinationCharge;
    public VinDetailsResponse.PricingDetail       employeePrice;
    public VinDetailsResponse.PricingDetail       netPrice;
    public VinDetailsResponse.PricingDetail       netPriceWithDealerFees;
    public VinDetailsResponse.PricingDetail       packageDiscount;
    public VinDetailsResponse.PricingDetail       standardVehiclePrice;
    public VinDetailsResponse.PricingDetail       supplierPrice;
    /**
     * Totals such as totalDealerFees are stored separately from their itemized arrays such as
     * dealerFees, so a caller that changes an array must update the matching total itself.
     */
    public VinDetailsResponse.PricingDetail       totalBeforePackageSavings;
    public VinDetailsResponse.PricingDetail       totalCashAllowances;
    public VinDetailsResponse.PricingDetail[]     dealerAddOns;
    public VinDetailsResponse.PricingDetail       totalDealerAccessories;
    public VinDetailsResponse.PricingDetail[]     dealerFees;
    public VinDetailsResponse.PricingDetail       totalDealerAddOns;
    public VinDetailsResponse.PricingDetail[]     dealerIncentives;
    public VinDetailsResponse.PricingDetail       totalDealerFeaturedPrice;
    public VinDetailsResponse.PricingDetail[]     dealerUplifts;
    public VinDetailsResponse.PricingDetail       totalDealerFees;
    public VinDetailsResponse.PricingDetail       totalDealerIncentives;
    public VinDetailsResponse.PricingDetail       totalDealerUplifts;
    public VinDetailsResponse.PricingDetail       totalGMDiscountAndCashAllowance;
    public VinDetailsResponse.PricingDetail[]     ioms;
    public VinDetailsResponse.PricingDetail       totalOptionsPrice;
    public VinDetailsResponse.PricingDetail       totalVehicleAndOptionsPrice;
    public VinDetailsResponse.PricingDetail[]     options;
    /**
     * This field and the next have no getter and are read only through direct field access.
     */
    public VinDetailsResponse.PricingDetail[]     dealerOffers;
    public VinDetailsResponse.PricingDetail[]     gmOffers;
    public VinDetailsResponse.PricingDetail       totalVehiclePrice;



    /**
     * Does nothing. The customer type is not stored.
     */
    public void setCustomerType(String customerType) {
    }

    /**
     * Returns the stored reference unchanged, or null if the field was never assigned.
     */
    public VinDetailsResponse.PricingDetail getDestinationCharge() {
        return destinationCharge;
    }

    public VinDetailsResponse.PricingDetail getPackageDiscount() {
        return packageDiscount;
    }

    public VinDetailsResponse.PricingDetail getSupplierPrice() {
        return supplierPrice;
    }

    /**
     * Returns the stored array itself rather than a copy, or null if none was set.
     */
    public VinDetailsResponse.PricingDetail[] getDealerAddOns() {
        return dealerAddOns;
    }

    public VinDetailsResponse.PricingDetail[] getDealerIncentives() {
        return dealerIncentives;
    }

    public VinDetailsResponse.PricingDetail[] getIoms() {
        return ioms;
    }

    public VinDetailsResponse.PricingDetail[] getDealerUplifts() {
        return dealerUplifts;
    }

    public VinDetailsResponse.PricingDetail getStandardVehiclePrice() {
        return standardVehiclePrice;
    }

    public VinDetailsResponse.PricingDetail[] getDealerFees() {
        return dealerFees;
    }

    public VinDetailsResponse.PricingDetail getEmployeePrice() {
        return employeePrice;
    }

    public VinDetailsResponse.PricingDetail getTotalBeforePackageSavings() {
        return totalBeforePackageSavings;
    }

    /**
     * Returns the stored options array as it was assigned, with its order and length unchanged.
     */
    public VinDetailsResponse.PricingDetail[] getOptions() {
        return options;
    }

    public VinDetailsResponse.PricingDetail getTotalGMDiscountAndCashAllowance() {
        return totalGMDiscountAndCashAllowance;
    }

    public VinDetailsResponse.PricingDetail getTotalVehicleAndOptionsPrice() {
        return totalVehicleAndOptionsPrice;
    }

    public VinDetailsResponse.PricingDetail[] getDealerAccessories() {
        return dealerAccessories;
    }

    public VinDetailsResponse.PricingDetail getNetPriceWithDealerFees() {
        return netPriceWithDealerFees;
    }

    public VinDetailsResponse.PricingDetail getBaseDealerFeaturedPrice() {
        return baseDealerFeaturedPrice;
    }

    public VinDetailsResponse.PricingDetail getTotalCashAllowances() {
        return totalCashAllowances;
    }

    public VinDetailsResponse.PricingDetail getNetPrice() {
        return netPrice;
    }

    public VinDetailsResponse.PricingDetail getTotalDealerUplifts() {
        return totalDealerUplifts;
    }

    public VinDetailsResponse.PricingDetail getTotalDealerAccessories() {
        return totalDealerAccessories;
    }

    public VinDetailsResponse.PricingDetail getTotalDealerFeaturedPrice() {
        return totalDealerFeaturedPrice;
    }

    public VinDetailsResponse.PricingDetail getTotalDealerIncentives() {
        return totalDealerIncentives;
    }

    public VinDetailsResponse.PricingDetail getTotalOptionsPrice() {
        return totalOptionsPrice;
    }

    public VinDetailsResponse.PricingDetail getTotalDealerFees() {
        return totalDealerFees;
    }

    public VinDetailsResponse.PricingDetail getTotalDealerAddOns() {
        return totalDealerAddOns;
    }

    /**
     * Like the other getters, returns whatever was last assigned to the field, including null.
     */
    public VinDetailsResponse.PricingDetail getTotalVehiclePrice() {
        return totalVehiclePrice;
    }

    public VinDetailsResponse.PricingDetail getDealerPrice() {
        return dealerPrice;
    }

}
