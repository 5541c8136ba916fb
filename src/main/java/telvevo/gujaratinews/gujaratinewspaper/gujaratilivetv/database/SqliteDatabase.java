/*
 * Opens and seeds a local SQLite database through SQLiteOpenHelper. On first open it creates a
 * newspapers table and two same-shaped title/url/status tables, news and livenews, then fills
 * newspapers and livenews with fixed rows. getNewsPapers and getEPapers scan the same newspapers
 * rows, keeping those with a non-blank url or a non-blank e-paper url. Writers insert rows or
 * update a newspaper's status or is_new flag by _id or slug. A version bump drops all tables and
 * reseeds them through onUpgrade.
 */
package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.database;

import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.models.News;
import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.models.NewsPaper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SqliteDatabase extends SQLiteOpenHelper {
	/**
	 * Opening a database stored at a lower version calls onUpgrade, so raising this drops and
	 * reseeds all tables.
	 */
	private static final int DATABASE_VERSION = 2;
	private static final String DATABASE_NAME = "hindinews";
	private static final String TABLE_NEWSPAPERS = "newspapers";
	private static final String TABLE_NEWS = "news";
	private static final String TABLE_LIVENEWS = "livenews";
	// column names
	private static final String COLUMN_ID = "_id";
	private static final String COLUMN_NAME = "name";
	private static final String COLUMN_URL = "url";
	private static final String COLUMN_STATUS = "status";
	private static final String COLUMN_EPAPER_URL = "epaperurl";
	private static final String COLUMN_EPAPER_STATUS = "epaperstatus";
	private static final String COLUMN_ISNEW = "is_new";
	private static final String COLUMN_SLUG = "slug";
	private static final String COLUMN_IMAGE = "image";
	// news table
	private static final String NEWS_COLUMN_ID = "_id";
	private static final String NEWS_COLUMN_TITLE = "title";
	private static final String NEWS_COLUMN_URL = "url";
	private static final String NEWS_COLUMN_STATUS = "status";

	/**
	 * No database is opened here; the first getReadableDatabase or getWritableDatabase call
	 * creates it and runs onCreate, or upgrades it.
	 */
	public SqliteDatabase(Context ctx) {
		// null selects the default cursor factory.
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// This column order fixes the cursor indexes read below: 0 _id, 1 name, 2 url, 3 status, 4
		// epaperurl, 5 epaperstatus, 6 is_new, 7 slug.
		String create_newspapers_sql = "CREATE	TABLE newspapers(_id INTEGER PRIMARY KEY,name TEXT,url TEXT,status TEXT,epaperurl TEXT,epaperstatus TEXT,is_new TEXT,slug TEXT)";
		// news and livenews share one layout, read at index 1 title, 2 url and 3 status.
		String create_news_sql = "CREATE	TABLE news(_id INTEGER PRIMARY KEY,title TEXT,url TEXT,status TEXT)";
		String create_livenews_sql = "CREATE	TABLE livenews(_id INTEGER PRIMARY KEY,title TEXT,url TEXT,status TEXT)";
		// The tables are created before any insert, since the seeding below writes into them.
		db.execSQL(create_newspapers_sql);
		db.execSQL(create_news_sql);
		db.execSQL(create_livenews_sql);
		// Seeding uses the db handed to onCreate rather than getWritableDatabase, since asking the
		// helper for a database while it is opening one fails. With _id an INTEGER PRIMARY KEY and
		// no _id given, a fresh table numbers these 17 rows 1 to 17 in the order written here.
		addNewsPaper(db, new NewsPaper("Sandesh", "http://sandesh.com/", "N",
				"http://epaper.sandesh.com/guest", "A", ""));
		addNewsPaper(db, new NewsPaper("Gujarat Samachar",
				"http://m.gujaratsamachar.com/", "N",
				"http://gujaratsamacharepaper.com/", "A", ""));
		addNewsPaper(db, new NewsPaper("Nav Gujarat Samay",
				"http://m.navgujaratsamay.com/", "N",
				"http://epaper.navgujaratsamay.com/", "A", ""));
		addNewsPaper(db, new NewsPaper("Gujarati Midday",
				"http://www.gujaratimidday.com/", "N",
				"http://epaper.gujaratimidday.com/", "A", ""));
		addNewsPaper(db, new NewsPaper("Aajkaal",
				"https://www.aajkaaldaily.com/", "N",
				"https://www.aajkaaldaily.com/epaper/", "A", ""));
		addNewsPaper(
				db,
				new NewsPaper(
						"Sardar Gurjari",
						"http://sardargurjari.com/visitor/default.aspx?m=1",
						"N",
						"http://sardargurjari.com/visitor/epaper/epaper.aspx",
						"A", ""));
		addNewsPaper(db, new NewsPaper("Sanj Samachar",
				"http://sanjsamachar.in/", "N", "", "A", ""));
		addNewsPaper(db, new NewsPaper("Nobat", "http://www.nobat.com/", "N",
				"http://nobat.com/", "A", ""));
		addNewsPaper(db, new NewsPaper("Akilanews",
				"https://www.akilanews.com/", "N",
				"https://www.akilanews.com/Epaper", "A", ""));
		addNewsPaper(db, new NewsPaper("Gujarat Mitra", "", "N",
				"http://www.gujaratmitra.in//", "A", ""));
		addNewsPaper(db, new NewsPaper("Kutchmitra",
				"http://www.kutchmitradaily.com/", "N",
				"http://www.kutchmitradaily.com/epaper.aspx", "A", ""));
		addNewsPaper(db, new NewsPaper("Sambhaav News",
				"http://sambhaavnews.com/", "N",
				"http://epaper.sambhaavmetro.com/", "NA", ""));
		addNewsPaper(db, new NewsPaper("Gujarat Today", "", "N",
				"http://www.gujarattoday.in/category/epaper-daily/", "A", "NA"));
		addNewsPaper(db, new NewsPaper("Kutch Uday", "", "N",
				"http://kutchuday.in/category/e-paper/", "A", "NA"));
		addNewsPaper(db, new NewsPaper("Jai Hind", "", "N",
				"http://www.jaihindnewspaper.com/epaper/index", "A", "NA"));
		addNewsPaper(db, new NewsPaper("Bilkul Online",
				"http://www.bilkulonline.com/", "N", "", "A", "NA"));
		addNewsPaper(db, new NewsPaper("Economic Times",
				"http://gujarati.economictimes.indiatimes.com/", "N",
				"https://epaperlive.timesgroup.com/", "A", "NA"));
		// Live channels go into livenews, which getLiveNews reads back.
		addLiveNews(db, new NewsPaper("TV9 Gujarati", "https://www.youtube.com/channel/UCeJWZgSMlzqYEDytDnvzHnw", "N"));
		addLiveNews(db, new NewsPaper("ABP Asmita", "https://www.youtube.com/channel/UC3C6_1ETXfE807LltDbKYxg", "N"));
		addLiveNews(db, new NewsPaper("Sandesh News", "https://www.youtube.com/user/SandeshNewsTV", "N"));
		addLiveNews(db, new NewsPaper("News18 Gujarati", "https://www.youtube.com/channel/UCqfX_f4rBbPhq_KESE4saCA", "N"));
		addLiveNews(db, new NewsPaper("VTV News", "https://www.youtube.com/channel/UCsGZ9_-1mDCszJiNKtndNMg", "N"));
		addLiveNews(db, new NewsPaper("GSTV News", "https://www.youtube.com/user/gstvnewschannel/videos", "N"));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d("onUpgrade", "On Upgrade Called. New version : " + newVersion);
		// An upgrade drops all three tables and reseeds them, so stored favourites and new flags
		// are lost.
		String drop_newspapers_sql = "DROP TABLE IF EXISTS " + TABLE_NEWSPAPERS;
		String drop_news_sql = "DROP TABLE IF EXISTS " + TABLE_NEWS;
		String drop_livenews_sql = "DROP TABLE IF EXISTS " + TABLE_LIVENEWS;
		db.execSQL(drop_newspapers_sql);
		db.execSQL(drop_news_sql);
		db.execSQL(drop_livenews_sql);
		// Reusing onCreate keeps upgraded and fresh installs on the same tables and seed rows.
		onCreate(db);
	}

	// get all newspapers
	public List<NewsPaper> getNewsPapers() {
		// Opening may run onCreate or onUpgrade first, so the seed rows are present on a first
		// read.
		SQLiteDatabase database = this.getReadableDatabase();
		String select_sql = "select * from " + TABLE_NEWSPAPERS;
		List<NewsPaper> newsPaperList = new ArrayList<NewsPaper>();
		Cursor cursor = database.rawQuery(select_sql, null);
		// moveToFirst is false on an empty table, which gives an empty list.
		if (cursor.moveToFirst()) {
			do {
				// _id is read as text and parsed back to an int, and slug at index 7 is never
				// read.
				int id = Integer.parseInt(cursor.getString(0));
				String name = cursor.getString(1);
				String url = cursor.getString(2);
				String status = cursor.getString(3);
				String epaperUrl = cursor.getString(4);
				String epaperStatus = cursor.getString(5);
				String isNew = cursor.getString(6);
				Log.d("getData", id + ", " + name + ", " + url + ", " + status
						+ ", " + epaperUrl + ", " + epaperStatus + ", isNew : "
						+ isNew);
				// Rows whose url is empty or only spaces are left out, so a row with url ""
				// appears only in getEPapers, and only if its e-paper url is non-blank.
				if (url.trim().length() > 0) {
					newsPaperList.add(new NewsPaper(id, name, url, status,
							epaperUrl, epaperStatus, isNew));
				}
			} while (cursor.moveToNext());
		}
		// Only the cursor is closed after the loop; the database itself stays open for the helper
		// to reuse.
		cursor.close();
		return newsPaperList;
	}

	// get all e-papers, with the e-paper url in place of the url
	public List<NewsPaper> getEPapers() {
		SQLiteDatabase database = this.getReadableDatabase();
		String select_sql = "select * from " + TABLE_NEWSPAPERS;
		List<NewsPaper> newsPaperList = new ArrayList<NewsPaper>();
		Cursor cursor = database.rawQuery(select_sql, null);
		if (cursor.moveToFirst()) {
			do {
				int id = Integer.parseInt(cursor.getString(0));
				String name = cursor.getString(1);
				String url = cursor.getString(2);
				String status = cursor.getString(3);
				String epaperUrl = cursor.getString(4);
				String epaperStatus = cursor.getString(5);
				String isNew = cursor.getString(6);
				// The filter here is on the e-paper url alone, so a row with a blank url but a set
				// e-paper url is kept, and the reverse is dropped.
				if (epaperUrl.trim().length() > 0) {
					newsPaperList.add(new NewsPaper(id, name, epaperUrl,
							status, epaperUrl, epaperStatus, isNew));
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return newsPaperList;
	}

	// add newspaper
	public void addNewsPaper(SQLiteDatabase db, NewsPaper newsPaper) {
		// Only six columns are put: _id is left for SQLite to assign, and slug is not written, so
		// it stays NULL for rows added here.
		ContentValues value = new ContentValues();
		value.put(COLUMN_NAME, newsPaper.getName());
		value.put(COLUMN_URL, newsPaper.getUrl());
		value.put(COLUMN_STATUS, newsPaper.getStatus());
		value.put(COLUMN_EPAPER_URL, newsPaper.getEpaperurl());
		value.put(COLUMN_EPAPER_STATUS, newsPaper.getEpaperstatus());
		value.put(COLUMN_ISNEW, newsPaper.getIs_new());
		db.insert(TABLE_NEWSPAPERS, null, value);
	}

	// add LiveNews
	public void addLiveNews(SQLiteDatabase db, NewsPaper newsPaper) {
		// Takes the db from the caller, like addNewsPaper, so onCreate can use it during seeding,
		// and the name goes into the title column.
		ContentValues value = new ContentValues();
		value.put(NEWS_COLUMN_TITLE, newsPaper.getName());
		value.put(NEWS_COLUMN_URL, newsPaper.getUrl());
		value.put(NEWS_COLUMN_STATUS, newsPaper.getStatus());
		db.insert(TABLE_LIVENEWS, null, value);
	}

	/**
	 * Reads livenews. The title goes into the name slot and _id is not read. Every row is
	 * returned, with no url filter.
	 */
	public List<NewsPaper> getLiveNews() {
		SQLiteDatabase database = this.getReadableDatabase();
		String select_sql = "select * from " + TABLE_LIVENEWS;
		List<NewsPaper> newsList = new ArrayList<>();
		Cursor cursor = database.rawQuery(select_sql, null);
		if (cursor.moveToFirst()) {
			do {
				String title = cursor.getString(1);
				String url = cursor.getString(2);
				String status = cursor.getString(3);
				newsList.add(new NewsPaper(title,url,status));

			} while (cursor.moveToNext());
		}
		cursor.close();
		return newsList;
	}

	// add news
	public void addNews(News news) {
		// Unlike the seed helpers, this opens the writable database itself, so it must not be
		// called from inside onCreate or onUpgrade.
		ContentValues value = new ContentValues();
		value.put(NEWS_COLUMN_TITLE, news.getTitle());
		value.put(NEWS_COLUMN_URL, news.getUrl());
		value.put(NEWS_COLUMN_STATUS, news.getStatus());
		SQLiteDatabase db = this.getWritableDatabase();
		db.insert(TABLE_NEWS, null, value);
	}

	/**
	 * Marks a row favourite with status "F", and removeFavourite sets it to an empty string. An id
	 * with no row updates nothing and raises no error.
	 */
	public void addFavourite(int id) {
		ContentValues value = new ContentValues();
		value.put(COLUMN_STATUS, "F");
		SQLiteDatabase db = this.getWritableDatabase();
		String where_sql = "_id	= ?";
		// The id is bound as text, for example 5 as "5", which matches the integer _id 5.
		String[] args = { String.valueOf(id) };
		db.update(TABLE_NEWSPAPERS, value, where_sql, args);
	}

	public void removeFavourite(int id) {
		ContentValues value = new ContentValues();
		value.put(COLUMN_STATUS, "");
		SQLiteDatabase db = this.getWritableDatabase();
		String where_sql = "_id	= ?";
		String[] args = { String.valueOf(id) };
		db.update(TABLE_NEWSPAPERS, value, where_sql, args);
	}

	/**
	 * Sets is_new to "Y" on every row with this slug, which makes AdapterNewsPaper show its badge;
	 * setRemoveNewFlag writes "N", which hides it.
	 */
	public void setNewFlag(String slug) {
		ContentValues value = new ContentValues();
		value.put(COLUMN_ISNEW, "Y");
		SQLiteDatabase db = this.getWritableDatabase();
		String where_sql = "slug	= ?";
		// slug is bound as a selection argument rather than spliced into the SQL.
		String[] args = { slug };
		db.update(TABLE_NEWSPAPERS, value, where_sql, args);
	}

	public void setRemoveNewFlag(String slug) {
		ContentValues value = new ContentValues();
		value.put(COLUMN_ISNEW, "N");
		SQLiteDatabase db = this.getWritableDatabase();
		String where_sql = "slug	= ?";
		String[] args = { slug };
		db.update(TABLE_NEWSPAPERS, value, where_sql, args);
	}
}
