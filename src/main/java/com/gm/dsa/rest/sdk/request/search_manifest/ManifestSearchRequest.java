/*
 * Wraps one GetManifestSearchRequest as the top-level object that Gson writes under the JSON key
 * DCDEJSONManifestSearchRequest; ManifestSearchRequestBuilder.build fills it, and equality and
 * hashing depend on that single field.
 */
package com.gm.dsa.rest.sdk.request.search_manifest;

import com.google.gson.annotations.SerializedName;

public class ManifestSearchRequest {
	@SerializedName("DCDEJSONManifestSearchRequest")
	public GetManifestSearchRequest getManifestSearchRequest;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is used rather than instanceof, so a subclass instance never equals
		// this one.
		if (ManifestSearchRequest.class != obj.getClass())
			return false;
		ManifestSearchRequest other = (ManifestSearchRequest) obj;
		if (getManifestSearchRequest == null) {
			if (other.getManifestSearchRequest != null)
				return false;
		} else if (!getManifestSearchRequest
				.equals(other.getManifestSearchRequest))
			return false;
		return true;
	}

	public GetManifestSearchRequest getGetManifestSearchRequest() {
		return getManifestSearchRequest;
	}

	@Override
	public int hashCode() {
		// With a null inner request the hash is 31 * 1 + 0 = 31, which agrees with equals treating
		// two null fields as equal.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((getManifestSearchRequest == null) ? 0 : getManifestSearchRequest
						.hashCode());
		return result;
	}

	public void setGetManifestSearchRequest(GetManifestSearchRequest getManifestSearchRequest) {
		this.getManifestSearchRequest = getManifestSearchRequest;
	}
}
