/*
 * Holds the inputs for a SOAP request that asks for the vehicle incentives valid for a given
 * vehicle and place. The constructor stores two XML envelope templates with positional %s slots,
 * and the mapping methods turn the public vehicle fields into uppercase tokens in the shape those
 * filter strings use. The methods share state only through the public fields set by the caller and
 * the inherited countryCode and languageCode, which this class reads but never assigns. Set those
 * fields before calling any mapper, since most of them dereference countryCode without a null
 * check. No method here fills a template; each mapper recomputes its result on every call.
 */
package com.gm.dsa.rest.sdk.request;

import java.util.HashMap;
import java.util.Map;

/**
 * A mutable request holder whose fields are public and set directly by callers. The mapping
 * getters are pure functions of those fields plus the inherited country and language codes, so
 * calling them in any order gives the same results.
 */
public class GeneralIncentivesRequest extends BaseRequest{
	
	/**
	 * SOAP envelope template with 14 positional %s slots, assigned once in the constructor. It
	 * filters the vehicle by division, brand, drivetrain, body, cab and box.
	 */
	public String body;
	/**
	 * Alternative envelope with 9 %s slots whose vehicle filter names the vehicle by MMC instead
	 * of the six separate attributes used in body.
	 */
	public String mmcBody;
	public String cookie;

	/**
	 * Raw drive code read only by getDriveTrainMapping; its accepted spellings depend on whether
	 * countryCode is ca.
	 */
	public String driveTypeCode;
	/**
	 * Cab/bed code read by getBodyMapping as a whole lowercased string, and by getBoxMapping and
	 * getCabMapping for the substrings long_, short_, crew_, regular_, extended_ and double_.
	 */
	public String cabBedCode;
	/**
	 * Read only by getBrandMapping, which uppercases it. getBodyStyleMapping takes its own
	 * parameter of the same name and ignores this field.
	 */
	public String bodyStyle;
	/**
	 * Cab/bed name, compared whole in getBodyMapping and searched for the same underscore-suffixed
	 * cab words as cabBedCode in getCabMapping.
	 */
	public String cabBedName;
	/**
	 * Consulted by getBodyMapping only after every cab/bed check fails, and only for the value
	 * express.
	 */
	public String nameplate;
	/**
	 * Selects which Canadian table getBodyStyleMapping builds. It must be non-null whenever
	 * countryCode is ca, because a switch on a null String throws NullPointerException.
	 */
	public String year;
	public String division;
	public String country;
	public String zipCode;
	public String filterBeginDate;
	public String filterEndDate;
	public String mmc;
	/**
	 * Same character that precedes each KEY=value pair in the filterStringValue elements of both
	 * templates.
	 */
	public final String BODY_DILIMETER="+";
	
	public GeneralIncentivesRequest(){
		// Slots are filled left to right, so String.format needs 14 values in this order: country
		// code, language code, begin date, end date, then COUNTRY, YEAR, DIVISION, BRAND,
		// DRIVETRAIN, BODY, CAB, BOXTYPE, then COUNTRY and ZIP for the geography filter. Every
		// filterSelection value is fixed text, so only these slots vary between requests. The
		// string ends with a newline, unlike mmcBody.
		body="<?xml version=\"1.0\"?>\n" +
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:v1=\"http://www.autodata.net/gm/iom/schemas/getValidMultipleVehicleIncentiveRequest/v1_0\" xmlns:v11=\"http://www.autodata.net/gm/iom/schemas/commontype/v1_0\">\n" +
                "<soapenv:Header/>\n" +
                "<soapenv:Body>\n" +
                "    <v1:GetValidMultipleVehicleIncentiveRequest>\n" +
                "        <v1:requestHeader>\n" +
                "            <v1:localization>\n" +
                "                <v11:isoCountryCode>%s</v11:isoCountryCode>\n" +
                "                <v11:isoLanguageCode>%s</v11:isoLanguageCode>\n" +
                "            </v1:localization>\n" +
                "            <v1:dealManagement>\n" +
                "                <v11:topOfDealOnlyInd>false</v11:topOfDealOnlyInd>\n" +
                "                <v11:alwaysStackableOnlyInd>false</v11:alwaysStackableOnlyInd>\n" +
                "                <v11:bestDealOnlyInd>true</v11:bestDealOnlyInd>\n" +
                "            </v1:dealManagement>\n" +
                "            <v1:returnIncentiveProgramTagsInd>true</v1:returnIncentiveProgramTagsInd>\n" +
                "        </v1:requestHeader>\n" +
                "        <v1:requestTags>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Delivery Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>010</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Delivery Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>015</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Inventory Status</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>9011</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Consumer visibility</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>GC</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Consumer visibility</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>SC</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Consumer visibility</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>DLR</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Payee</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>CUS</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Payee</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>DLR</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Display Region</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Intended Audience Name</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Purchase Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Timezone</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>CC</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>BC</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>APR</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>SL</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>CCR</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>DPA</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>FP</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>PR</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Order Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Dealer</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Financial Provider</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Customer Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterDate>\n" +
                "                <v11:filterDateType>Delivery date</v11:filterDateType>\n" +
                "                <v11:filterBeginDate>%s</v11:filterBeginDate>\n" +
                "                <v11:filterEndDate>%s</v11:filterEndDate>\n" +
                "            </v1:filterDate>\n" +
                "            <v1:filterFlexibleString>\n" +
                "                <v11:filterStringType>Vehicle</v11:filterStringType>\n" +
                "                <v11:filterStringValue>+COUNTRY=%s+YEAR=%s+DIVISION=%s+BRAND=%s+DRIVETRAIN=%s+BODY=%s+CAB=%s+BOXTYPE=%s</v11:filterStringValue>\n" +
                "            </v1:filterFlexibleString>\n" +
                "            <v1:filterFlexibleString>\n" +
                "                <v11:filterStringType>Geography</v11:filterStringType>\n" +
                "                <v11:filterStringValue>+COUNTRY=%s+ZIP=%s</v11:filterStringValue>\n" +
                "            </v1:filterFlexibleString>\n" +
                "        </v1:requestTags>\n" +
                "    </v1:GetValidMultipleVehicleIncentiveRequest>\n" +
                "</soapenv:Body>\n" +
                "</soapenv:Envelope>\n";
		
		// Identical to body up to the vehicle filter, so it keeps the same header and fixed
		// selections. Its 9 slots are country, language, begin date, end date, COUNTRY, YEAR, MMC,
		// then COUNTRY and ZIP. No newline follows the closing envelope tag.
		mmcBody="<?xml version=\"1.0\"?>\n" +
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:v1=\"http://www.autodata.net/gm/iom/schemas/getValidMultipleVehicleIncentiveRequest/v1_0\" xmlns:v11=\"http://www.autodata.net/gm/iom/schemas/commontype/v1_0\">\n" +
                "<soapenv:Header/>\n" +
                "<soapenv:Body>\n" +
                "    <v1:GetValidMultipleVehicleIncentiveRequest>\n" +
                "        <v1:requestHeader>\n" +
                "            <v1:localization>\n" +
                "                <v11:isoCountryCode>%s</v11:isoCountryCode>\n" +
                "                <v11:isoLanguageCode>%s</v11:isoLanguageCode>\n" +
                "            </v1:localization>\n" +
                "            <v1:dealManagement>\n" +
                "                <v11:topOfDealOnlyInd>false</v11:topOfDealOnlyInd>\n" +
                "                <v11:alwaysStackableOnlyInd>false</v11:alwaysStackableOnlyInd>\n" +
                "                <v11:bestDealOnlyInd>true</v11:bestDealOnlyInd>\n" +
                "            </v1:dealManagement>\n" +
                "            <v1:returnIncentiveProgramTagsInd>true</v1:returnIncentiveProgramTagsInd>\n" +
                "        </v1:requestHeader>\n" +
                "        <v1:requestTags>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Delivery Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>010</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Delivery Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>015</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Inventory Status</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>9011</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Consumer visibility</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>GC</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Consumer visibility</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>SC</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Consumer visibility</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>DLR</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Payee</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>CUS</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Payee</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>DLR</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Display Region</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Intended Audience Name</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Purchase Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Timezone</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>CC</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>BC</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>APR</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>SL</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>CCR</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>DPA</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>FP</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Program Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>PR</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Order Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Dealer</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Financial Provider</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterSelection>\n" +
                "                <v11:filterSelectionType>Customer Type</v11:filterSelectionType>\n" +
                "                <v11:filterSelectionValue>All</v11:filterSelectionValue>\n" +
                "            </v1:filterSelection>\n" +
                "            <v1:filterDate>\n" +
                "                <v11:filterDateType>Delivery date</v11:filterDateType>\n" +
                "                <v11:filterBeginDate>%s</v11:filterBeginDate>\n" +
                "                <v11:filterEndDate>%s</v11:filterEndDate>\n" +
                "            </v1:filterDate>\n" +
                "            <v1:filterFlexibleString>\n" +
                "                <v11:filterStringType>Vehicle</v11:filterStringType>\n" +
                "                <v11:filterStringValue>+COUNTRY=%s+YEAR=%s+MMC=%s</v11:filterStringValue>\n" +
                "            </v1:filterFlexibleString>\n" +
                "            <v1:filterFlexibleString>\n" +
                "                <v11:filterStringType>Geography</v11:filterStringType>\n" +
                "                <v11:filterStringValue>+COUNTRY=%s+ZIP=%s</v11:filterStringValue>\n" +
                "            </v1:filterFlexibleString>\n" +
                "        </v1:requestTags>\n" +
                "    </v1:GetValidMultipleVehicleIncentiveRequest>\n" +
                "</soapenv:Body>\n" +
                "</soapenv:Envelope>";	
	}
	
	/**
	 * Every mapper routes its final token through here, so results come out uppercase under the
	 * JVM default locale. A null value throws NullPointerException. Callers that return raw
	 * literals such as 2WD, or the raw drive code, bypass it.
	 */
	private String formatValue(String value){
		return value.toUpperCase();
	}
	
	/**
	 * Picks one body-style label from the cab/bed code, the cab/bed name and the nameplate, all
	 * lowercased and null-safe. Each test compares a whole string, so a code like sedan_lt matches
	 * nothing here.
	 */
	public String getBodyMapping() {

		String bType = (cabBedCode != null) ? cabBedCode.toLowerCase() : "";
		String cType = (cabBedName != null) ? cabBedName.toLowerCase() : "";
		String nType = (nameplate != null) ? nameplate.toLowerCase() : "";
		String bodyStyleExpected = "";

		// countryCode must be non-null. Any value other than ca, including an empty string, uses
		// the first table.
		if(!countryCode.equalsIgnoreCase("ca")){
			// The tests run in a fixed order and the first hit wins. For example, a cabBedName of
			// Crossover with a cabBedCode of sedan yields 4-DOOR SEDAN, because the sedan code
			// test comes before the crossover name test.
			if (cType.equalsIgnoreCase("sport utility vehicle")) {
				bodyStyleExpected = "SPORT UTILITY VEHICLE";
			} else if (bType.equalsIgnoreCase("sedan")) {
				bodyStyleExpected = "4-DOOR SEDAN";
			} else if (cType.equalsIgnoreCase("crossover")) {
				bodyStyleExpected = "CROSSOVER";
			} else if (bType.equalsIgnoreCase("hatch")) {
				bodyStyleExpected = "HATCHBACK/WAGON";
			} else if (bType.equalsIgnoreCase("coupe")) {
				bodyStyleExpected = "2-DOOR COUPE";
			} else if (cType.equalsIgnoreCase("chassis cab")) {
				bodyStyleExpected = "CHASSIS CAB";
			} else if (bType.equalsIgnoreCase("conv")) {
				bodyStyleExpected = "SPORT/CONVERTIBLE";
			} else if (nType.equalsIgnoreCase("express")) {
				bodyStyleExpected = "SPORT/CARGO VAN";
			} else if (cType.equalsIgnoreCase("CUTAWAY")) {
				bodyStyleExpected = "CUTAWAY";
			}
		}else{
            // The Canadian labels begin with a space, which formatValue keeps. A sedan code
            // therefore maps to " SEDAN", not "SEDAN". The tests run in the same order as in the
            // other branch.
            if (cType.equalsIgnoreCase("sport utility vehicle")) {
                bodyStyleExpected = " SPORT UTILITY VEHICLE";
            } else if (bType.equalsIgnoreCase("sedan")) {
                bodyStyleExpected = " SEDAN";
            } else if (cType.equalsIgnoreCase("crossover")) {
                bodyStyleExpected = " CROSSOVER";
            } else if (bType.equalsIgnoreCase("hatch")) {
                bodyStyleExpected = " HATCH";
            } else if (bType.equalsIgnoreCase("coupe")) {
                bodyStyleExpected = " COUPE";
            } else if (cType.equalsIgnoreCase("chassis cab")) {
                bodyStyleExpected = " CHASSIS CAB";
            } else if (bType.equalsIgnoreCase("conv")) {
                bodyStyleExpected = " CONVERTIBLE";
            } else if (nType.equalsIgnoreCase("express")) {
                bodyStyleExpected = " SPORT/CARGO VAN";
            } else if (cType.equalsIgnoreCase("CUTAWAY")) {
                bodyStyleExpected = " CUTAWAY";
            }
		}
		

		// When no test matches, the label stays empty and the method returns "".
		return formatValue(bodyStyleExpected);

	}
	
	/**
	 * Normalizes a body-style string and, if a lookup table applies to this country, language and
	 * year, swaps it for a canonical name. The table is rebuilt as a new HashMap on every call, so
	 * edits to the entries take effect immediately and nothing is shared between calls. A null
	 * bodyStyle throws on its first use.
	 */
	public String getBodyStyleMapping(String bodyStyle) {
		
		
		Map<String,String> bodyStyleMap=new HashMap<String, String>();
		// This is the fallback result. Input is uppercased and every hyphen and underscore becomes
		// a space, so Acadia-Denali_X becomes ACADIA DENALI X.
		String bodyStyleExpected =formatValue(bodyStyle).replaceAll("-", " ").replaceAll("_", " ");

		// A null countryCode throws here. Only us and ca have cases, so any other country leaves
		// the map empty and returns the normalized input.
		switch (countryCode.toLowerCase()) {
		case "us":
			// US entries are loaded only for English, so a us request in any other language skips
			// the table.
			if (languageCode.equalsIgnoreCase("en")) {
				bodyStyleMap.put("ats-coupe", "ats coupe");
				bodyStyleMap.put("atsv coup", "ats-v coupe");
				bodyStyleMap.put("atsv sedan", "ats-v sedan");
				// Lookup tries the raw input, then its lowercase form, but never a case-folded
				// key. A mixed-case key like Corvette Stingray therefore matches only that exact
				// spelling, while an all-lowercase key like camaro-zl1 also matches CAMARO-ZL1.
				bodyStyleMap.put("Corvette Stingray", "Corvette");
				bodyStyleMap.put("camaro zl1", "camaro");
				bodyStyleMap.put("camaro-zl1", "camaro");
				bodyStyleMap.put("city express", "city express cargo van");
				bodyStyleMap.put("city-express", "city express cargo van");
				bodyStyleMap.put("cruze sedan", "cruze");
				bodyStyleMap.put("cruze_sedan", "cruze");
				bodyStyleMap.put("Express Cargo", "Express Cargo Van");
				bodyStyleMap.put("express-cargo", "Express Cargo Van");
				bodyStyleMap.put("express cutaway 3500", "cutaway");
                bodyStyleMap.put("express cutaway 4500", "express commerical cutaway");
				bodyStyleMap.put("Acadia Denali", "acadia");
				bodyStyleMap.put("acadia_denali", "acadia");
				bodyStyleMap.put("Acadia Limited", "acadia limited");
				bodyStyleMap.put("Canyon Denali", "Canyon");
				bodyStyleMap.put("canyon_denali", "Canyon");
				bodyStyleMap.put("Savana Cargo", "Savana Cargo Van");
				bodyStyleMap.put("savana_cargo", "Savana Cargo Van");
				bodyStyleMap.put("Savana cutaway 3500", "savana cutaway");
				bodyStyleMap.put("Savana cutaway 4500", "savana cutaway");
				bodyStyleMap.put("savana_cutaway_3500", "savana cutaway");
				bodyStyleMap.put("savana_cutaway_4500", "savana cutaway");
				bodyStyleMap.put("Sonic Hatchback", "Sonic 5-DOOR");
				bodyStyleMap.put("Sierra Denali", "sierra 1500");
				bodyStyleMap.put("sierra_denali", "sierra 1500");
				bodyStyleMap.put("Sierra 1500 Limited", "Sierra 1500 Limited");
				bodyStyleMap.put("Sierra 1500 Denali", "Sierra 1500");
				bodyStyleMap.put("Sierra 2500 Denali HD", "Sierra 2500HD");
				bodyStyleMap.put("sierra_2500hd_denali", "Sierra 2500HD");
				bodyStyleMap.put("sierra_2500hd", "Sierra 2500HD");
				bodyStyleMap.put("Sierra 2500HD Denali", "Sierra 2500HD");
				bodyStyleMap.put("Sierra 3500 Denali HD", "Sierra 3500HD");
				bodyStyleMap.put("sierra_3500hd_denali", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 3500HD Denali", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 3500 Denali HD CC", "Sierra 3500HD");
				bodyStyleMap.put("terrain_denali", "Terrain");
				bodyStyleMap.put("CT6 PLUG-IN", "CT6 Sedan");
				bodyStyleMap.put("ct6-plug-in", "CT6 Sedan");
				bodyStyleMap.put("CT6", "CT6 Sedan");
				bodyStyleMap.put("CTSV Sedan", "cts-v sedan");
				bodyStyleMap.put("XTS Sedan", "XTS");
				bodyStyleMap.put("Silverado 1500", "Silverado 1500");
				bodyStyleMap.put("Silverado 2500hd", "Silverado 2500hd");
				bodyStyleMap.put("Silverado 3500hd", "Silverado 3500hd");
				bodyStyleMap.put("silverado-1500", "Silverado 1500");
				bodyStyleMap.put("silverado-2500hd", "Silverado 2500hd");
				bodyStyleMap.put("silverado-3500hd", "Silverado 3500hd");
				bodyStyleMap.put("SILVERADO-1500-NEW", "Silverado 1500");
				bodyStyleMap.put("Sonic hatch", "Sonic 5-DOOR");
				bodyStyleMap.put("Sonic Sedan", "Sonic");
				bodyStyleMap.put("sonic_hatch", "Sonic 5-DOOR");
				bodyStyleMap.put("sonic_sedan", "Sonic");
				bodyStyleMap.put("suburban-1500", "suburban");
				bodyStyleMap.put("Enclave Avenir", "Enclave");
				bodyStyleMap.put("LaCrosse Avenir", "LaCrosse");
				bodyStyleMap.put("enclave_avenir", "Enclave");
				bodyStyleMap.put("lacrosse_avenir", "LaCrosse");
				bodyStyleMap.put("XT4 Crossover", "XT4");
			}
			break;
		// Canada adds nothing in this switch; its entries come from the year switch below.
		case "ca":
			break;
		}
		// Canadian mappings depend on the model year
		if (countryCode.equalsIgnoreCase("ca")) {
		// Only 2017, 2018 and 2019 have tables. Any other Canadian year leaves the map empty, so
		// the normalized input is returned.
		switch (year) {
		case "2019":
			if (countryCode.equalsIgnoreCase("ca")) {
				bodyStyleMap.put("atsv coup", "ats-v coupe");
				bodyStyleMap.put("atsv-coupe", "ats-v coupe");
				bodyStyleMap.put("atsv sedan", "ats-v sedan");
				bodyStyleMap.put("atsv-sedan", "ats-v sedan");
				bodyStyleMap.put("camaro zl1", "camaro");
				// For this key 2019 and 2018 give express cargo van, while 2017 gives city express
				// cargo van.
				bodyStyleMap.put("express-cargo sport/cargo van", "express cargo van");
				bodyStyleMap.put("city express", "city express cargo van");
				bodyStyleMap.put("Corvette Grand Sport", "corvette grand sport coupe");
				bodyStyleMap.put("corvette-grandsport", "corvette grand sport coupe");
				bodyStyleMap.put("corvette z06", "corvette z06 coupe");
				bodyStyleMap.put("corvette-z06", "corvette z06 coupe");
				bodyStyleMap.put("corvette-zr1", "corvette zr1 coupe");
				bodyStyleMap.put("Corvette Stingray", "Corvette");
				bodyStyleMap.put("Cruze Hatch", "cruze 5-door");
				bodyStyleMap.put("cruze-hatch", "cruze 5-door");
				bodyStyleMap.put("express-cargo", "Express Cargo Van");
				bodyStyleMap.put("Enclave Avenir", "Enclave");
				bodyStyleMap.put("enclave_avenir", "Enclave");
				bodyStyleMap.put("lacrosse_avenir", "LaCrosse");
				bodyStyleMap.put("Acadia Denali", "Acadia");
				bodyStyleMap.put("acadia_denali", "Acadia");
				bodyStyleMap.put("Canyon Denali", "Canyon");
				bodyStyleMap.put("canyon_denali", "Canyon");
				bodyStyleMap.put("Savana Cargo", "Savana Cargo Van");
				bodyStyleMap.put("savana_cargo", "Savana Cargo Van");
				bodyStyleMap.put("Silverado 1500", "Silverado 1500");
				bodyStyleMap.put("Silverado 2500 HD", "Silverado 2500 HD");
				bodyStyleMap.put("Silverado 3500hd", "Silverado 3500hd");
				bodyStyleMap.put("silverado-1500", "Silverado 1500");
				bodyStyleMap.put("silverado-2500hd", "Silverado 2500 HD");
				bodyStyleMap.put("silverado-3500hd", "Silverado 3500hd");
				bodyStyleMap.put("SILVERADO-1500-NEW", "Silverado 1500");
				bodyStyleMap.put("sierra_denali", "Sierra 1500");
				bodyStyleMap.put("Sierra 2500 Denali HD", "Sierra 2500HD");
				bodyStyleMap.put("Sierra 3500 Denali HD", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 3500HD Denali", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 3500 Denali HD CC", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 1500 Denali", "Sierra 1500");
				bodyStyleMap.put("sierra_2500hd_denali", "Sierra 2500HD");
				bodyStyleMap.put("sierra_3500hd_denali", "Sierra 3500HD");
				bodyStyleMap.put("Suburban 1500", "suburban");
				bodyStyleMap.put("suburban-1500", "suburban");
				bodyStyleMap.put("Terrain Denali", "Terrain");
				bodyStyleMap.put("terrain_denali", "Terrain");
				bodyStyleMap.put("Yukon Denali", "Yukon");
				bodyStyleMap.put("yukon_denali", "Yukon");
				bodyStyleMap.put("Yukon XL Denali", "Yukon xl");
				bodyStyleMap.put("yukon_xl_denali", "Yukon xl");
				bodyStyleMap.put("CT6 Plug-In", "CT6 Sedan");
				bodyStyleMap.put("ct6-plug-in", "CT6 Sedan");
				bodyStyleMap.put("CT6", "CT6 Sedan");
				bodyStyleMap.put("ct6", "CT6 Sedan");
				bodyStyleMap.put("CTSV Sedan", "cts-v sedan");
				bodyStyleMap.put("ctsv-sedan", "cts-v sedan");
				bodyStyleMap.put("cts-sedan", "cts sedan");
				bodyStyleMap.put("XTS Sedan", "XTS");
				// 2019 maps xt5 to plain XT5, whereas 2018 and 2017 map it to XT5 Crossover.
				bodyStyleMap.put("xt5", "XT5");

				// Added only for French, on top of the shared Canadian entries. Its key is
				// mixed-case, so only the exact spelling Camaro cabriolet matches.
				if (languageCode.equalsIgnoreCase("fr")) {
					bodyStyleMap.put("Camaro cabriolet", "CAMARO CONVERTIBLE");
				}
			}
			break;
		// Same entries as 2019 except for xt5, the missing SILVERADO-1500-NEW key, and a French
		// key written all in lowercase.
		case "2018":
			if (countryCode.equalsIgnoreCase("ca")) {
				bodyStyleMap.put("atsv coup", "ats-v coupe");
				bodyStyleMap.put("atsv-coupe", "ats-v coupe");
				bodyStyleMap.put("atsv sedan", "ats-v sedan");
				bodyStyleMap.put("atsv-sedan", "ats-v sedan");
				bodyStyleMap.put("camaro zl1", "camaro");
				bodyStyleMap.put("city express", "city express cargo van");
				bodyStyleMap.put("express-cargo sport/cargo van", "express cargo van");
				bodyStyleMap.put("Corvette Grand Sport", "corvette grand sport coupe");
				bodyStyleMap.put("corvette-grandsport", "corvette grand sport coupe");
				bodyStyleMap.put("corvette z06", "corvette z06 coupe");
				bodyStyleMap.put("corvette-z06", "corvette z06 coupe");
				bodyStyleMap.put("corvette-zr1", "corvette zr1 coupe");
				bodyStyleMap.put("Corvette Stingray", "Corvette");
				bodyStyleMap.put("Cruze Hatch", "cruze 5-door");
				bodyStyleMap.put("cruze-hatch", "cruze 5-door");
				bodyStyleMap.put("express-cargo", "Express Cargo Van");
				bodyStyleMap.put("Enclave Avenir", "Enclave");
				bodyStyleMap.put("enclave_avenir", "Enclave");
				bodyStyleMap.put("lacrosse_avenir", "LaCrosse");
				bodyStyleMap.put("Acadia Denali", "Acadia");
				bodyStyleMap.put("acadia_denali", "Acadia");
				bodyStyleMap.put("Canyon Denali", "Canyon");
				bodyStyleMap.put("canyon_denali", "Canyon");
				bodyStyleMap.put("Savana Cargo", "Savana Cargo Van");
				bodyStyleMap.put("savana_cargo", "Savana Cargo Van");
				bodyStyleMap.put("Silverado 1500", "Silverado 1500");
				bodyStyleMap.put("Silverado 2500 HD", "Silverado 2500 HD");
				bodyStyleMap.put("Silverado 3500hd", "Silverado 3500hd");
				bodyStyleMap.put("silverado-1500", "Silverado 1500");
				bodyStyleMap.put("silverado-2500hd", "Silverado 2500 HD");
				bodyStyleMap.put("silverado-3500hd", "Silverado 3500hd");
				bodyStyleMap.put("sierra_denali", "Sierra 1500");
				bodyStyleMap.put("Sierra 2500 Denali HD", "Sierra 2500HD");
				bodyStyleMap.put("Sierra 3500 Denali HD", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 3500HD Denali", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 3500 Denali HD CC", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 1500 Denali", "Sierra 1500");
				bodyStyleMap.put("sierra_2500hd_denali", "Sierra 2500HD");
				bodyStyleMap.put("sierra_3500hd_denali", "Sierra 3500HD");
				bodyStyleMap.put("Suburban 1500", "suburban");
				bodyStyleMap.put("suburban-1500", "suburban");
				bodyStyleMap.put("Terrain Denali", "Terrain");
				bodyStyleMap.put("terrain_denali", "Terrain");
				bodyStyleMap.put("Yukon Denali", "Yukon");
				bodyStyleMap.put("yukon_denali", "Yukon");
				bodyStyleMap.put("Yukon XL Denali", "Yukon xl");
				bodyStyleMap.put("yukon_xl_denali", "Yukon xl");
				bodyStyleMap.put("CT6 Plug-In", "CT6 Sedan");
				bodyStyleMap.put("ct6-plug-in", "CT6 Sedan");
				bodyStyleMap.put("CT6", "CT6 Sedan");
				bodyStyleMap.put("ct6", "CT6 Sedan");
				bodyStyleMap.put("CTSV Sedan", "cts-v sedan");
				bodyStyleMap.put("ctsv-sedan", "cts-v sedan");
				bodyStyleMap.put("cts-sedan", "cts sedan");
				bodyStyleMap.put("XTS Sedan", "XTS");
				bodyStyleMap.put("xt5", "XT5 Crossover");
				if (languageCode.equalsIgnoreCase("fr")) {
					// Because this key is already lowercase, any casing of camaro cabriolet
					// matches it via the lowercase lookup.
					bodyStyleMap.put("camaro cabriolet", "CAMARO CONVERTIBLE");
				}
			}
			break;
		// Same entries as 2018 except that express-cargo sport/cargo van maps to the city express
		// van and SILVERADO-1500-NEW is present.
		case "2017":
			if (countryCode.equalsIgnoreCase("ca")) {
				bodyStyleMap.put("atsv coup", "ats-v coupe");
				bodyStyleMap.put("atsv-coupe", "ats-v coupe");
				bodyStyleMap.put("atsv sedan", "ats-v sedan");
				bodyStyleMap.put("atsv-sedan", "ats-v sedan");
				bodyStyleMap.put("camaro zl1", "camaro");
				bodyStyleMap.put("city express", "city express cargo van");
				// Unlike 2018 and 2019, this maps to the city express name.
				bodyStyleMap.put("express-cargo sport/cargo van", "city express cargo van");
				bodyStyleMap.put("Corvette Grand Sport", "corvette grand sport coupe");
				bodyStyleMap.put("corvette-grandsport", "corvette grand sport coupe");
				bodyStyleMap.put("corvette z06", "corvette z06 coupe");
				bodyStyleMap.put("corvette-z06", "corvette z06 coupe");
				bodyStyleMap.put("corvette-zr1", "corvette zr1 coupe");
				bodyStyleMap.put("Corvette Stingray", "Corvette");
				bodyStyleMap.put("Cruze Hatch", "cruze 5-door");
				bodyStyleMap.put("cruze-hatch", "cruze 5-door");
				bodyStyleMap.put("express-cargo", "Express Cargo Van");
				bodyStyleMap.put("Enclave Avenir", "Enclave");
				bodyStyleMap.put("enclave_avenir", "Enclave");
				bodyStyleMap.put("lacrosse_avenir", "LaCrosse");
				bodyStyleMap.put("Acadia Denali", "Acadia");
				bodyStyleMap.put("acadia_denali", "Acadia");
				bodyStyleMap.put("Canyon Denali", "Canyon");
				bodyStyleMap.put("canyon_denali", "Canyon");
				bodyStyleMap.put("Savana Cargo", "Savana Cargo Van");
				bodyStyleMap.put("savana_cargo", "Savana Cargo Van");
				bodyStyleMap.put("Silverado 1500", "Silverado 1500");
				bodyStyleMap.put("Silverado 2500 HD", "Silverado 2500 HD");
				bodyStyleMap.put("Silverado 3500hd", "Silverado 3500hd");
				bodyStyleMap.put("silverado-1500", "Silverado 1500");
				bodyStyleMap.put("silverado-2500hd", "Silverado 2500 HD");
				bodyStyleMap.put("silverado-3500hd", "Silverado 3500hd");
				bodyStyleMap.put("SILVERADO-1500-NEW", "Silverado 1500");
				bodyStyleMap.put("sierra_denali", "Sierra 1500");
				bodyStyleMap.put("Sierra 2500 Denali HD", "Sierra 2500HD");
				bodyStyleMap.put("Sierra 3500 Denali HD", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 3500HD Denali", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 3500 Denali HD CC", "Sierra 3500HD");
				bodyStyleMap.put("Sierra 1500 Denali", "Sierra 1500");
				bodyStyleMap.put("sierra_2500hd_denali", "Sierra 2500HD");
				bodyStyleMap.put("sierra_3500hd_denali", "Sierra 3500HD");
				bodyStyleMap.put("Suburban 1500", "suburban");
				bodyStyleMap.put("suburban-1500", "suburban");
				bodyStyleMap.put("Terrain Denali", "Terrain");
				bodyStyleMap.put("terrain_denali", "Terrain");
				bodyStyleMap.put("Yukon Denali", "Yukon");
				bodyStyleMap.put("yukon_denali", "Yukon");
				bodyStyleMap.put("Yukon XL Denali", "Yukon xl");
				bodyStyleMap.put("yukon_xl_denali", "Yukon xl");
				bodyStyleMap.put("CT6 Plug-In", "CT6 Sedan");
				bodyStyleMap.put("ct6-plug-in", "CT6 Sedan");
				bodyStyleMap.put("CT6", "CT6 Sedan");
				bodyStyleMap.put("ct6", "CT6 Sedan");
				bodyStyleMap.put("CTSV Sedan", "cts-v sedan");
				bodyStyleMap.put("ctsv-sedan", "cts-v sedan");
				bodyStyleMap.put("cts-sedan", "cts sedan");
				bodyStyleMap.put("XTS Sedan", "XTS");
				bodyStyleMap.put("xt5", "XT5 Crossover");
				if (languageCode.equalsIgnoreCase("fr")) {
					bodyStyleMap.put("Camaro cabriolet", "CAMARO CONVERTIBLE");
				}
			}
			break;
		}
		}
		// An empty map means no table applied. The normalized input is returned without any
		// lookup.
		if (bodyStyleMap.isEmpty()) {
			return bodyStyleExpected;
		}else{
			// The raw bodyStyle is tested first and its lowercase form second. Matching is always
			// against the raw input, never the hyphen-replaced form in bodyStyleExpected.
			if (bodyStyleMap.containsKey(bodyStyle) || bodyStyleMap.containsKey(bodyStyle.toLowerCase())) {
				String key=bodyStyle;
				// No stored value is null, so a null here means only the lowercase key exists and
				// that key is used instead.
				if (bodyStyleMap.get(bodyStyle)==null) {
					key=bodyStyle.toLowerCase();
				}
				String value= bodyStyleMap.get(key);
				// Mapped values get the same normalization as the fallback. Example: acadia_denali
				// finds Acadia and returns ACADIA, while ats-v coupe comes out as ATS V COUPE and
				// Sonic 5-DOOR as SONIC 5 DOOR.
				return formatValue(value).replaceAll("-", " ").replaceAll("_", " ");
			
			}
			
		}

		// Reached when a table exists but neither form of the input is a key.
		return bodyStyleExpected;
	}
	
	/**
	 * Derives the box length from the cab/bed code alone. The result is "" when the code is null
	 * or contains neither marker.
	 */
	public String getBoxMapping() {
		if(this.cabBedCode==null){
			return "";
		}else{
			// Lowercasing first lets LONG_ and long_ both match. The local variable hides the
			// field of the same name.
			String cabBedCode=this.cabBedCode.toLowerCase();
			// long_ is tested before short_, so a code containing both, such as crew_long_short_x,
			// returns LONG.
			if(cabBedCode.contains("long_")){
				return formatValue("long");
			}else if (cabBedCode.contains("short_")) {
				return formatValue("short");
			}
			return "";
		}
		
	}
	
	/**
	 * Returns the bodyStyle field uppercased, or "" when that field is null.
	 */
	public String getBrandMapping() {
		if(this.bodyStyle==null){
			return "";
		}else{
			return formatValue(this.bodyStyle);
		}
	}

	/**
	 * Scans both the code and the name, treated as "" when null, for a cab word followed by an
	 * underscore. Crew is tested first, then regular, extended and double, and the first hit wins.
	 */
	public String getCabMapping() {
		String boxTypeExpected = "";
		String cabBedCode = (this.cabBedCode != null) ? this.cabBedCode : "";
		String cabBedName = (this.cabBedName != null) ? this.cabBedName : "";

		// The trailing underscore is required, so crew_cab_short_box gives CREW while a name like
		// crew cab matches nothing.
		if (cabBedCode.toLowerCase().contains("crew_") || cabBedName.toLowerCase().contains("crew_")) {
			boxTypeExpected = "crew";
		} else if (cabBedCode.toLowerCase().contains("regular_") || cabBedName.toLowerCase().contains("regular_")) {
			boxTypeExpected = "regular";
		} else if (cabBedCode.toLowerCase().contains("extended_") || cabBedName.toLowerCase().contains("extended_")) {
			boxTypeExpected = "extended";
		} else if (cabBedCode.toLowerCase().contains("double_") || cabBedName.toLowerCase().contains("double_")) {
			boxTypeExpected = "double";
		}
		// When no cab word is found, the empty string passes through formatValue unchanged and ""
		// is returned.
		return formatValue(boxTypeExpected);

	}
	
	/**
	 * Turns the drive code into the token the vehicle filter expects, with different vocabularies
	 * for ca and for every other country. A null code returns "".
	 */
	public String getDriveTrainMapping() {

		if (this.driveTypeCode == null) {
			return "";
		} else {
			if (!countryCode.equalsIgnoreCase("ca")) {

				// Outside Canada, FWD and RWD in any case collapse to the literal 2WD. Any other
				// code is just uppercased, so awd becomes AWD.
				return !this.driveTypeCode.equalsIgnoreCase("FWD") && !this.driveTypeCode.equalsIgnoreCase("RWD")
						? formatValue(this.driveTypeCode) : "2WD";
			} else {
				// Canadian codes are matched case-insensitively against fixed spellings, and each
				// group maps to one spelled-out drive name. For example, 2rm and 2WD both return
				// REAR WHEEL DRIVE.
				if (this.driveTypeCode.equalsIgnoreCase("2wd") || this.driveTypeCode.equalsIgnoreCase("pa")
						|| this.driveTypeCode.equalsIgnoreCase("2rm")) {
					return "REAR WHEEL DRIVE";
				} else if (this.driveTypeCode.equalsIgnoreCase("4wd") || this.driveTypeCode.equalsIgnoreCase("4rm")) {
					return "FOUR WHEEL DRIVE";
				} else if (this.driveTypeCode.equalsIgnoreCase("awd") || this.driveTypeCode.equalsIgnoreCase("ti")) {
					return "ALL WHEEL DRIVE";
				} else if (this.driveTypeCode.equalsIgnoreCase("fwd") || this.driveTypeCode.equalsIgnoreCase("ta")) {
					return "FRONT WHEEL DRIVE";
				}
			}

		}
		// Reached only for a Canadian code outside the listed spellings. Such a code is returned
		// exactly as stored, without uppercasing, so rwd comes back as rwd.
		return driveTypeCode;
	}

}
