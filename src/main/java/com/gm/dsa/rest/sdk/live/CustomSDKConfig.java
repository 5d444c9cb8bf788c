/*
 * Holds the endpoint URLs and cache file that an SDKConfig exposes, as public fields that the
 * interface getters read back. copy snapshots any other SDKConfig into an instance of this class
 * by passing its getter results to the constructor. isDebugMode reports false for every instance.
 */
package com.gm.dsa.rest.sdk.live;

import com.gm.dsa.rest.sdk.SDKConfig;

import java.io.File;

public class CustomSDKConfig implements SDKConfig {

    public String testEnvironmentServiceUrl;
    public String goMobileBaseServiceUrl;
    public String nonGoMobileBaseServiceUrl;
    public String youTubeServiceUrl;
    public String brightcoveServiceUrl;
    public String vlsServiceUrl;
    public String mobileServiceUrl;
    public String akamaiUrl;
    public File cacheFile;

    /**
     * Argument order matters: youTubeServiceUrl comes before brightcoveServiceUrl, and copy passes
     * its getter results in exactly this order. Swapping two String parameters would still
     * compile.
     */
    public CustomSDKConfig(String testEnvironmentServiceUrl, String goMobileBaseServiceUrl, String nonGoMobileBaseServiceUrl,
                           String youTubeServiceUrl,
                           String brightcoveServiceUrl,
                           String akamaiUrl,
                           File cacheFile) {
        this.testEnvironmentServiceUrl = testEnvironmentServiceUrl;
        this.goMobileBaseServiceUrl = goMobileBaseServiceUrl;
        this.nonGoMobileBaseServiceUrl = nonGoMobileBaseServiceUrl;
        this.brightcoveServiceUrl = brightcoveServiceUrl;
        this.akamaiUrl = akamaiUrl;
        this.cacheFile = cacheFile;
        this.mobileServiceUrl = mobileServiceUrl;
        this.youTubeServiceUrl = youTubeServiceUrl;
        this.vlsServiceUrl = vlsServiceUrl;
    }

    /**
     * Each getter result is passed on as returned, so a null URL or cache file in the source stays
     * null here. The source's isDebugMode value is not read or carried over.
     */
    public static CustomSDKConfig copy(SDKConfig sdkConfig) {

        return new CustomSDKConfig(sdkConfig.getTestEnvironmentBaseUrl(),
                sdkConfig.getGoMobileBaseUrl(),
                sdkConfig.getNonGoMobileBaseUrl(),
                sdkConfig.getYoutubeServiceUrl(),
                sdkConfig.getBrightcoveServiceUrl(),
                sdkConfig.getAkamaiUrl(),
                sdkConfig.getCacheFile());
    }

    @Override
    public String getAkamaiUrl() {
        return akamaiUrl;
    }

    @Override
    public String getBrightcoveServiceUrl() {
        return brightcoveServiceUrl;
    }

    @Override
    public File getCacheFile() {
        return cacheFile;
    }

    @Override
    public String getGoMobileBaseUrl() {
        return goMobileBaseServiceUrl;
    }

    @Override
    public String getNonGoMobileBaseUrl() {
        return nonGoMobileBaseServiceUrl;
    }

    @Override
    public String getTestEnvironmentBaseUrl() {
        return testEnvironmentServiceUrl;
    }

    @Override
    public String getYoutubeServiceUrl() {
        return youTubeServiceUrl;
    }

    @Override
    public boolean isDebugMode() {
        // Fixed for this class, whatever config an instance was copied from.
        return false;
    }
}
