// Stand-in for the ad SDK's StartAppSDK, which no registry here serves: init only keeps the app id
// in the app's preferences, as ads can be loaded only after it. No network.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static final String PREFS = "startapp_standin";

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("appId", appId).commit();
    }
}
