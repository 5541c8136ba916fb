/*
 * Checks SqliteDatabase's writes against a fresh Robolectric database in each test. Favourites and
 * new flags are read back through getNewsPapers, news rows through raw SQL, and an older database
 * file is upgraded when first opened. It also checks Util's ad counter kept in the "mypref"
 * preferences.
 */
package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.Util;
import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.models.News;
import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.models.NewsPaper;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The upgrade test writes its old database file before making any call on this helper.
     */
    private final SqliteDatabase database = new SqliteDatabase(context);

    /**
     * This is a linear search over all papers. It throws AssertionError carrying the name, so a
     * missing row fails the test by naming it.
     */
    private NewsPaper paper(String name) {
        for (NewsPaper paper : database.getNewsPapers()) {
            if (paper.getName().equals(name)) {
                return paper;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void favouriteIsSetAndClearedOnThatRowOnly() {
        // Adding a favourite sets status "F" and removing it sets "". Nobat's "N" shows the other
        // rows are left untouched.
        int id = paper("Aajkaal").getId();
        database.addFavourite(id);
        assertEquals("F", paper("Aajkaal").getStatus());
        assertEquals("N", paper("Nobat").getStatus());
        database.removeFavourite(id);
        assertEquals("", paper("Aajkaal").getStatus());
    }

    @Test
    public void newFlagFollowsTheRowsWithThatSlug() {
        ContentValues slug = new ContentValues();
        slug.put("slug", "gujarat");
        // Two rows share the slug "gujarat", so setNewFlag must set "Y" on both while Sandesh
        // keeps "". Removing the flag then writes "N", not "".
        database.getWritableDatabase().update("newspapers", slug, "name IN (?, ?)",
                new String[] {"Gujarat Samachar", "Nav Gujarat Samay"});
        database.setNewFlag("gujarat");
        assertEquals("Y", paper("Gujarat Samachar").getIs_new());
        assertEquals("Y", paper("Nav Gujarat Samay").getIs_new());
        assertEquals("", paper("Sandesh").getIs_new());
        database.setRemoveNewFlag("gujarat");
        assertEquals("N", paper("Gujarat Samachar").getIs_new());
    }

    @Test
    public void addNewsStoresARowInNews() {
        database.addNews(new News("Budget today", "http://example.com/budget", "A"));
        Cursor cursor = database.getReadableDatabase().rawQuery("select title, url, status from news", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("Budget today", cursor.getString(0));
        assertEquals("http://example.com/budget", cursor.getString(1));
        assertEquals("A", cursor.getString(2));
        // Exactly one row must exist after a single addNews.
        assertFalse(cursor.moveToNext());
        cursor.close();
    }

    @Test
    public void adCounterIsKeptInMyprefAndResetsPastAdCount() {
        // With a count of 5 an ad should show, and setAdCount resets the count to 0. With -3 no ad
        // shows, and setAdCount moves the count up by one to -2.
        Util.saveCount(context, 5);
        assertEquals(5, context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt(Util.KEY_COUNT, 0));
        assertTrue(Util.shouldAdShow(context));
        Util.setAdCount(context);
        assertEquals(0, Util.getCount(context));

        Util.saveCount(context, -3);
        assertFalse(Util.shouldAdShow(context));
        Util.setAdCount(context);
        assertEquals(-2, Util.getCount(context));
    }

    @Test
    public void upgradeFromVersionOneDropsAndReseeds() {
        // The file uses the same name the helper opens, with the older schema and one row each in
        // newspapers and livenews.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("hindinews"), null);
        old.execSQL("CREATE TABLE newspapers(_id INTEGER PRIMARY KEY,name TEXT,url TEXT,status TEXT,epaperurl TEXT,epaperstatus TEXT,is_new TEXT)");
        old.execSQL("CREATE TABLE news(_id INTEGER PRIMARY KEY,title TEXT,url TEXT,status TEXT)");
        old.execSQL("CREATE TABLE livenews(_id INTEGER PRIMARY KEY,title TEXT,url TEXT,status TEXT)");
        old.execSQL("INSERT INTO newspapers(name, url, status) VALUES (?, ?, ?)",
                new Object[] {"Old paper", "http://old/", "F"});
        old.execSQL("INSERT INTO livenews(title, url, status) VALUES (?, ?, ?)",
                new Object[] {"Old channel", "http://old/", "N"});
        // Version 1 makes the helper see an older database. Closing the file lets the helper open
        // it and run its upgrade.
        old.setVersion(1);
        old.close();

        // The upgrade drops the old rows and reseeds: 13 papers starting with Sandesh, 6 channels,
        // and version 2.
        List<NewsPaper> papers = database.getNewsPapers();
        assertEquals(13, papers.size());
        assertEquals("Sandesh", papers.get(0).getName());
        assertEquals(6, database.getLiveNews().size());
        assertEquals(2, database.getReadableDatabase().getVersion());
    }
}
