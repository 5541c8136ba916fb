/*
 * Shows the home menu: the news, live TV and e-paper tiles each open MainActivity with a "field"
 * extra of "2", "1" or "3", and the more tile opens a store page for Util.developer in a viewer. A
 * StartApp banner is loaded and shown at start, and one interstitial is loaded then. A tile tap
 * shows that interstitial first when it is ready, navigates once it closes, and then loads the
 * next one. When no interstitial is ready, the tap navigates at once, so a tap is never held up by
 * a missing ad.
 */
package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created and first loaded in onCreate, and onClick calls isReady on it, so onClick relies on
     * onCreate having run.
     */
    private StartAppAd startAppAd;
    /**
     * Set to 1, 2 or 3 for the tile whose tap showed the interstitial, and stays 0 until one is
     * shown.
     */
    int lastAdTile=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menulayout);
        ImageView news = findViewById(R.id.news);
        ImageView livetv = findViewById(R.id.livetv);
        ImageView epaper = findViewById(R.id.epaper);
        ImageView btnMore = findViewById(R.id.btnMore);
        // Each tile gets this activity as listener only if the layout has it, so a tile absent
        // from the layout is skipped instead of throwing.
        if(news != null) {
            news.setOnClickListener(this);
        }

        if(livetv != null) {
            livetv.setOnClickListener(this);
        }

        if(epaper != null) {
            epaper.setOnClickListener(this);
        }
        if(btnMore != null) {
            btnMore.setOnClickListener(this);
        }

        BannerStandard ad = findViewById(R.id.adView);
        ad.loadAd();
        ad.showBanner();

        // Loaded here so it may be ready by the first tile tap; the tap falls back to plain
        // navigation if it is not.
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();

    }



    @Override
    public void onClick(View view) {
        // Tile ids map to field values: news 2, live TV 1, e-paper 3, and the extra is put as a
        // string, not a number.
        switch (view.getId()) {
            case R.id.news:
                // When an ad is ready, MainActivity starts from adHidden, after the user closes
                // the ad, or at once if the ad fails to display. Otherwise it opens at once.
                if(startAppAd.isReady()) {
                    lastAdTile = 1;
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            Intent newsIntent = new Intent(getApplicationContext(), MainActivity.class);
                            newsIntent.putExtra("field", "2");
                            startActivity(newsIntent);
                        }

                        @Override
                        public void adClicked(Ad ad) {
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            adHidden(ad);
                        }
                    });
                    // Requests the next interstitial right after showing this one, so a later tap
                    // can find one ready again.
                    startAppAd.loadAd();
                } else {
                    Intent newsIntent = new Intent(getApplicationContext(), MainActivity.class);
                    newsIntent.putExtra("field","2");
                    startActivity(newsIntent);
                }
                break;
            case R.id.livetv:
                // Same ad-then-open flow as the news tile, with field "1" in both the ad path and
                // the direct path; the two intents must stay in step.
                if(startAppAd.isReady()) {
                    lastAdTile = 2;
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            Intent liveTvIntent = new Intent(getApplicationContext(), MainActivity.class);
                            liveTvIntent.putExtra("field", "1");
                            startActivity(liveTvIntent);
                        }

                        @Override
                        public void adClicked(Ad ad) {
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            adHidden(ad);
                        }
                    });
                    startAppAd.loadAd();
                } else {
                    Intent liveTvIntent = new Intent(getApplicationContext(), MainActivity.class);
                    liveTvIntent.putExtra("field", "1");
                    startActivity(liveTvIntent);
                }
                break;
            case R.id.epaper:
                // Same flow again, with field "3" in both paths.
                if(startAppAd.isReady()) {
                    lastAdTile = 3;
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            Intent epaperIntent = new Intent(getApplicationContext(), MainActivity.class);
                            epaperIntent.putExtra("field","3");
                            startActivity(epaperIntent);
                        }

                        @Override
                        public void adClicked(Ad ad) {
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            adHidden(ad);
                        }
                    });
                    startAppAd.loadAd();
                } else {
                    Intent epaperIntent = new Intent(getApplicationContext(), MainActivity.class);
                    epaperIntent.putExtra("field","3");
                    startActivity(epaperIntent);
                }
                break;
            case R.id.btnMore:
                // ACTION_VIEW on the store URL lets the system pick the store app or a browser,
                // and the developer id is appended as the id query value as is.
                Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + Util.developer));
                startActivity(moreAppsIntent);
                break;
        }
    }







}
