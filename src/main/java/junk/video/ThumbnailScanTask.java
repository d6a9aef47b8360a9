/*
 * Finds thumbnail folders anywhere under shared storage and reports each non-empty file in them as
 * its own result, then calls the success callback. One FileCollector walk looks for the folders. A
 * second walk inside each folder found reports its files. Both walks stop once the task is
 * cancelled.
 */
package junk.video;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.cleanmaster.junk.bean.SDcardRubbishResult;
import com.cloud.cleanjunksdk.task.JunkScanCallback;

import java.io.File;
import java.util.Collections;

import files.FileCollector;

/**
 * Walks shared storage for thumbnail folders (".thumbnails", which galleries rebuild on demand)
 * and reports each file in them as one result.
 */
public final class ThumbnailScanTask extends AsyncTask<Void, SDcardRubbishResult, Boolean> {
    /**
     * Folder names are compared ignoring case, so ".Thumbnails" matches as well.
     */
    static final String THUMBNAIL_FOLDER = ".thumbnails";

    private final JunkScanCallback callback;

    /**
     * The context is not kept; only the callback is used.
     */
    public ThumbnailScanTask(Context context, JunkScanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        FileCollector.walk(Environment.getExternalStorageDirectory(), new FileCollector.Visitor() {
            @Override
            public boolean keepGoing() {
                return !isCancelled();
            }

            @Override
            public boolean visit(File file) {
                // Returning false keeps the outer walk out of a thumbnail folder, since
                // reportFiles has already walked it. Every other entry returns true, which
                // descends only into folders.
                if (file.isDirectory() && file.getName().equalsIgnoreCase(THUMBNAIL_FOLDER)) {
                    reportFiles(file);
                    return false;
                }
                return true;
            }
        });
        return !isCancelled();
    }

    private void reportFiles(File folder) {
        // visit returns true, so files in nested folders under the thumbnail folder are reported
        // too.
        FileCollector.walk(folder, new FileCollector.Visitor() {
            @Override
            public boolean keepGoing() {
                return !isCancelled();
            }

            @Override
            public boolean visit(File file) {
                // Zero-length files are skipped. Each result holds the file's name, its size and a
                // one-entry path list.
                if (file.isFile() && file.length() > 0) {
                    publishProgress(new SDcardRubbishResult(file.getName(), file.length(),
                            Collections.singletonList(file.getPath())));
                }
                return true;
            }
        });
    }

    @Override
    protected void onProgressUpdate(SDcardRubbishResult... values) {
        if (callback != null) {
            callback.onThumbnailJunkEmitOne(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // Success is reported only when the walk finished without cancellation.
        if (callback != null && done) {
            callback.onThumbnailJunkScanSucceed();
        }
    }
}
