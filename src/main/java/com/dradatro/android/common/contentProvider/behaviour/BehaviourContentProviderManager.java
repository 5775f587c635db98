/*
 * Keeps one row per behaviour id with its use count and last-use time in a separate SQLite file.
 * Reads return a TrackedEvent, filled with zeros when no row exists, and saves replace the whole
 * row; counting happens in the caller.
 */
package com.dradatro.android.common.contentProvider.behaviour;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.util.LongSparseArray;

import java.util.List;

import app.ui.TrackedEvent;

/**
 * Stores the behaviours (use count and last use per behaviour id) in their own table.
 */
public class BehaviourContentProviderManager extends SQLiteOpenHelper {
    private static final String TABLE = "behaviour";
    /**
     * One helper per process, built on the application context so no activity is held.
     */
    private static BehaviourContentProviderManager instance;

    private BehaviourContentProviderManager(Context context) {
        // Schema version 1; onUpgrade does nothing, so only onCreate shapes the table.
        super(context, "behaviour.db", null, 1);
    }

    public static synchronized BehaviourContentProviderManager getInstance(Context context) {
        if (instance == null) {
            instance = new BehaviourContentProviderManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the behaviour id itself, and as INTEGER PRIMARY KEY it allows one row per id.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, count INTEGER NOT NULL, lastUsed INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored behaviour, or an unused one (count 0) when none is stored. */
    public TrackedEvent getBehaviour(long behaviourId) {
        // The cursor is closed by try-with-resources on both paths; an unknown id falls through to
        // count 0 and lastUsed 0.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT count, lastUsed FROM " + TABLE + " WHERE _id = ?",
                new String[]{String.valueOf(behaviourId)})) {
            if (cursor.moveToFirst()) {
                return new TrackedEvent(behaviourId, cursor.getInt(0), cursor.getLong(1));
            }
        }
        return new TrackedEvent(behaviourId, 0, 0L);
    }

    /**
     * Runs one query per id; a repeated id just overwrites the same key.
     */
    public LongSparseArray<TrackedEvent> getBehaviours(List<Long> behaviourIds) {
        LongSparseArray<TrackedEvent> behaviours = new LongSparseArray<>();
        for (Long id : behaviourIds) {
            behaviours.put(id, getBehaviour(id));
        }
        return behaviours;
    }

    public void saveBehaviour(TrackedEvent behaviour) {
        ContentValues values = new ContentValues();
        values.put("_id", behaviour.getId());
        values.put("count", behaviour.getCount());
        values.put("lastUsed", behaviour.getLastUsed());
        // CONFLICT_REPLACE makes this insert-or-replace, so the stored count is whatever the
        // caller passes.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
