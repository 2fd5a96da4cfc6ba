/*
 * Keeps analytics events in a SQLite table, each row holding one event's map serialized with Java
 * object serialization. The constructor starts a background coroutine on the IO dispatcher that
 * opens the database and sets the database field. Until that happens, isDatabaseOpen is false and
 * callers queue events in pendingEvents instead. Once the database is open, flushPendingEvents
 * writes the queue in order and then clears it, and insert writes single events. The pending list
 * is guarded by this object's lock, which is shared with the code that queues events.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import kotlin.jvm.functions.Function2;

import utils.AppUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.appodeal.ads.services.stack_analytics.StackAnalyticsService;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class SQLiteEventStore implements EventStore {
    public EventDbHelper dbHelper;
    /**
     * Stays null until the open task finishes, and stays null if the helper yields no writable
     * database.
     */
    public SQLiteDatabase database;
    /**
     * Events held back while the database is closed; read and changed only under
     * synchronized(this).
     */
    public final ArrayList pendingEvents = new ArrayList<>();
    public final String[] columns = {"id", "data"};

    public SQLiteEventStore(Context context) {
        // Opens the database in the background
        @DebugMetadata(c = "com.appodeal.ads.services.stack_analytics.event_service.SQLiteEventStore$1", f = "SQLiteEventStore.kt", l = {}, m = "invokeSuspend")
        final class OpenDatabaseTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                SQLiteEventStore.this.dbHelper = new EventDbHelper(context);
                SQLiteEventStore store = SQLiteEventStore.this;
                if (!store.isDatabaseOpen()) {
                    SQLiteOpenHelper helper = store.dbHelper;
                    SQLiteDatabase writableDatabase;
                    // getWritableDatabase runs EventDbHelper's onCreate or onUpgrade when the file
                    // is new or at another version.
                    if (helper != null && (writableDatabase = helper.getWritableDatabase()) != null) {
                        // Write-ahead logging lets readers proceed while a write is in progress.
                        writableDatabase.enableWriteAheadLogging();
                        String message = Intrinsics.stringPlus("create - database: ",
                                writableDatabase.getPath());
                        if (StackAnalyticsService.DebugConfig.enabled) {
                            Log.d("StackAnalytics",
                                    new StringBuilder().append("Event").append(" [").append("SQLiteEventStore")
                                    .append("] ").append(message == null ? "" : message).toString());
                        }
                    } else {
                        writableDatabase = null;
                    }
                    // Assigned last, so isDatabaseOpen becomes true only after the logging mode is
                    // set.
                    store.database = writableDatabase;
                }
                return Unit.INSTANCE;
            }

            public OpenDatabaseTask(Continuation<? super OpenDatabaseTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // Builds a fresh task for the given continuation and runs its body directly, since
                // the body never suspends.
                return ((OpenDatabaseTask) (Object) create((CoroutineScope) scope,
                        (Continuation) completion))
                        .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new OpenDatabaseTask((Continuation) completion);
            }
        }
        // The scope is new and unattached, and the constructor returns before the database is
        // open.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenDatabaseTask(null));
    }

    /**
     * Serializes event.getData() and inserts it as one row, then logs the new row id, or -1 when
     * the database is closed or SQLite's insert fails. Nothing is returned to the caller.
     */
    public final void insert(EventData event) {
        long insert;
        if (isDatabaseOpen()) {
            OutputStream stream = null;
            byte[] bytes;
            // On success the code breaks out of serialized with the bytes; any exception breaks
            // out of failed into the logging path.
            serialized: {
                Throwable e;
                failed: {
                    ObjectOutputStream objectStream;
                    ByteArrayOutputStream byteStream;
                    try {
                        byteStream = new ByteArrayOutputStream();
                        stream = byteStream;
                        objectStream = new ObjectOutputStream(stream);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    try {
                        objectStream.writeObject(event.getData());
                        bytes = byteStream.toByteArray();
                        if (bytes == null) {
                            bytes = new byte[0];
                        }
                    } catch (Throwable e1) {
                        e = e1;
                        // From here the object stream is closed instead, which also closes the
                        // byte stream beneath it.
                        stream = objectStream;
                        break failed;
                    }
                    AppUtils.closeQuietly(objectStream);
                    break serialized;
                }
                try {
                    // This log is written whether or not debug output is enabled.
                    Log.d("StackAnalytics", "Exception", e);
                } finally {
                    AppUtils.closeQuietly(stream);
                }
                // A failed serialization still inserts a row, with an empty blob as its data.
                bytes = new byte[0];
            }
            // Only data is set; SQLite assigns id because an INTEGER PRIMARY KEY column is the row
            // id.
            ContentValues values = new ContentValues(1);
            values.put("data", bytes);
            SQLiteDatabase database = this.database;
            if (database != null) {
                insert = database.insert("events", null, values);
            } else {
                insert = -1L;
            }
        } else {
            insert = -1L;
        }
        String message = Intrinsics.stringPlus("insert - id: ", insert);
        if (StackAnalyticsService.DebugConfig.enabled) {
            Log.d("StackAnalytics",
                    new StringBuilder().append("Event").append(" [").append("SQLiteEventStore").append("] ")
                    .append(message == null ? "" : message).toString());
        }
    }

    public final boolean isDatabaseOpen() {
        SQLiteDatabase database = this.database;
        return database != null && database.isOpen();
    }

    public final void flushPendingEvents() {
        // The emptiness check runs outside the lock, so an empty queue costs no locking.
        if (isDatabaseOpen() && this.pendingEvents.size() > 0) {
            synchronized (this) {
                for (EventData event : (ArrayList<EventData>) this.pendingEvents) {
                    // Each queued event goes through insert in the order it was added, before the
                    // list is cleared.
                    insert(event);
                }
                this.pendingEvents.clear();
                Unit done = Unit.INSTANCE;
            }
        }
    }
}
