// Stand-in for the ad SDK's banner view: a plain view usable in a layout, hidden until an ad is
// loaded and shown. No network: loadAd() only marks a placeholder ad as loaded.
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerStandard extends View {
    private boolean loaded;

    public BannerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void loadAd() {
        loaded = true;
    }

    public void showBanner() {
        if (loaded) {
            setVisibility(VISIBLE);
        }
    }
}
