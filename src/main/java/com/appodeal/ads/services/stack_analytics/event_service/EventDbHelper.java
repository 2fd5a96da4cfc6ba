/*
 * Creates the stack_analytics.sqlite database at schema version 1, holding one events table with
 * an integer id and a data blob.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.appodeal.ads.services.stack_analytics.StackAnalyticsService;

public final class EventDbHelper extends SQLiteOpenHelper {
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (StackAnalyticsService.DebugConfig.enabled) {
            Log.d("StackAnalytics", "Event [Store] Upgrade not implemented, recreate database.");
        }
        // Any version change drops the table, so every stored event is lost before the empty table
        // is recreated.
        database.execSQL("DROP TABLE IF EXISTS 'events'");
        database.execSQL("CREATE TABLE IF NOT EXISTS 'events' (id INTEGER PRIMARY KEY, data BLOB)");
    }

    public EventDbHelper(Context context) {
        // A null cursor factory means SQLite's default cursors are used.
        super(context, "stack_analytics.sqlite", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS 'events' (id INTEGER PRIMARY KEY, data BLOB)");
    }
}
