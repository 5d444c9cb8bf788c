/*
 * Models an incentives lookup for vehicles. A result tree sits under GetValidDealResponseType and
 * an error list under ErrorMessagesType, and the field names match the JSON keys exactly. The
 * result holds details per vehicle, each with a list of deals. Each deal holds its shared terms
 * plus the incentives in it, each with program identification, value, filters and stackability.
 * Three numeric fields are routed through JsonTypeAdapter classes via @JsonAdapter, and every
 * nested class is an inner (non-static) class with public fields and no behavior.
 */
package com.gm.dsa.rest.sdk.response;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;
import com.gm.dsa.rest.sdk.utils.JsonTypeAdapter;

import unnamed.Rebate;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class VinIncentivesResponse implements BaseResponse {

    public GetValidDealResponseTypeResponse GetValidDealResponseType;

    public ErrorMessagesTypeResponse ErrorMessagesType;


    public class Filter {
        public String filterListType;
        public String filterListValue;
    }

    public class PriceBasis {
        public String code;
        public String description;
    }

    /**
     * Top of the result tree: one VehicleIncentiveDetail per vehicle filter, plus
     * GeoConflictOption pairs of a base geography string and its description.
     */
    public class GetValidDealResponseTypeResponse {
        public String customerGeographyDescription;
        public int requestVehicleCount;
        public VehicleIncentiveDetail[] vehicleIncentiveDetailList;
        public GeoConflictOption[] geoConflictOptionList;
    }

    /**
     * dealsPerVehicleCount is an int kept apart from the dealResponseList length, and it reads 0
     * when absent.
     */
    public class VehicleIncentiveDetail {
        public String vehicleFilterString;
        public String vehicleFilterStringDescription;
        public DealResponse[] dealResponseList;
        public int dealsPerVehicleCount;
    }

    /**
     * One deal: the terms its incentives share plus the incentives themselves. samplePayment is
     * kept as a string.
     */
    public class DealResponse {
        public SharedDealTerms sharedDealTerms;
        public IncentiveInDeal[] incentiveInDealList;
        public String samplePayment;
    }

    public class GeoConflictOption {
        public String baseGeoString;
        public String baseGeoDescription;
    }

    /**
     * filterSelectionList appears here and also inside IncentiveProgramTags, so selections can be
     * read at two levels.
     */
    public class IncentiveInDeal {
        public ProgramIdentification programIdentification;
        public IncentiveValue incentiveValue;
        public FilterSelection[] filterSelectionList;
        public DealStackability dealStackability;
    }

    public class Percent {
        public int percent;
        public PriceBasis priceBasis;
    }

    public class ProgramIdentification {
        public IncentiveProgramTags incentiveProgramTags;
        public String programId;
        public String programName;
        public String standardIncentiveType;
        public int programRevisionNumber;
        public boolean topOfDealInd;
        public boolean seeContractInd;
        public String[] redemptionCodeList;
        public String[] displayRegionList;
    }

    public class IncentiveValue {
        @JsonAdapter(JsonTypeAdapter.StringToDoubleTypeAdapter.class)
        public double cashValue = 0d;
        public double interestRate;
        public boolean standardInterestInd;
        public double residualRate;
        public boolean standardResidualInd;
        public boolean waiveFirstMonthPayment;
        public boolean waiveSecurityDeposit;
        /**
         * The annotation repeats the field's own name, which keeps the JSON key "rebate" fixed
         * even if the field is renamed.
         */
        @SerializedName("rebate")
        public Rebate rebate;
        public String incentiveText;
        public String[] specialConditionList;
    }

    /**
     * Groups the program's filter criteria by kind: selections, plain type/value filters, date
     * ranges, numeric ranges and free strings.
     */
    public class IncentiveProgramTags {
        public FilterSelection[] filterSelectionList;
        public Filter[] filterList;
        public FilterDate[] filterDateList;
        public FilterNumeric[] filterNumericList;
        public FilterFlexibleString[] filterFlexibleStringList;
    }


    public class SharedDealTerms {
        /**
         * Both term months go through StringToIntTypeAdapter. The = 0 initializers match the int
         * default, so a missing key yields 0 either way.
         */
        @JsonAdapter(JsonTypeAdapter.StringToIntTypeAdapter.class)
        public int incentiveTermBeginMonth = 0;
        @JsonAdapter(JsonTypeAdapter.StringToIntTypeAdapter.class)
        public int incentiveTermEndMonth = 0;

        public String purchaseType;
        public String purchaseTypeDescription;
        public String financialProvider;
        public String financialProviderDescription;
        public double minimumDealCashValue;
    }

    public class FilterSelection {
        public String filterSelectionType;
        public String filterSelectionValue;
    }

    public class DealStackability {
        public boolean alwaysStackableInd;
        public String[] notStackableProgramIdList;
    }

    /**
     * The error side of the response. Each ErrorMessage keeps its code, severity and text as
     * strings.
     */
    public class ErrorMessagesTypeResponse {
        public ErrorMessage[] errorMessageList;
    }

    public class ErrorMessage {
        public String errorCode;
        public String errorSeverity;
        public String errorMsg;
    }

    /**
     * filterNumericControl is an object with its own type and bounds, and
     * filterNumericAutoChangeInd is a boolean. In FilterDate, by contrast, both the control and
     * the auto-change flag are plain strings.
     */
    public class FilterNumeric {
        public String filterNumericType;
        public double filterLowerBound;
        public double filterUpperBound;
        public FilterNumericControlCode filterNumericControl;
        public boolean filterNumericAutoChangeInd;
    }

    public class FilterDate {
        public String filterDateType;
        public String filterBeginDate;
        public String filterEndDate;
        public String filterDateControl;
        public String filterDateAutoChangeInd;
    }

    public class FilterFlexibleString {
        public String filterStringType;
        public String filterStringValue;
    }

    public class FilterNumericControlCode {
        public String filterNumericType;
        public double filterLowerBound;
        public double filterUpperBound;
    }

}
