package unnamed;

import com.gm.dsa.rest.sdk.response.VinDetailsResponse;

/**
 * Plain holder for the pricing details from one VIN details response. Single fields hold one
 * detail and array fields hold lists.
 */
public class VehiclePricing {
    /**
     * Fields have no getter when they are read directly; the getters below cover only some of
     * them.
     */
    public VinDetailsResponse.PricingDetail       pricingA;
    public VinDetailsResponse.PricingDetail[]     pricingListB;
    public VinDetailsResponse.PricingDetail       pricingC;
    public VinDetailsResponse.PricingDetail       pricingD;
    public VinDetailsResponse.PricingDetail       pricingE;
    public VinDetailsResponse.PricingDetail       pricingF;
    public VinDetailsResponse.PricingDetail       pricingG;
    public VinDetailsResponse.PricingDetail       pricingH;
    public VinDetailsResponse.PricingDetail       pricingI;
    public VinDetailsResponse.PricingDetail       pricingJ;
    public VinDetailsResponse.PricingDetail       pricingK;
    public VinDetailsResponse.PricingDetail       pricingL;
    public VinDetailsResponse.PricingDetail[]     pricingListM;
    public VinDetailsResponse.PricingDetail       pricingN;
    public VinDetailsResponse.PricingDetail[]     pricingListO;
    public VinDetailsResponse.PricingDetail       pricingP;
    public VinDetailsResponse.PricingDetail[]     pricingListQ;
    public VinDetailsResponse.PricingDetail       pricingR;
    public VinDetailsResponse.PricingDetail[]     pricingListS;
    public VinDetailsResponse.PricingDetail       pricingT;
    public VinDetailsResponse.PricingDetail       pricingU;
    public VinDetailsResponse.PricingDetail       pricingV;
    public VinDetailsResponse.PricingDetail       pricingW;
    public VinDetailsResponse.PricingDetail[]     pricingListX;
    public VinDetailsResponse.PricingDetail       pricingY;
    public VinDetailsResponse.PricingDetail       pricingZ;
    public VinDetailsResponse.PricingDetail[]     pricingUpperListB;
    public VinDetailsResponse.PricingDetail[]     pricingUpperListC;
    public VinDetailsResponse.PricingDetail[]     pricingUpperListD;
    public VinDetailsResponse.PricingDetail       pricingUpperA;



    /**
     * Does nothing. The name is not stored.
     */
    public void setName(String name) {
    }

    public VinDetailsResponse.PricingDetail getPricingD() {
        return pricingD;
    }

    public VinDetailsResponse.PricingDetail getPricingH() {
        return pricingH;
    }

    public VinDetailsResponse.PricingDetail getPricingJ() {
        return pricingJ;
    }

    public VinDetailsResponse.PricingDetail[] getPricingListM() {
        return pricingListM;
    }

    public VinDetailsResponse.PricingDetail[] getPricingListQ() {
        return pricingListQ;
    }

    public VinDetailsResponse.PricingDetail[] getPricingListX() {
        return pricingListX;
    }

    public VinDetailsResponse.PricingDetail[] getPricingListS() {
        return pricingListS;
    }

    public VinDetailsResponse.PricingDetail getPricingI() {
        return pricingI;
    }

    public VinDetailsResponse.PricingDetail[] getPricingListO() {
        return pricingListO;
    }

    public VinDetailsResponse.PricingDetail getPricingE() {
        return pricingE;
    }

    public VinDetailsResponse.PricingDetail getPricingK() {
        return pricingK;
    }

    public VinDetailsResponse.PricingDetail[] getPricingUpperListB() {
        return pricingUpperListB;
    }

    public VinDetailsResponse.PricingDetail getPricingW() {
        return pricingW;
    }

    public VinDetailsResponse.PricingDetail getPricingZ() {
        return pricingZ;
    }

    public VinDetailsResponse.PricingDetail[] getPricingListB() {
        return pricingListB;
    }

    public VinDetailsResponse.PricingDetail getPricingG() {
        return pricingG;
    }

    public VinDetailsResponse.PricingDetail getPricingA() {
        return pricingA;
    }

    public VinDetailsResponse.PricingDetail getPricingL() {
        return pricingL;
    }

    public VinDetailsResponse.PricingDetail getPricingF() {
        return pricingF;
    }

    public VinDetailsResponse.PricingDetail getPricingV() {
        return pricingV;
    }

    public VinDetailsResponse.PricingDetail getPricingN() {
        return pricingN;
    }

    public VinDetailsResponse.PricingDetail getPricingR() {
        return pricingR;
    }

    public VinDetailsResponse.PricingDetail getPricingU() {
        return pricingU;
    }

    public VinDetailsResponse.PricingDetail getPricingY() {
        return pricingY;
    }

    public VinDetailsResponse.PricingDetail getPricingT() {
        return pricingT;
    }

    public VinDetailsResponse.PricingDetail getPricingP() {
        return pricingP;
    }

    public VinDetailsResponse.PricingDetail getPricingUpperA() {
        return pricingUpperA;
    }

    public VinDetailsResponse.PricingDetail getPricingC() {
        return pricingC;
    }

}
