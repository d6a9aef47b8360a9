/*
 * Walks shared storage on a background thread. Each folder whose name AdConfig lists is sized with
 * FileSizeCalculator and, if non-empty, posted as an AdvBean to onAdJunkEmitOne on the main
 * thread. onAdJunkSucceed follows only when the walk reaches its end without release or cancel.
 */
package com.cloud.cleanjunksdk.ad;

import android.os.AsyncTask;
import android.os.Environment;

import com.cloud.cleanjunksdk.cacheforone.FileSizeCalculator;
import com.cloud.cleanjunksdk.task.JunkScanCallback;

import java.io.File;

import files.FileCollector;

/**
 * Walks shared storage for folders named in AdConfig and reports each with its total size.
 */
public final class AdScanTask extends AsyncTask<Void, AdvBean, Boolean> {
    private volatile JunkScanCallback callback;
    private volatile boolean released;

    public AdScanTask(JunkScanCallback callback) {
        this.callback = callback;
    }

    public void release() {
        released = true;
        callback = null;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        FileCollector.walk(Environment.getExternalStorageDirectory(), new FileCollector.Visitor() {
            @Override
            public boolean keepGoing() {
                return !released && !isCancelled();
            }

            @Override
            public boolean visit(File file) {
                if (file.isDirectory() && AdConfig.isAdFolder(file.getName())) {
                    long size = FileSizeCalculator.computeSize(file);
                    if (size > 0) {
                        publishProgress(new AdvBean(file.getName(), file.getPath(), size));
                    }
                    // Returning false keeps the walk out of an ad folder that has already been
                    // sized whole, so ad folders nested inside it aren't counted a second time.
                    return false;
                }
                return true;
            }
        });
        // Returns false when the walk was stopped, so onPostExecute skips onAdJunkSucceed.
        return !released && !isCancelled();
    }

    @Override
    protected void onProgressUpdate(AdvBean... values) {
        // The volatile field is read once so that a concurrent release() can't null it between the
        // check and the call.
        JunkScanCallback cb = callback;
        if (cb != null) {
            cb.onAdJunkEmitOne(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        JunkScanCallback cb = callback;
        if (cb != null && done) {
            cb.onAdJunkSucceed();
        }
    }
}
