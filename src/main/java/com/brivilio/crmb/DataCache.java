/*
 * Keeps string values in an SQLite table keyed by name, each with an absolute expiry time in
 * seconds since the epoch. One instance serves the process, and creating it deletes rows that have
 * already expired. Reads return only rows whose Expire is later than now. Expired rows stay in the
 * table until they are overwritten, removed or purged on the next start. Each read and write runs
 * under the instance lock and opens and closes its own database handle.
 */
package com.brivilio.crmb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;

public class DataCache
{
    /**
     * 0 always lies in the past, so an entry stored with it is never returned by get or has.
     */
    public final static long CACHE_TYPE_NO = 0;
    /**
     * Integer.MAX_VALUE seconds (2147483647) is far in the future. clearSessionCache deletes rows
     * by this exact value.
     */
    public final static long CACHE_TYPE_SESSION = Integer.MAX_VALUE;
    public final static long CACHE_TYPE_FOREVER = Long.MAX_VALUE;

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile DataCache mInstance = null;
    
    private static CacheDBHelper mCacheDBHelper;

    private DataCache(Context context)
    {
        mCacheDBHelper = new CacheDBHelper(context);

        //删除过期记录
        SQLiteDatabase db = mCacheDBHelper.getWritableDatabase();
        // Strict less-than: a row whose Expire equals the current second survives this purge, even
        // though get already treats it as expired.
        db.delete("Cache", "Expire < ?", new String[]{String.valueOf(time())});
        db.close();
    }

    public static DataCache getInstance(Context context)
    {
        // The context from the first call is the one kept; contexts passed to later calls are
        // ignored.
        if (mInstance == null)
        {
            synchronized (DataCache.class)
            {
                if (mInstance == null)
                {
                    mInstance = new DataCache(context);
                }
            }
        }
        return mInstance;
    }

    public void put(String key, String value)
    {
        put(key, value, CACHE_TYPE_FOREVER);
    }

    /**
     * expire is stored as given and compared with time(), so it is an absolute second count, not a
     * duration. Update-then-insert keeps Key unique. Each call opens and closes the database, so
     * calls from different threads take turns.
     */
    public synchronized void put(String key, String value, long expire)
    {
        ContentValues values = new ContentValues();
        values.put("Value", value);
        values.put("Expire", expire);
        values.put("Timestamp", time());

        SQLiteDatabase db = mCacheDBHelper.getWritableDatabase();
        int i = db.update("Cache", values, "Key = ?", new String[]{key});
        if(i == 0)
        {
            values.put("Key", key);
            db.insert("Cache", null, values);
        }
        db.close();
    }

    public synchronized boolean has(String key)
    {
        SQLiteDatabase db = mCacheDBHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM Cache WHERE Key=? AND Expire>?", new String[]{key, String.valueOf(time())});
        // COUNT(*) yields one row; the 0 fallback only covers an empty cursor.
        int count = cursor.moveToNext() ? cursor.getInt(0) : 0;
        cursor.close();
        db.close();
        return count > 0;
    }

    public synchronized String get(String key)
    {
        SQLiteDatabase db = mCacheDBHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT Value FROM Cache WHERE Key=? AND Expire>?", new String[]{key, String.valueOf(time())});
        // null when the key is missing or expired. An expired row is left in place.
        String value = cursor.moveToNext() ? cursor.getString(0) : null;
        cursor.close();
        db.close();
        return value;
    }

    public synchronized void remove(String key)
    {
        SQLiteDatabase db = mCacheDBHelper.getWritableDatabase();
        db.delete("Cache", "key = ?", new String[]{key});
        db.close();
    }

    public synchronized void clearSessionCache()
    {
        SQLiteDatabase db = mCacheDBHelper.getWritableDatabase();
        // Exact match, so only entries put with CACHE_TYPE_SESSION are removed.
        db.delete("Cache", "Expire=?", new String[]{String.valueOf(CACHE_TYPE_SESSION)});
        db.close();
    }

    public synchronized void clear()
    {
        SQLiteDatabase db = mCacheDBHelper.getWritableDatabase();
        db.delete("Cache", null, null);
        db.close();
    }

    private long time()
    {
        // Whole seconds, rounded down: 5999 ms becomes 5.
        return new Date().getTime() / 1000;
    }

    class CacheDBHelper extends SQLiteOpenHelper
    {
        private static final int DATABASE_VERSION = 1;
        private static final String DATABASE_NAME = "cache.db";
        private static final String TABLE_NAME = "Cache";

        public CacheDBHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            String sql = "CREATE TABLE " +
                    TABLE_NAME +
                    " (" +
                    "Key VARCHAR PRIMARY KEY, " +
                    "Value TEXT NOT NULL, " +
                    "Expire INTEGER NOT NULL, " +
                    "Timestamp INTEGER NOT NULL" +
                    ");";
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // An upgrade discards every cached row.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");
            this.onCreate(db);
        }
    }
}
