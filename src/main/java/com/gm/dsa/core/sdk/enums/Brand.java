/*
 * Maps each of four brand constants to a lowercase division key, a display title and four int
 * values read from unnamed.BrandDrawables and unnamed.BrandConfigs. The constructor copies the six
 * arguments into fields, and the getters return those stored values unchanged.
 */
package com.gm.dsa.core.sdk.enums;

public enum Brand {
	CHEVROLET("chevrolet", unnamed.BrandDrawables.chevy_brand_logo, unnamed.BrandConfigs.youTubeVideoChannelIDs_chevrolet, unnamed.BrandConfigs.dsalib_brightcoveVideos_chevroletKey, unnamed.BrandConfigs.chevrolet_policy_key,
			"Chevrolet"),
	BUICK("buick", unnamed.BrandDrawables.buick_brand_logo, unnamed.BrandConfigs.youTubeVideoChannelIDs_buick, unnamed.BrandConfigs.dsalib_brightcoveVideos_buickKey, unnamed.BrandConfigs.buick_policy_key, "Buick"), GMC("gmc",
			unnamed.BrandDrawables.gmc_brand_logo, unnamed.BrandConfigs.youTubeVideoChannelIDs_gmc, unnamed.BrandConfigs.dsalib_brightcoveVideos_gmcKey, unnamed.BrandConfigs.gmc_policy_key, "GMC"),
	CADILLAC("cadillac", unnamed.BrandDrawables.cadillac_brand_logo, unnamed.BrandConfigs.youTubeVideoChannelIDs_cadillac, unnamed.BrandConfigs.dsalib_brightcoveVideos_cadillacKey, unnamed.BrandConfigs.cadillac_policy_key,
			"Cadillac");
	/**
	 * Public and not final, so the getters below return whatever value is currently stored,
	 * including one a caller has reassigned.
	 */
	public String division;
	public int    mipmap;
	public int    youtubeResId;
	public int    brightCoveResId;
	public int    brightcovePolicyKey;
	public String divisionTitle;

	/**
	 * Argument order must match the constant declarations above: the division key, the logo value,
	 * the three config values, then the title. Swapping two int arguments still compiles.
	 */
	Brand(String division, int mipmap, int youtubeResId, int brightCoveResId, int brightcovePolicyKey, String divisionTitle) {
		this.division = division;
		this.mipmap = mipmap;
		this.youtubeResId = youtubeResId;
		this.brightCoveResId = brightCoveResId;
		this.brightcovePolicyKey = brightcovePolicyKey;
		this.divisionTitle = divisionTitle;
	}

	public int getBrightCoveResId() {
		return brightCoveResId;
	}

	public int getBrightcovePolicyKey() {
		return brightcovePolicyKey;
	}

	public String getDivisionTitle() {
		return divisionTitle;
	}

	public int getMipmap() {
		return mipmap;
	}

	/**
	 * Returns the lowercase division key, such as "buick" for BUICK, not the capitalized text from
	 * getDivisionTitle.
	 */
	public String getValue() {
		return division;
	}

	public int getYoutubeResId() {
		return youtubeResId;
	}

}
