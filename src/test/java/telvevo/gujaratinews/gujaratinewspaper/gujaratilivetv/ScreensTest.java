/*
 * Drives the screens under Robolectric the way a user would. Splash hands over to MenuActivity,
 * and each menu tile starts MainActivity with its "field" extra. The list that activity builds is
 * then laid out and read back row by row. A StartAppAd becomes ready only after StartAppSDK.init
 * has stored an app id, so menu() calls init before building the menu, and the no-ad test leaves
 * it out. The tests expect menu.lastAdTile to hold the tile whose ad ran (1 news, 2 live TV, 3
 * e-paper), or 0 when none was ready.
 */
package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.adapters.AdapterNews;
import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.database.SqliteDatabase;
import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.models.News;

/** The screens as a person uses them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Lets the splash's background wait pass, as the launcher would; returns what it started. */
    static Intent passSplash(Splash splash) throws InterruptedException {
        // A ten-second cap means a splash that never starts anything makes this return null
        // instead of looping forever.
        long deadline = System.currentTimeMillis() + 10000;
        Intent next;
        // The splash waits in the background, so each round sleeps in real time and then idles the
        // main looper. Idling runs whatever the wait posted back, such as the call that starts the
        // next activity.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }

    @Test
    public void splashIsFullScreenInitialisesAdsAndOpensTheMenuAfterItsDelay() throws Exception {
        long start = System.currentTimeMillis();
        // setup() takes the activity through create, start and resume, so the splash's wait has
        // already begun here.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertNull(splash.getSupportActionBar());
        assertTrue((splash.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // A fresh StartAppAd is ready after loadAd only if an app id was stored, so readiness here
        // shows that Splash ran StartAppSDK.init during setup.
        StartAppAd ad = new StartAppAd(splash);
        ad.loadAd();
        assertTrue("ad SDK initialised", ad.isReady());

        Intent next = passSplash(splash);
        // At least 1200 ms must pass between building Splash and the menu starting, which shows
        // the delay is kept.
        assertTrue(System.currentTimeMillis() - start >= 1200);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private MenuActivity menu() {
        StartAppSDK.init(RuntimeEnvironment.getApplication(), "test", true);
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @Test
    public void menuShowsTheTilesAndTheLoadedBanner() {
        MenuActivity menu = menu();
        // adView is a BannerStandard, which stays GONE until it has been loaded and then shown, so
        // isShown proves the menu did both.
        for (int id : new int[] {R.id.news, R.id.livetv, R.id.epaper, R.id.btnMore, R.id.adView}) {
            assertTrue(menu.findViewById(id).isShown());
        }
    }

    /** Taps a tile of the menu and opens the MainActivity that it starts, checking its field. */
    private RecyclerView openSection(MenuActivity menu, int tile, String field) {
        menu.findViewById(tile).performClick();
        // getNextStartedActivity takes the intent off the queue, so each call sees only the
        // activity this tap started.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(field, intent.getStringExtra("field"));
        // MainActivity is built from the very intent the tile produced, so the extra reaches
        // onCreate just as it does in the app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Laid out tall enough to hold every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // RecyclerView creates child rows only during a layout pass. Without this measure and
        // layout the list has no children, and names() would return an empty list.
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The children come out top to bottom, which for a LinearLayoutManager scrolled to the
        // start matches adapter order.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's name is read from its view with id imgNewsPaper, which this cast expects
            // to be a TextView.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.imgNewsPaper)).getText().toString());
        }
        return names;
    }

    @Test
    public void newsTileListsTheNewspapersWithUrlsAndTheirNewBadges() {
        Context context = RuntimeEnvironment.getApplication();
        SqliteDatabase database = new SqliteDatabase(context);
        ContentValues slug = new ContentValues();
        slug.put("slug", "nobat");
        // Only the Nobat row gets the slug "nobat", so setNewFlag, which marks rows by slug, sets
        // is_new on that row alone.
        database.getWritableDatabase().update("newspapers", slug, "name = ?", new String[] {"Nobat"});
        database.setNewFlag("nobat");

        MenuActivity menu = menu();
        RecyclerView list = openSection(menu, R.id.news, "2");
        // The news tile counts as tile 1.
        assertEquals(1, menu.lastAdTile);
        List<String> names = names(list);
        assertEquals(Arrays.asList("Sandesh", "Gujarat Samachar", "Nav Gujarat Samay",
                "Gujarati Midday", "Aajkaal", "Sardar Gurjari", "Sanj Samachar", "Nobat",
                "Akilanews", "Kutchmitra", "Sambhaav News", "Bilkul Online", "Economic Times"), names);
        // Only the Nobat row may show its imgIsNew badge. Passing the row's name as the message
        // makes a failure name the row.
        for (int i = 0; i < names.size(); i++) {
            int badge = list.getChildAt(i).findViewById(R.id.imgIsNew).getVisibility();
            assertEquals(names.get(i), names.get(i).equals("Nobat") ? View.VISIBLE : View.GONE, badge);
        }
    }

    @Test
    public void liveTvTileListsTheChannels() {
        MenuActivity menu = menu();
        RecyclerView list = openSection(menu, R.id.livetv, "1");
        // The live TV tile counts as tile 2.
        assertEquals(2, menu.lastAdTile);
        assertEquals(Arrays.asList("TV9 Gujarati", "ABP Asmita", "Sandesh News", "News18 Gujarati",
                "VTV News", "GSTV News"), names(list));
        // Live channel rows carry no new flag, so the first row's badge stays GONE.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.imgIsNew).getVisibility());
    }

    @Test
    public void epaperTileListsThePapersWithAnEpaperUrlAndATapOpensIt() {
        MenuActivity menu = menu();
        RecyclerView list = openSection(menu, R.id.epaper, "3");
        // The e-paper tile counts as tile 3.
        assertEquals(3, menu.lastAdTile);
        assertEquals(Arrays.asList("Sandesh", "Gujarat Samachar", "Nav Gujarat Samay",
                "Gujarati Midday", "Aajkaal", "Sardar Gurjari", "Nobat", "Akilanews",
                "Gujarat Mitra", "Kutchmitra", "Sambhaav News", "Gujarat Today", "Kutch Uday",
                "Jai Hind", "Economic Times"), names(list));

        // The list's context is the MainActivity that hosts it, which gives access to the intents
        // that activity starts.
        MainActivity main = (MainActivity) list.getContext();
        // Child 13 is the fourteenth name in the list above. Tapping it must open its e-paper url
        // in a view intent.
        list.getChildAt(13).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://www.jaihindnewspaper.com/epaper/index"), view.getData());
    }

    @Test
    public void withNoAdReadyATileOpensItsSectionAtOnce() {
        // Without StartAppSDK.init the menu's ad never becomes ready, so the tile must start
        // MainActivity at once and leave lastAdTile at 0.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        openSection(menu, R.id.news, "2");
        assertEquals(0, menu.lastAdTile);
    }

    @Test
    public void aReadyAdThatFailsToDisplayStillOpensTheSection() throws Exception {
        MenuActivity menu = menu();
        // Reflection swaps the menu's private startAppAd after setup. Renaming that field in
        // MenuActivity makes this throw NoSuchFieldException.
        Field field = MenuActivity.class.getDeclaredField("startAppAd");
        field.setAccessible(true);
        // This ad always claims to be ready but reports adNotDisplayed, so the section opens only
        // if that callback also starts MainActivity.
        field.set(menu, new StartAppAd(menu) {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public boolean showAd(AdDisplayListener listener) {
                listener.adNotDisplayed(new Ad());
                return false;
            }
        });
        // The same swapped ad serves all three tiles, since its isReady never turns false after
        // use.
        int[] tiles = {R.id.news, R.id.livetv, R.id.epaper};
        String[] fields = {"2", "1", "3"};
        for (int i = 0; i < tiles.length; i++) {
            openSection(menu, tiles[i], fields[i]);
        }
    }

    @Test
    public void moreButtonOpensTheDevelopersStorePage() {
        MenuActivity menu = menu();
        menu.findViewById(R.id.btnMore).performClick();
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The store page url is built from Util.developer, so changing that constant changes where
        // this button leads.
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=" + Util.developer),
                view.getData());
    }

    @Test
    public void adapterNewsBindsTitleAndUrl() {
        Context context = RuntimeEnvironment.getApplication();
        AdapterNews adapter = new AdapterNews(Arrays.asList(new News("a", "http://a/", ""),
                new News("Budget today", "http://b/", "")), context);
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public entry points to
        // onCreateViewHolder and onBindViewHolder. Binding position 1 checks that the second item,
        // not just the first, reaches the holder.
        AdapterNews.MyViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(2, adapter.getItemCount());
        assertEquals("Budget today", holder.tvTitle.getText().toString());
        assertEquals("http://b/", holder.tvUrl.getText().toString());
    }
}
