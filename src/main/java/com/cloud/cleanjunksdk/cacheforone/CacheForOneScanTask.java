/*
 * Runs CacheRules.scan against the primary storage root for each keyword in order, on a background
 * thread. Each PathBean found is posted with its keyword to onCacheSpecificEmitOne on the main
 * thread. onCacheSpecificFinish follows once every keyword is done.
 */
package com.cloud.cleanjunksdk.cacheforone;

import android.os.AsyncTask;
import android.os.Environment;

import com.cloud.cleanjunksdk.task.CacheSpecificCallback;

import java.util.ArrayList;

/**
 * Finds the cache folders of the apps named by the keywords (package names), by the rules of
 * CacheRules, and reports each on the main thread.
 */
public final class CacheForOneScanTask extends AsyncTask<Void, Object, Boolean> {
    private final ArrayList<String> keywords;
    private volatile CacheSpecificCallback callback;
    private volatile boolean released;

    public CacheForOneScanTask(ArrayList<String> keywords, CacheSpecificCallback callback) {
        // Copied, so later changes to the caller's list don't affect a running scan; a null list
        // scans nothing and finishes at once.
        this.keywords = keywords == null ? new ArrayList<String>() : new ArrayList<>(keywords);
        this.callback = callback;
    }

    public void release() {
        released = true;
        callback = null;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        for (String keyword : keywords) {
            for (PathBean bean : CacheRules.scan(root, keyword)) {
                // Checked per result rather than per keyword, so a release stops the next post,
                // but a CacheRules.scan already underway still runs to its end.
                if (released || isCancelled()) {
                    return false;
                }
                publishProgress(keyword, bean);
            }
        }
        return true;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        CacheSpecificCallback cb = callback;
        if (cb != null) {
            // Each publishProgress carries a (keyword, bean) pair, hence the two casts.
            cb.onCacheSpecificEmitOne((String) values[0], (PathBean) values[1]);
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        CacheSpecificCallback cb = callback;
        if (cb != null && done) {
            cb.onCacheSpecificFinish();
        }
    }
}
