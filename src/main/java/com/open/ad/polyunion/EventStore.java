/*
 * SQLite store for event records kept in table LogData of database AdLogDatabase at version 2.
 * Each row has an autoincrement _id, a timestamp, an event id and a params string. queryLogs reads
 * every row into AdCacheEntry objects, insertLog adds one and deleteLogs removes rows by id. One
 * instance per process is made through double-checked locking on the volatile field. The methods
 * are synchronized and each closes the database when done.
 */
package com.open.ad.polyunion;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ad.core.AdCacheEntry;
import app.dsp.AdLog;

import java.util.ArrayList;
import java.util.List;

public class EventStore extends SQLiteOpenHelper {
    public static volatile EventStore instance;

    public EventStore(Context context) {
        super(context, "AdLogDatabase", null, 2);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static EventStore getInstance(Context context) {

        if (instance == null) {
            synchronized (EventStore.class) {
                if (instance == null) {
                    instance = new EventStore(context);
                }
            }
        }
        return instance;
    }
    @SuppressLint("Range")
    public synchronized List<AdCacheEntry> queryLogs() {
        List<AdCacheEntry> cacheEntries = new ArrayList<>();
        SQLiteDatabase writableDatabase = null;
        Cursor query = null;
        try {
            writableDatabase = getReadableDatabase();
            query = writableDatabase.query("LogData", null, null, null, null, null, null);
            // On an empty table moveToFirst is false and the list stays empty.
            if (query.moveToFirst()) {
                do {
                    AdCacheEntry adCacheEntry = new AdCacheEntry();
                    adCacheEntry.setRowId(query.getInt(query.getColumnIndex("_id")));
                    adCacheEntry.setTimestamp(query.getLong(query.getColumnIndex("ts")));
                    adCacheEntry.setEventId(query.getString(query.getColumnIndex("eventId")));
                    adCacheEntry.setParams(query.getString(query.getColumnIndex("params")));
                    cacheEntries.add(adCacheEntry);
                } while (query.moveToNext());
            }
        } catch (Throwable ex) {
        } finally {
            if (query != null) {
                query.close();
            }
            if (writableDatabase != null) {
                // Closing after each call means the next call opens the database again.
                writableDatabase.close();
            }
        }
        return cacheEntries;
    }
    public synchronized void insertLog( AdCacheEntry cacheEntry) {
        // A failure to open the database reaches the caller, while insert errors are ignored.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            // _id is left out so SQLite assigns the next autoincrement value.
            contentValues.put("ts", cacheEntry.getTimestamp());
            contentValues.put("eventId", cacheEntry.getEventId());
            contentValues.put("params", cacheEntry.getParams());
            writableDatabase.insert("LogData", null, contentValues);
        } catch (Throwable ex) {
        }
        writableDatabase.close();
    }
    public synchronized void deleteLogs(int[] idArray) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // 构造辅助字符串
            StringBuilder where_str = new StringBuilder("_id in (");
            String[] where_id = new String[idArray.length];
            int i = 0;
            for (int id : idArray) {
                where_str.append("?,");
                where_id[i] = String.valueOf(id);
                i++;
            }
            // Removes the trailing comma and closes the list.
            where_str.deleteCharAt(where_str.length() - 1).append(")");
            int delete_result = writableDatabase.delete("LogData", where_str.toString(), where_id);
            AdLog.error("delete result = " + delete_result);
            writableDatabase.close();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        String str = "CREATE TABLE LogData(_id INTEGER PRIMARY KEY AUTOINCREMENT, ts LONG,eventId TEXT,params TEXT)";
        try {
            sQLiteDatabase.execSQL(str);
        } catch (SQLException unused) {
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Any version change drops the table and every stored row, then makes an empty one.
        String str = "DROP TABLE IF EXISTS LogData";
        sQLiteDatabase.execSQL(str);
        onCreate(sQLiteDatabase);
    }
}
