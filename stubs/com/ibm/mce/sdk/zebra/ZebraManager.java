// Stand-in for the push SDK's missing part: the Zebra MPact client link, reached only when com.zebra.mpact.mpactclient.MPactClient is on the
// class path (not in this app).
package com.ibm.mce.sdk.zebra;

import android.content.Context;

public class ZebraManager {

    public static boolean shouldUpdateZebraClientId(Context context) {
        return false;
    }
}
