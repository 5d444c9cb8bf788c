/*
 * Collects flat search criteria in public fields and, on build, assembles the nested manifest
 * search request from a sender block, a data-area block and an optional customer-detail block.
 * build stores the dealer number, then createRoot calls createSender,
 * createExtGetCustomerInformationDataArea and createExtCustomerInformationDetail in turn. When no
 * prebuilt address or phone array was supplied, the customer-detail step falls back to
 * createPostalAddress and createTelephoneCommunications. A null or empty string is treated as
 * absent throughout, and a sub-block with nothing present comes back as null, so it is left out.
 * The builder keeps its fields between calls, so a second build reuses every value set earlier.
 */
package com.gm.dsa.rest.sdk.request.search_manifest;

import java.util.Arrays;
import java.util.Calendar;

public class ManifestSearchRequestBuilder {

	/**
	 * This field is not set through a setter; build overwrites it with its argument before any
	 * block is created.
	 */
	public String dealerNumberID;	
	
	public String partyID;
	public String companyName;
	public String salutation;	
	public String givenName;	
	public String middleName;
	public String familyName;
	public String nameSuffix;	
	public PostalAddressRequest postalAddress;	
	public TelephoneCommunicationRequest[] telephoneCommunications;
	public String completeNumber;
	public String useCode;
	public String extensionNumber;
	public String email;	
	public String vehicleID;	
	public String certificateNumber;
	/**
	 * Sent as is in the data area; defaults to 1, and ManifestSearchServiceRequest only overrides
	 * it when its own value differs from 1.
	 */
	public int recordSetStartNumber = 1;	
	public boolean uniqueIndicator = false;	
	public String cityName;
	public String stateOrProvinceCountrySubDivisionID;
	public String postcode;
	public String lineOne;
	public String lineTwo;
	
	/**
	 * Copies each present criterion onto a new detail object and tracks whether any was copied;
	 * with none, for example a search by dealer number alone, it returns null and createRoot
	 * leaves the detail block unset.
	 */
	private ExtCustomerInformationDetailRequest createExtCustomerInformationDetail() {
		boolean hasCustomerDetails = false;		
		ExtCustomerInformationDetailRequest extCustomerInformationDetail = new ExtCustomerInformationDetailRequest();
		if(partyID!=null && !partyID.isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setPartyID(partyID);
		}

		if(companyName!=null && !companyName.isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setCompanyName(companyName);
		}

		if(salutation!=null && !salutation.isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setSalutation(salutation);
		}

		if(givenName!=null && !givenName.isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setGivenName(givenName);
		}

		if(middleName!=null && !middleName.isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setMiddleName(middleName);
		}

		if(familyName!=null && !familyName.isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setFamilyName(familyName);
		}

		if(nameSuffix!=null && !nameSuffix.isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setNameSuffix(nameSuffix);
		}

		// An explicit postalAddress takes priority: the separate city, state and postcode fields
		// are only consulted when it is null, and it is used even if all its own fields are empty.
		if(postalAddress!=null){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setPostalAddress(postalAddress);
		}else{
			PostalAddressRequest postAddress = createPostalAddress();
			if(postAddress!=null){
				hasCustomerDetails = true;
				extCustomerInformationDetail.setPostalAddress(postAddress);
			}
		}

		// The supplied array counts only when its first entry carries a non-empty complete number;
		// otherwise, for example with a first entry whose number is null, it is ignored and
		// completeNumber is tried instead.
		if(telephoneCommunications!=null && 
				telephoneCommunications.length>0 &&
				telephoneCommunications[0]!=null &&
				telephoneCommunications[0].getCompleteNumber()!=null &&
				!telephoneCommunications[0].getCompleteNumber().isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setTelephoneCommunications(telephoneCommunications);
		}
		else{
			TelephoneCommunicationRequest[] telephoneComms = createTelephoneCommunications();
			if(telephoneComms!=null){
				hasCustomerDetails = true;
				extCustomerInformationDetail.setTelephoneCommunications(telephoneComms);
			}			
		}

		if(email!=null && !email.isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setEmail(email);
		}

		if(vehicleID!=null && !vehicleID.isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setVehicleID(vehicleID);
		}

		if(certificateNumber!=null && !certificateNumber.isEmpty()){
			hasCustomerDetails = true;
			extCustomerInformationDetail.setCertificateNumber(certificateNumber);
		}
		return hasCustomerDetails?extCustomerInformationDetail:null;
	}

	/**
	 * The block returned here is never null: it always carries the start number and the token
	 * list.
	 */
	private ExtGetCustomerInformationDataAreaRequest createExtGetCustomerInformationDataArea(){
		ExtGetCustomerInformationDataAreaRequest extGetCustomerInformationDataArea = new ExtGetCustomerInformationDataAreaRequest();
		extGetCustomerInformationDataArea.setRecordSetStartNumber(recordSetStartNumber);
		// A false flag is not written, so the data-area object keeps its own default for it.
		if(uniqueIndicator){
			extGetCustomerInformationDataArea.setUniqueIndicator(uniqueIndicator);
		}
		//hard coded
		extGetCustomerInformationDataArea.setToken(Arrays.asList("ManifestInformation"));
		return extGetCustomerInformationDataArea;
	}

	/**
	 * Builds an address only from city, state and postcode, and returns null when all three are
	 * null or empty, so a search with no address criteria adds no address.
	 */
	private PostalAddressRequest createPostalAddress() {
		boolean hasPostalAddress = false;
		PostalAddressRequest postalAddress = new PostalAddressRequest();
		if(cityName!=null && !cityName.isEmpty()){
			hasPostalAddress = true;
			postalAddress.setCityName(cityName);
		}
		if(stateOrProvinceCountrySubDivisionID!=null && !stateOrProvinceCountrySubDivisionID.isEmpty()){
			hasPostalAddress = true;
			postalAddress.setStateOrProvinceCountrySubDivisionID(stateOrProvinceCountrySubDivisionID);
		}
		if(postcode!=null && !postcode.isEmpty()){
			hasPostalAddress = true;
			postalAddress.setPostcode(postcode);
		}
		return hasPostalAddress?postalAddress:null;
	}

	private GetManifestSearchRequest createRoot(){
		GetManifestSearchRequest dcdeJSONManifestSearchRequest = new GetManifestSearchRequest();
		dcdeJSONManifestSearchRequest.setSender(createSender());
		dcdeJSONManifestSearchRequest.setExtGetCustomerInformationDataArea(createExtGetCustomerInformationDataArea());
		ExtCustomerInformationDetailRequest extCustomerInformationDetail = createExtCustomerInformationDetail();
		if(extCustomerInformationDetail!=null){
			dcdeJSONManifestSearchRequest.setExtCustomerInformationDetail(extCustomerInformationDetail);
		}
		return dcdeJSONManifestSearchRequest;
	}

	/**
	 * The authorization and creator codes are fixed values; the dealer number comes from build,
	 * and the creation time is the current moment in the default time zone, read each time a
	 * request is built.
	 */
	private SenderRequest createSender(){
		SenderRequest sender = new SenderRequest();
		sender.setAuthorizationID("03F");
		sender.setCreatorNameCode("DSA");
		sender.setDealerNumberID(dealerNumberID);
		sender.setCreationDateTime(getISO8601Date(Calendar.getInstance()));
		return sender;
	}

	/**
	 * Wraps completeNumber in a one-element array; the element is created before the check, but
	 * null is returned instead when the number is null or empty.
	 */
	private TelephoneCommunicationRequest[] createTelephoneCommunications(){
		boolean isTelephoneCommAvailable = false;
		TelephoneCommunicationRequest[] telephoneCommunications = new TelephoneCommunicationRequest[1];
		telephoneCommunications[0] = new TelephoneCommunicationRequest();
		if(completeNumber!=null && !completeNumber.isEmpty()){
			isTelephoneCommAvailable = true;
			telephoneCommunications[0].setCompleteNumber(completeNumber);
		}
		return isTelephoneCommAvailable?telephoneCommunications:null;
	}

	/**
	 * Calendar months are zero-based, hence the + 1 below; example: a Calendar at 14:07:09 with a
	 * combined zone and daylight offset of -18000000 ms yields the time part T14:07:09 and the
	 * suffix -05:00.
	 */
	private String getISO8601Date(Calendar aCal) {
		StringBuffer isoDate = new StringBuffer();
		isoDate.append(aCal.get(Calendar.YEAR));
		isoDate.append("-");
		isoDate.append(twoDigit(aCal.get(Calendar.MONTH) + 1));
		isoDate.append("-");
		isoDate.append(twoDigit(aCal.get(Calendar.DAY_OF_MONTH)));
		isoDate.append("T");
		isoDate.append(twoDigit(aCal.get(Calendar.HOUR_OF_DAY)));
		isoDate.append(":");
		isoDate.append(twoDigit(aCal.get(Calendar.MINUTE)));
		isoDate.append(":");
		isoDate.append(twoDigit(aCal.get(Calendar.SECOND)));
		// zone offset in whole hours
		int month = (aCal.get (Calendar.ZONE_OFFSET) + aCal.get (Calendar.DST_OFFSET)) / 3600000;
		// A zero offset takes the else branch and is written as -00:00; a negative value is
		// negated so twoDigit receives a non-negative number and pads it.
		if (month > 0) {
			isoDate.append("+");
		} else {
			isoDate.append("-");
			month = -month;
		}
		isoDate.append(twoDigit(month)).append(":00");
		return isoDate.toString();
	}

	/**
	 * Pads 0 to 9 with one leading zero (7 gives 07); larger and negative numbers are returned
	 * unchanged, so the year keeps its full digits.
	 */
	private String twoDigit(int aNumber) {
		String aResult = null;
		if (aNumber >= 0 && aNumber < 10) {
			aResult = "0" + String.valueOf(aNumber);
		} else {
			aResult = String.valueOf(aNumber);
		}
		return aResult;
	}

	/**
	 * bac overwrites dealerNumberID on every call, and the creation time is read while this runs,
	 * so each call stamps its own timestamp even when the criteria are unchanged.
	 */
	public ManifestSearchRequest build(String bac){
		this.dealerNumberID = bac;
		ManifestSearchRequest manifestSearchReqJsonObj = new ManifestSearchRequest();
		manifestSearchReqJsonObj.setGetManifestSearchRequest(createRoot());
		return manifestSearchReqJsonObj;
	}

	public String getCertificateNumber() {
		return certificateNumber;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompleteNumber() {
		return completeNumber;
	}

	public String getEmail() {
		return email;
	}

	public String getExtensionNumber() {
		return extensionNumber;
	}

	public String getFamilyName() {
		return familyName;
	}

	public String getGivenName() {
		return givenName;
	}

	public String getLineOne() {
		return lineOne;
	}

	public String getLineTwo() {
		return lineTwo;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getNameSuffix() {
		return nameSuffix;
	}

	public String getPartyID() {
		return partyID;
	}

	public PostalAddressRequest getPostalAddress() {
		return postalAddress;
	}

	public String getPostcode() {
		return postcode;
	}

	public int getRecordSetStartNumber() {
		return recordSetStartNumber;
	}

	public String getSalutation() {
		return salutation;
	}

	public String getStateOrProvinceCountrySubDivisionID() {
		return stateOrProvinceCountrySubDivisionID;
	}

	public TelephoneCommunicationRequest[] getTelephoneCommunications() {
		return telephoneCommunications;
	}

	public String getUseCode() {
		return useCode;
	}

	public String getVehicleID() {
		return vehicleID;
	}

	public boolean isUniqueIndicator() {
		return uniqueIndicator;
	}

	public void setCertificateNumber(String certificateNumber) {
		this.certificateNumber = certificateNumber;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompleteNumber(String completeNumber) {
		this.completeNumber = completeNumber;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setExtensionNumber(String extensionNumber) {
		this.extensionNumber = extensionNumber;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public void setLineOne(String lineOne) {
		this.lineOne = lineOne;
	}

	public void setLineTwo(String lineTwo) {
		this.lineTwo = lineTwo;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setNameSuffix(String nameSuffix) {
		this.nameSuffix = nameSuffix;
	}

	public void setPartyID(String partyID) {
		this.partyID = partyID;
	}

	public void setPostalAddress(PostalAddressRequest postalAddress) {
		this.postalAddress = postalAddress;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setRecordSetStartNumber(int recordSetStartNumber) {
		this.recordSetStartNumber = recordSetStartNumber;
	}

	public void setSalutation(String salutation) {
		this.salutation = salutation;
	}

	public void setStateOrProvinceCountrySubDivisionID(
			String stateOrProvinceCountrySubDivisionID) {
		this.stateOrProvinceCountrySubDivisionID = stateOrProvinceCountrySubDivisionID;
	}

	public void setTelephoneCommunications(
			TelephoneCommunicationRequest[] telephoneCommunications) {
		this.telephoneCommunications = telephoneCommunications;
	}

	public void setUniqueIndicator(boolean uniqueIndicator) {
		this.uniqueIndicator = uniqueIndicator;
	}

	public void setUseCode(String useCode) {
		this.useCode = useCode;
	}

	public void setVehicleID(String vehicleID) {
		this.vehicleID = vehicleID;
	}
	
}
