/*
 * Walks shared storage once on a background thread and sorts each file by its lower-cased name
 * ending, posting an ApkBean, LogBean or TmpBean to the matching callback on the main thread. The
 * suffix given at construction narrows which kinds are reported; "" or null means all three. If
 * the walk ends without release or cancel, the Succeed call of each wanted kind fires, in the
 * order apk, log, tmp.
 */
package com.cloud.cleanjunksdk.filescan;

import android.os.AsyncTask;
import android.os.Environment;

import com.cloud.cleanjunksdk.task.JunkScanCallback;

import java.io.File;
import java.util.Locale;

import files.FileCollector;

/**
 * Walks shared storage for files by suffix: ".apk" (ApkBean), ".log" (LogBean), ".tmp"
 * (TmpBean), or all three for "". Each scanned kind then reports its Succeed call.
 */
public final class FileSuffixScanTask extends AsyncTask<Void, Object, Boolean> {
    static final String APK = ".apk";
    static final String LOG = ".log";
    static final String TMP = ".tmp";

    private final String suffix;
    private volatile JunkScanCallback callback;
    private volatile boolean released;

    public FileSuffixScanTask(JunkScanCallback callback, String suffix) {
        this.callback = callback;
        // Lower-cased so ".APK" selects the same as ".apk". A suffix other than the three or ""
        // matches no kind, so nothing is posted and no Succeed call fires.
        this.suffix = suffix == null ? "" : suffix.toLowerCase(Locale.ROOT);
    }

    public void release() {
        released = true;
        callback = null;
    }

    /**
     * For example, with suffix ".log" only wanted(LOG) is true; with "" all three are.
     */
    private boolean wanted(String kind) {
        return suffix.isEmpty() || suffix.equals(kind);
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
                if (!file.isFile()) {
                    return true;
                }
                String name = file.getName();
                String lower = name.toLowerCase(Locale.ROOT);
                if (lower.endsWith(APK) && wanted(APK)) {
                    publishProgress(new ApkBean(name, file.getPath(), file.length()));
                } else if (lower.endsWith(LOG) && wanted(LOG)) {
                    publishProgress(new LogBean(name, file.getPath(), file.length()));
                } else if (lower.endsWith(TMP) && wanted(TMP)) {
                    publishProgress(new TmpBean(name, file.getPath(), file.length()));
                }
                // Files return false since the walk has nothing below them to enter.
                return false;
            }
        });
        return !released && !isCancelled();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        JunkScanCallback cb = callback;
        if (cb == null) {
            return;
        }
        // Anything that is neither an ApkBean nor a LogBean is taken as a TmpBean, since
        // doInBackground posts only these three.
        Object bean = values[0];
        if (bean instanceof ApkBean) {
            cb.onApkJunkEmitOne((ApkBean) bean);
        } else if (bean instanceof LogBean) {
            cb.onLogJunkEmitOne((LogBean) bean);
        } else {
            cb.onTmpJunkEmitOne((TmpBean) bean);
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        JunkScanCallback cb = callback;
        if (cb == null || !done) {
            return;
        }
        if (wanted(APK)) {
            cb.onApkJunkScanSucceed();
        }
        if (wanted(LOG)) {
            cb.onLogJunkScanSucceed();
        }
        if (wanted(TMP)) {
            cb.onTmpJunkScanSucceed();
        }
    }
}
