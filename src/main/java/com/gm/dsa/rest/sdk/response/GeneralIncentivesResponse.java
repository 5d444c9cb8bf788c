/*
 * Binds a SOAP envelope to nested public-field classes through Simple XML annotations. Parsing
 * starts at the envelope root and descends through Body to
 * GetValidMultipleVehicleIncentiveResponse. From there it splits into deal responses and vehicle
 * rows. Each deal has shared terms and a list of programs, and each vehicle row points back at
 * deals by reference id. Every root is non-strict, so elements not declared here are skipped
 * instead of failing the parse. A field with a plain @Element is mandatory, and its absence stops
 * deserialization, while required = false lets the field stay null, false or zero.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.response.incentives.SharedDealTermsInterface;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "SOAP-ENV:Envelope", strict = false)
public class GeneralIncentivesResponse implements BaseResponse {

    /**
     * Mandatory, so an envelope with no Body child fails to deserialize.
     */
    @Element(name = "Body")
    public Body body;

    @Root(name = "body", strict = false)
    public static class Body {

        @Element(name = "GetValidMultipleVehicleIncentiveResponse")
        public GetValidMultipleVehicleIncentiveResponse getValidMultipleVehicleIncentiveResponse;

    }

    @Root(name = "getValidMultipleVehicleIncentiveResponse", strict = false)
    public static class GetValidMultipleVehicleIncentiveResponse {

        @Element(name = "vehicleIncentiveDetail")
        public VehicleIncentiveDetail vehicleIncentiveDetail;

        @Element(name = "responseStats")
        public ResponseStats responseStats;

    }

    @Root(name = "responseStats", strict = false)
    public static class ResponseStats {

        /**
         * Both counts are mandatory ints, so a missing or non-numeric programCount or vehicleCount
         * fails the parse.
         */
        @Element
        public int programCount;

        @Element
        public int vehicleCount;

    }

    @Root(name = "vehicleIncentiveDetail", strict = false)
    public static class VehicleIncentiveDetail {

        /**
         * Both lists are inline, so repeated dealResponse and vehicleRow elements sit directly
         * under vehicleIncentiveDetail with no wrapper element. With required = false, a list
         * stays null, not empty, when no matching element appears.
         */
        @ElementList(inline = true, name = "dealResponse", required = false)
        public ArrayList<DealResponse> dealResponse;

        @ElementList(inline = true, name = "vehicleRow", required = false)
        public ArrayList<VehicleRow> vehicleRows;

    }

    @Root(name = "dealResponse", strict = false)
    public static class DealResponse {

        @Element
        public String dealReferenceId;

        @Element
        public SharedTerms sharedTerms;

        /**
         * No entry name is given, so the entry name comes from the IncentiveInDeal root name,
         * incentiveInDeal.
         */
        @ElementList(inline = true, required = false)
        public List<IncentiveInDeal> incentiveInDeal;

    }

    @Root(name = "vehicleRow", strict = false)
    public static class VehicleRow {

        @Element
        public int vehicleModelYear;

        @Element
        public String vehicleDivision;

        @Element
        public String vehicleModel;

        @Element
        public String vehicleDescription;

        @ElementList(entry = "DealReferenceId", inline = true)
        public ArrayList<DealReferenceId> dealReferenceIds;

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof VehicleRow)) return false;
            VehicleRow vehicleRow = (VehicleRow) obj;
            return vehicleModelYear == vehicleRow.vehicleModelYear
                && vehicleDescription.equals(vehicleRow.vehicleDescription)
                && vehicleModel.equals(vehicleRow.vehicleModel)
                && (vehicleDivision == null ? vehicleRow.vehicleDivision == null
                        : vehicleDivision.equals(vehicleRow.vehicleDivision));
        }

    }

    @Root(name = "DealReferenceId", strict = false)
    public static class DealReferenceId {

        @Text
        public String dealReferenceId;

    }

    @Root(name = "sharedTerms", strict = false)
    public static class SharedTerms implements SharedDealTermsInterface {

        @Element(required = false)
        public String financialProvider;

        @Element(required = false)
        public String financialProviderDescription;

        @Element
        public int incentiveTermBeginMonth;

        @Element
        public int incentiveTermEndMonth;

        @Element
        public double minimumDealCashValue;

        @Element
        public String purchaseType;

        @Element
        public String purchaseTypeDescription;

        @Override
        public String getFinancialProvider() {
            return financialProvider;
        }

        @Override
        public String getFinancialProviderDescription() {
            return financialProviderDescription;
        }

        @Override
        public int getIncentiveTermBeginMonth() {
            return incentiveTermBeginMonth;
        }

        @Override
        public int getIncentiveTermEndMonth() {
            return incentiveTermEndMonth;
        }

        @Override
        public double getMinimumDealCashValue() {
            return minimumDealCashValue;
        }

        @Override
        public String getPurchaseType() {
            return purchaseType;
        }

        @Override
        public String getPurchaseTypeDescription() {
            return purchaseTypeDescription;
        }

    }

    @Root(name = "incentiveInDeal", strict = false)
    public static class IncentiveInDeal {

        @Element
        public ProgramIdentification programIdentification;

    }

    /**
     * No root name is set, so this class is reached only through the programIdentification element
     * of IncentiveInDeal.
     */
    @Root(strict = false)
    public static class ProgramIdentification {

        @Element
        public IncentiveValue incentiveValue;

        @Element
        public String programId;

        @Element
        public String redemptionCode;

        @Element
        public String programName;

        @Element
        public int programRevisionNumber;

        @Element(required = false)
        public String programAbbrCode;

        @Element
        public IncentiveProgramTags incentiveProgramTags;

        @Element
        public boolean seeContractInd;

        @Element
        public boolean topOfDealInd;

        @Element
        public DealStackability dealStackability;

        @Element
        public String standardIncentiveType;

    }

    @Root(strict = false)
    public static class DealStackability {

        @Element
        public boolean alwaysStackableInd;

        /**
         * An inline list of plain strings, one per notStackableProgramId element. It stays null
         * when none appear.
         */
        @ElementList(required = false, name = "notStackableProgramId", inline = true)
        public ArrayList<String> notStackableProgramId;

    }

    @Root(strict = false)
    public static class IncentiveProgramTags {

        /**
         * Each list is bound to its own inline repeated elements, filterDate and
         * filterSelection respectively.
         */
        @ElementList(required = false, name = "filterDate", inline = true)
        public ArrayList<FilterDate> filterDate;

        @ElementList(required = false, name = "filterSelection", inline = true)
        public ArrayList<FilterSelection> filterSelection;

    }

    @Root(strict = false)
    public static class FilterDate {

        /**
         * A primitive boolean, so when this optional element is missing the field reads as false.
         */
        @Element(required = false)
        public boolean filterDateAutoChangeInd;

        @Element(name = "filterBeginDate")
        public String beginDate;

        @Element(name = "filterEndDate")
        public String endDate;

        @Element(required = false, name = "filterDateControl")
        public String filterDateControl;

        @Element(name = "filterDateType")
        public String type;

    }

    @Root(strict = false)
    public static class FilterSelection {

        @Element(required = false, name = "filterSelectionValue")
        public String value;

        @Element(name = "filterSelectionType")
        public String type;

    }

    @Root(strict = false)
    public static class IncentiveValue {

        /**
         * All five values are mandatory primitives. A missing element, or text that does not parse
         * as a double or boolean, fails the whole envelope.
         */
        @Element
        public double cashValue;

        @Element
        public boolean standardInterestInd;

        @Element
        public double interestRate;

        @Element
        public boolean standardResidualInd;

        @Element
        public double residualRate;

    }

    /**
     * This class carries no Simple annotations, so no mapping in this file fills its fields from
     * the envelope.
     */
    public static class Percent {

        public int rebate;
        public String rebateProgram;

    }

}
