// Stand-in for the push SDK's missing part: the push server's base URL and URL building.
package com.ibm.mce.sdk;

import android.net.Uri;

public class MceServerUrl {

    public static String baseUrl;

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** Appends the segments to the base URL, each URL-encoded. */
    public static String buildURL(String base, String... segments) {
        StringBuilder url = new StringBuilder(base);
        for (String segment : segments) {
            if (url.length() == 0 || url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append(Uri.encode(String.valueOf(segment)));
        }
        return url.toString();
    }
}
