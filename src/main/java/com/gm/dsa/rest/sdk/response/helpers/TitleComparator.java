/*
 * Orders titles shortest first, breaking length ties case-insensitively; VehicleTitleHolder uses
 * the static form.
 */
package com.gm.dsa.rest.sdk.response.helpers;

import java.util.Comparator;

public class TitleComparator implements Comparator<String> {

    public static int compareTitles(String title1, String title2) {
        // Example: Zed precedes Apple by length; ab and AB tie. Null titles throw.
        final int equalLengths = title1.length() == title2.length() ? 1 : 0;
        if (equalLengths == 1) {
            return title1.compareToIgnoreCase(title2);
        } else {
            return Integer.compare(title1.length(), title2.length());
        }
    }

    @Override
    public int compare(String title1, String title2) {
        return compareTitles(title1, title2);
    }

}
