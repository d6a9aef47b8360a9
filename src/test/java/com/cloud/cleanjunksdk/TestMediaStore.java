/*
 * Content provider for Robolectric tests that registers under MediaStore.AUTHORITY and keeps every
 * row in one in-memory SQLite table. URIs whose path names images, audio or video tie queries and
 * inserts to media_type 1, 2 or 3. Other URIs see or write rows with no such filter. install() has
 * to run before a test inserts or queries media rows.
 */
package com.cloud.cleanjunksdk;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * Test fixture: the device's media store, which Robolectric lacks, as one SQLite table; rows
 * inserted under images/audio/video get that media type, "file" reads them all.
 */
public final class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database, so each provider instance starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _size INTEGER,"
                + " _display_name TEXT, title TEXT, date_added INTEGER, date_modified INTEGER, mime_type TEXT,"
                + " duration INTEGER, resolution TEXT, media_type INTEGER, relative_path TEXT)");
        return true;
    }

    private static int mediaType(Uri uri) {
        String path = uri.getPath();
        // -1 means no type filter; an images URI such as .../images/media gives 1.
        return path.contains("/images/") ? 1 : path.contains("/audio/") ? 2 : path.contains("/video/") ? 3 : -1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        if (mediaType(uri) > 0) {
            // appendWhere is ANDed with the caller's selection, and its ? comes first, so the type
            // goes at args[0] ahead of the caller's args, e.g. ["5"] becomes ["1","5"] for images.
            builder.appendWhere("media_type = ?");
            String[] all = new String[(args == null ? 0 : args.length) + 1];
            all[0] = String.valueOf(mediaType(uri));
            if (args != null) {
                System.arraycopy(args, 0, all, 1, args.length);
            }
            args = all;
        }
        return builder.query(db, projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (mediaType(uri) > 0) {
            row.put("media_type", mediaType(uri));
        }
        // The returned URI ends in the new row id, or -1 when the insert failed.
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Delete and update ignore the URI's media type and act on the whole table.
        return db.delete("files", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
