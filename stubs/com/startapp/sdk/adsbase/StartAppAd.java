// Stand-in for the ad SDK's interstitial StartAppAd. No network: loadAd() readies one placeholder
// ad once StartAppSDK.init has run; showAd uses it up and reports it displayed and then hidden at
// once, as there is nothing to show, or not displayed when none is ready.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd {
    private final Context context;
    private Ad ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd() {
        if (context.getSharedPreferences(StartAppSDK.PREFS, Context.MODE_PRIVATE).contains("appId")) {
            ready = new Ad();
        }
    }

    public boolean isReady() {
        return ready != null;
    }

    public boolean showAd(AdDisplayListener listener) {
        Ad ad = ready;
        ready = null;
        if (ad == null) {
            listener.adNotDisplayed(new Ad());
            return false;
        }
        listener.adDisplayed(ad);
        listener.adHidden(ad);
        return true;
    }
}
