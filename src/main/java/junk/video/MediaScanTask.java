/*
 * Runs one media-store query for a subclass's table and filter, then checks each row against the
 * file on disk. It publishes each row whose file exists as a MediaFile and ends with success or an
 * error through the callback. Subclasses supply only uri(), selection() and args(). The base class
 * always prepends "_size > 0 AND " and sorts the newest first.
 */
package junk.video;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.cloud.cleanjunksdk.task.JunkScanCallback;
import com.cm.plugincluster.junkengine.junk.bean.MediaFile;
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE;

import java.io.File;

import media.MediaCategory;

/**
 * Reads one kind of media from the media store and reports each row whose file exists, with the
 * file's own size; the photo, screenshot, audio and document scans differ only in what they ask.
 */
abstract class MediaScanTask extends AsyncTask<Void, MediaFile, Boolean> {
    /**
     * Rows are read by position, so reordering these columns changes what each getter in
     * doInBackground reads.
     */
    static final String[] PROJECTION = {"_id", "_data", "_size", "_display_name", "date_added", "mime_type"};
    /** media store MEDIA_TYPE codes */
    static final int IMAGE = 1;
    static final int AUDIO = 2;
    static final int DOCUMENT = 6;

    private final Context context;
    private final JunkScanCallback callback;
    private final MEDIA_TYPE type;
    private final MediaCategory category;
    /**
     * The media store media-type code stored on each MediaFile, one of the constants above.
     */
    private final int mediaType;

    MediaScanTask(Context context, JunkScanCallback callback, MEDIA_TYPE type, MediaCategory category, int mediaType) {
        this.context = context;
        this.callback = callback;
        this.type = type;
        this.category = category;
        this.mediaType = mediaType;
    }

    abstract Uri uri();

    /** The rows to read, "_size > 0" added; its values in args(). */
    abstract String selection();

    /**
     * One value per placeholder in selection(), in order, or null when there are none.
     */
    abstract String[] args();

    @Override
    protected Boolean doInBackground(Void... voids) {
        Cursor cursor;
        try {
            // A query that throws ends the task with false, which onPostExecute turns into the
            // media store error.
            cursor = context.getContentResolver().query(uri(), PROJECTION, "_size > 0 AND " + selection(), args(), "date_added DESC");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (cursor == null) {
            // no media store answering: nothing to report
            return !isCancelled();
        }
        try {
            // Cancellation is checked before each row, and the cursor is still closed by the
            // finally block.
            while (cursor.moveToNext() && !isCancelled()) {
                String path = cursor.getString(1);
                File file = path == null ? null : new File(path);
                // Rows whose path is missing, or whose file is gone or isn't a plain file, are
                // skipped.
                if (file == null || !file.isFile()) {
                    continue;
                }
                MediaFile mediaFile = new MediaFile(category);
                mediaFile.setMediaType(mediaType);
                mediaFile.setId(cursor.getInt(0));
                mediaFile.setPath(path);
                // The size and modification time come from the file itself, not from the store's
                // columns.
                mediaFile.setSize(file.length());
                mediaFile.setTitle(cursor.getString(3));
                mediaFile.setDateTaken(cursor.getLong(4));
                mediaFile.setLastModified(file.lastModified());
                mediaFile.setMimeType(cursor.getString(5));
                publishProgress(mediaFile);
            }
        } finally {
            cursor.close();
        }
        return !isCancelled();
    }

    @Override
    protected void onProgressUpdate(MediaFile... values) {
        if (callback != null) {
            callback.onMediaFileJunkEmitOne(type, values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean read) {
        if (callback == null) {
            return;
        }
        // false comes only from a failed query, and it is reported as error ERROR_MEDIA_STORE.
        if (read) {
            callback.onMediaFileJunkScanSucceed(type);
        } else {
            callback.error(ERROR_MEDIA_STORE, new Throwable(String.valueOf(ERROR_MEDIA_STORE)));
        }
    }

    /** Error code when the media store can't be read. */
    static final int ERROR_MEDIA_STORE = 13;
}
