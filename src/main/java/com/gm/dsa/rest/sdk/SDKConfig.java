package com.gm.dsa.rest.sdk;

import java.io.File;

/**
 * This interface has methods meant for internal SDK consumption. This interface
 * gives an abstract view of the configuration parameters for an sdk. The
 * underlying implementation of this interface is dependent on the platform.
 */
public interface SDKConfig {

    /**
     * Get the hostname (including the protocol) to be used for the GoMobile access
     * URL.
     *
     * @return a {@link String} representing the fully qualified hostname.
     */
    String getGoMobileBaseUrl();
    /**
     * Get the hostname (including the protocol) to be used for the non-GoMobile access
     * URL.
     *
     * @return a {@link String} representing the fully qualified hostname.
     */
    String getNonGoMobileBaseUrl();


    /**
     * Get the file used for caching.
     *
     * @return a {@link File} used for caching.
     */
    File getCacheFile();

    /**
     * Get the debug flag
     *
     * @return a {@link Boolean} representing the debug flag.
     */
    boolean isDebugMode();

    /**
     * Get the URL for akamai service
     *
     * @return a {@link String} representing the url for akamai service.
     */
    String getAkamaiUrl();

    /**
     * Get the URL for youtube service
     *
     * @return a {@link String} representing the url for youtube service.
     */
    String getYoutubeServiceUrl();

    /**
     * Get the URL for brightcove service
     *
     * @return a {@link String} representing the url for brightcove service.
     */
    String getBrightcoveServiceUrl();


    /**
     * Get the base URL of the test environment
     *
     * @return a {@link String} representing the test environment base url.
     */
    String getTestEnvironmentBaseUrl();
}
