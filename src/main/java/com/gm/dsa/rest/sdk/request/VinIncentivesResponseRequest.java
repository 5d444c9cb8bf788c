/*
 * Builds a nested incentive request body: requestHeader carries localization and deal flags, and
 * requestTags carries four arrays of type/value or type/date-range filters. Every nested type is a
 * non-static inner class, so creating one needs an enclosing instance, as in outer.new
 * RequestHeader().
 */
package com.gm.dsa.rest.sdk.request;

public class VinIncentivesResponseRequest extends BaseRequest{
    public RequestHeader requestHeader;
    public RequestTags requestTags;
    /**
     * Transient, so Java serialization and any serializer that honors the modifier leave this
     * header object out of the serialized output.
     */
    public transient VinIncentivesHeaderRequest vinIncentivesHeaderRequest;

    public class RequestHeader
    {
        public Localization localization;
        public boolean returnIncentiveProgramTagsInd;
        public DealManagement dealManagement;
    }

    public class RequestTags
    {
        public FilterFlexibleStringList[] filterFlexibleStringList;
        public FilterSelectionList[] filterSelectionList;
        public FilterDateList[] filterDateList;
        public FilterList[] filterList;
    }

    public class Localization
    {
        public String isoCountryCode;
        public String isoLanguageCode;
    }

    /**
     * All five flags are primitives and default to false when not set.
     */
    public class DealManagement
    {
        public boolean bestDealOnlyInd;
        public boolean alwaysStackableOnlyInd;
        public boolean calculateSamplePaymentInd;
        public boolean ignoreGeoConflictInd;
        public boolean topOfDealOnlyInd;
    }

    public class FilterFlexibleStringList
    {
        public String filterStringType;
        public String filterStringValue;
    }

    public class FilterSelectionList
    {
        public String filterSelectionType;
        public String filterSelectionValue;
    }

    public class FilterDateList
    {
        public String filterDateType;
        public String filterBeginDate;
        public String filterEndDate;
    }

    public class  FilterList
    {
        public String filterListType;
        public String filterListValue;
    }

    public class FilterNumericList
    {
        // There is no definition for this now
    }
}
