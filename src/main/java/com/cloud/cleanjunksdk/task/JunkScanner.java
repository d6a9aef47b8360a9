/*
 * Runs a set of background storage scans behind the Clean interface. Most start methods check the
 * callback and AdConfig.isAdAllowed, then pass a numeric type code to startScanTask. startScanTask
 * runs a ScanPreparer and, once preparation succeeds, builds the matching AsyncTask, runs it on
 * the shared thread pool and restarts a single timeout timer. The big-file and similar scans use
 * the same preparer but keep their own callbacks and get no timeout, and the one-app cache scan
 * skips preparation. Task references are kept in fields so the cancel methods and the timer's
 * onFinish can stop whichever tasks are still RUNNING.
 */
package com.cloud.cleanjunksdk.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.cloud.cleanjunksdk.ad.AdConfig;
import com.cloud.cleanjunksdk.ad.AdScanTask;
import com.cloud.cleanjunksdk.bigfile.BigFileScanStatus;
import com.cloud.cleanjunksdk.cacheforone.CacheForOneScanTask;
import com.cloud.cleanjunksdk.filescan.FileSuffixScanTask;
import com.cloud.cleanjunksdk.similar.SimilarScanStatus;
import com.cloud.cleanjunksdk.tools.Region;
import com.cloud.cleanjunksdk.tools.Utils;

import similarscan.SimilarScanTask;
import access.AndroidDataPermissionHelper;
import access.ScanPreparer;
import util.PathBuilder;
import bigfilescan.BigFileScanTask;
import callback.ScanPrepareCallback;
import junk.video.AppCacheScanTask;
import junk.video.AudioScanTask;
import junk.video.DocScanTask;
import junk.video.PhotoScanTask;
import junk.video.ScreenshotScanTask;
import junk.video.ThumbnailScanTask;
import junk.video.VideoScanTask;
import residual.ResidualScanTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class JunkScanner implements Clean {
    /**
     * Each task field holds only the most recently started task of its kind. Starting that kind
     * again replaces the reference, so the earlier task can no longer be cancelled through this
     * object.
     */
    AudioScanTask audioTask;
    private AdScanTask adTask;
    /**
     * Shared by the apk, log and tmp scans and by the full scan's suffix task, so cancelAPKScan,
     * cancelLogScan and cancelTmpScan each stop whichever of these was started last.
     */
    private FileSuffixScanTask fileScanTask;
    /**
     * At most one timer exists at a time, because startTimeoutTimer cancels the previous one
     * before creating a new one.
     */
    private CountDownTimer timeoutTimer;
    private ResidualScanTask residualTask;
    ThumbnailScanTask thumbnailTask;
    DocScanTask docTask;
    PhotoScanTask photoTask;
    ScreenshotScanTask screenshotTask;
    VideoScanTask videoTask;
    AppCacheScanTask appCacheTask;
    /**
     * Default of 60000 ms. timeout(int) replaces it, and so does the three-argument constructor.
     * It is read only when startTimeoutTimer builds a new timer.
     */
    private int timeoutMillis = 60 * 1000;

    private BigFileScanTask bigFileTask;

    private CacheForOneScanTask cacheForOneTask;

    private SimilarScanTask similarTask;

    /**
     * Callback of the scan started through startScanTask, used by the timer's onFinish to report
     * onTimeOut. cancel() and the timeout both set it to null, so a stored callback is told of a
     * timeout at most once.
     */
    JunkScanCallback callback;

    /**
     * Set only when the big-file scan's preparation succeeds, and cleared by cancelBigFileScan.
     */
    private BigFileScanCallBack bigFileCallback;

    private SimilarScanCallBack similarCallback;

    private CacheSpecificCallback cacheForOneCallback;
    /**
     * Static, so every instance shares the context from whichever constructor ran last.
     * getContext() hands that context to code that has no instance.
     */
    private static Context appContext;
    /**
     * Read inside onPrepared for type 0. Its value when preparation finishes, not when startScan
     * was called, decides whether the media tasks join the full scan.
     */
    boolean fullScan = false;
    private Region region;
    /**
     * Stays 0 until setBigFileThresholdValue is called. It is read when preparation finishes, not
     * when startBigFileScan is called.
     */
    private long bigFileThresholdValue;
    /**
     * One helper per instance, used by the permission methods and passed to every AppCacheScanTask
     * this instance starts, so both work with the same helper object.
     */
    AndroidDataPermissionHelper permissionHelper = new AndroidDataPermissionHelper();

    /**
     * Writes the static context through this, which replaces the context seen by all instances.
     */
    JunkScanner(Context context, Region region) {
        this.appContext = context;
        this.region = region;
    }

    /**
     * Here the value is taken as milliseconds, whereas timeout(int) takes seconds.
     */
    JunkScanner(Context context, Region region, int timeoutMillis) {
        this.appContext = context;
        this.region = region;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Returns null until some instance has been constructed.
     */
    public static Context getContext(){
        return appContext;
    }

    @Override
    public void cancel() {
        if (adTask != null && adTask.getStatus() == AsyncTask.Status.RUNNING) {
            adTask.release();
            adTask.cancel(true);
        }
        if (fileScanTask != null && fileScanTask.getStatus() == AsyncTask.Status.RUNNING) {
            fileScanTask.release();
            fileScanTask.cancel(true);
        }
        if (residualTask != null && residualTask.getStatus() == AsyncTask.Status.RUNNING) {
            residualTask.release();
            residualTask.cancel(true);
        }
        if (photoTask != null && photoTask.getStatus() == AsyncTask.Status.RUNNING) {
            photoTask.cancel(true);
        }
        if (screenshotTask != null && screenshotTask.getStatus() == AsyncTask.Status.RUNNING) {
            screenshotTask.cancel(true);
        }
        if (thumbnailTask != null && thumbnailTask.getStatus() == AsyncTask.Status.RUNNING) {
            thumbnailTask.cancel(true);
        }
        if (docTask != null && docTask.getStatus() == AsyncTask.Status.RUNNING) {
            docTask.cancel(true);
        }
        if (audioTask != null && audioTask.getStatus() == AsyncTask.Status.RUNNING) {
            audioTask.cancel(true);
        }
        if (videoTask != null && videoTask.getStatus() == AsyncTask.Status.RUNNING) {
            videoTask.cancel(true);
        }
        if (appCacheTask != null && appCacheTask.getStatus() == AsyncTask.Status.RUNNING) {
            appCacheTask.cancel(true);
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public void cancelAPKScan() {
        if (fileScanTask != null && fileScanTask.getStatus() == AsyncTask.Status.RUNNING) {
            fileScanTask.release();
            fileScanTask.cancel(true);
        }
    }

    @Override
    public void cancelAdScan() {
        if (adTask != null && adTask.getStatus() == AsyncTask.Status.RUNNING) {
            adTask.release();
            adTask.cancel(true);
        }
    }

    @Override
    public void cancelAppCacheScan() {
        if (appCacheTask != null && appCacheTask.getStatus() == AsyncTask.Status.RUNNING) {
            appCacheTask.cancel(true);
        }
    }

    @Override
    public void cancelAudioScan() {
        if (audioTask != null && audioTask.getStatus() == AsyncTask.Status.RUNNING) {
            audioTask.cancel(true);
        }
    }

    @Override
    public void cancelBigFileScan() {
        if (bigFileTask != null && bigFileTask.getStatus() == AsyncTask.Status.RUNNING) {
            bigFileTask.release();
            bigFileTask.cancel(true);
        }
        if (bigFileCallback != null) {
            bigFileCallback = null;
        }
    }

    @Override
    public void cancelCacheForOneScan() {
        if (cacheForOneTask != null && cacheForOneTask.getStatus() == AsyncTask.Status.RUNNING) {
            cacheForOneTask.release();
            cacheForOneTask.cancel(true);
        }
        if (cacheForOneCallback != null) {
            cacheForOneCallback = null;
        }
    }

    @Override
    public void cancelDocScan() {
        if (docTask != null && docTask.getStatus() == AsyncTask.Status.RUNNING) {
            docTask.cancel(true);
        }
    }

    @Override
    public void cancelLogScan() {
        if (fileScanTask != null && fileScanTask.getStatus() == AsyncTask.Status.RUNNING) {
            fileScanTask.release();
            fileScanTask.cancel(true);
        }
    }

    @Override
    public void cancelPhotoScan() {
        if (photoTask != null && photoTask.getStatus() == AsyncTask.Status.RUNNING) {
            photoTask.cancel(true);
        }
    }

    @Override
    public void cancelResidualScan() {
        if (residualTask != null && residualTask.getStatus() == AsyncTask.Status.RUNNING) {
            residualTask.release();
            residualTask.cancel(true);
        }
    }

    @Override
    public void cancelScreenshotScan() {
        if (screenshotTask != null && screenshotTask.getStatus() == AsyncTask.Status.RUNNING) {
            screenshotTask.cancel(true);
        }
    }

    @Override
    public void cancelSimilarScan() {
        if (similarTask != null && similarTask.getStatus() == AsyncTask.Status.RUNNING) {
            similarTask.release();
            similarTask.cancel(true);
        }
        if (similarCallback != null) {
            similarCallback = null;
        }
    }

    @Override
    public void cancelThumbnailScan() {
        if (thumbnailTask != null && thumbnailTask.getStatus() == AsyncTask.Status.RUNNING) {
            thumbnailTask.cancel(true);
        }
    }

    @Override
    public void cancelTmpScan() {
        if (fileScanTask != null && fileScanTask.getStatus() == AsyncTask.Status.RUNNING) {
            fileScanTask.release();
            fileScanTask.cancel(true);
        }
    }

    @Override
    public void cancelVideoScan() {
        if (videoTask != null && videoTask.getStatus() == AsyncTask.Status.RUNNING) {
            videoTask.cancel(true);
        }
    }

    @Override
    public boolean delete(File file) {
        if(!file.getPath().contains("Android/data/")){
            if (file.isFile()) {
                return file.delete();
            }
        }else {
            // Files under Android/data are deleted through the storage access framework
            String filePath = file.getPath();
            // split cuts at every occurrence, so parts[1] is the text after the first
            // Android/data/ and before any second one. For
            // /storage/emulated/0/Android/data/pkg/cache/a.tmp, it is pkg/cache/a.tmp.
            String[] parts = filePath.split("Android/data/");
                String relativePath = parts[1];

                // Slashes in the relative path become %2F to form the document id, so the example
                // URI ends in Android%2Fdata%2Fpkg%2Fcache%2Fa.tmp.
                String documentUri = PathBuilder.create("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2F")
                        .append(relativePath.replace("/","%2F"))
                        .toString();

                // Uses the static context. When the document is not a file, the method falls
                // through and returns false.
                DocumentFile documentFile = DocumentFile.fromSingleUri(appContext, Uri.parse(documentUri));
                if (documentFile.isFile()) {
                    return documentFile.delete();
                }
        }
        return false;
    }

    @Override
    public int getRequestCode() {
        // Exposes the helper's constant so the caller can pick out the activity result it forwards
        // to updateAndroidDataPermission.
        return AndroidDataPermissionHelper.REQUEST_CODE;
    }

    @Override
    public int getRequestTimes() {
        // The count comes from this instance's helper, so it is kept per JunkScanner.
        return permissionHelper.getRequestTimes();
    }

    @Override
    public boolean requestAndroidDataPermission(Activity activity, List<String> pathList) {
        // Delegates to the shared helper with the caller's activity and the paths to request. The
        // helper's result is returned unchanged.
        return permissionHelper.requestPermission(activity, pathList);
    }

    @Override
    public void startAPKScan(final JunkScanCallback callback) {

        // A null callback or a false AdConfig.isAdAllowed returns before preparation, with no
        // callback call at all. Otherwise type 3 starts a FileSuffixScanTask for .apk files once
        // preparation succeeds.
        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        startScanTask(callback, 3);
    }

    @Override
    public void startAdScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        // Type 6 starts an AdScanTask. This and the other single-type starts below use the same
        // silent-return checks as startAPKScan.
        startScanTask(callback, 6);
    }

    @Override
    public void startAppCacheScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        // Type 1 runs AppCacheScanTask, which also gets the shared permission helper.
        startScanTask(callback, 1);
    }

    @Override
    public void startAudioScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        // Type 10 runs AudioScanTask with the application context.
        startScanTask(callback, 10);
    }

    @Override
    public void startBigFileScan(final BigFileScanCallBack callback) {

        // Without external storage access nothing is started and the callback is never called.
        // A failed preparation is passed to onBigFileError.
        if (Utils.canAccessExternalSd(appContext)) {
            // The task is built only in onPrepared, so the threshold used is whatever was set when
            // preparation finished.
            ScanPreparer preparer = new ScanPreparer(appContext, this.region);
            preparer.prepare(new ScanPrepareCallback() {
                @Override
                public void onPrepared() {
                    bigFileCallback = callback;
                    // Clears the static BigFileScanStatus fields before the task starts, so values
                    // from an earlier run do not carry over.
                    BigFileScanStatus.storagebigfileSum = 0L;
                    BigFileScanStatus.nowAddress = "";
                    bigFileTask = new BigFileScanTask(callback);
                    bigFileTask.setThreshold(bigFileThresholdValue);
                    // No timeout timer is started, so only cancelBigFileScan stops this task
                    // early.
                    bigFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                @Override
                public void onPrepareError(int err) {
                    if (callback != null) {
                        callback.onBigFileError(err);
                    }
                }
            });
        }

    }

    @Override
    public void setBigFileThresholdValue(long threshold) {
        // Affects only big-file scans whose preparation finishes after this call.
        bigFileThresholdValue =  threshold;
}

    @Override
    public void startDocScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        // Type 12 runs DocScanTask. Log and tmp scans use types 4 and 5, which reuse fileScanTask
        // with their own suffixes.
        startScanTask(callback, 12);
    }

    @Override
    public void startLogScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        startScanTask(callback, 4);
    }

    @Override
    public void startPhotoScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        // Type 7 runs PhotoScanTask. Screenshot, video and thumbnail scans follow as types 8, 9
        // and 11.
        startScanTask(callback, 7);
    }

    @Override
    public void startResidualScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        // Type 2 runs ResidualScanTask, which is cancelled with release() first like the ad and
        // suffix tasks.
        startScanTask(callback, 2);
    }

    @Override
    public void startScreenshotScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        startScanTask(callback, 8);
    }

    @Override
    public void startSimilarScan(final SimilarScanCallBack callback, final int mode) {

        // Without external storage access, nothing is started and the callback is never called. As
        // with the big-file scan, the task starts in onPrepared and gets no timeout timer.
        if (Utils.canAccessExternalSd(appContext)) {
            ScanPreparer preparer = new ScanPreparer(appContext, this.region);
            preparer.prepare(new ScanPrepareCallback() {
                @Override
                public void onPrepared() {
                    similarCallback = callback;
                    // Clears the static SimilarScanStatus field before each run.
                    SimilarScanStatus.scanNow = "";
                    // mode is passed to SimilarScanTask unchanged.
                    similarTask = new SimilarScanTask(callback, mode);
                    similarTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                @Override
                public void onPrepareError(int code) {
                    if (callback != null) {
                        callback.onSimilarError(code);
                    }
                }
            });
        }
    }



    @Override
    public void startThumbnailScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        startScanTask(callback, 11);
    }

    @Override
    public void startTmpScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }

        startScanTask(callback, 5);
    }

    @Override
    public void startVideoScan(JunkScanCallback callback) {

        if (callback == null) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        startScanTask(callback, 9);
    }

    public void startTimeoutTimer() {
        // Cancelling the earlier timer first means the deadline counts from the most recent scan
        // start. With the default 60000 ms, a scan started 50 s after another moves the deadline
        // to 60 s after the second start.
        try {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
        }catch (Exception e){

        }
        // The interval equals the total time, so onTick has no work to do and only onFinish
        // matters.
        timeoutTimer = new CountDownTimer(timeoutMillis, timeoutMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Stops the same RUNNING tasks as cancel(), and leaves big-file, similar and
                // one-app cache tasks running.
                if (adTask != null && adTask.getStatus() == AsyncTask.Status.RUNNING) {
                    adTask.release();
                    adTask.cancel(true);
                }
                if (fileScanTask != null && fileScanTask.getStatus() == AsyncTask.Status.RUNNING) {
                    fileScanTask.release();
                    fileScanTask.cancel(true);
                }
                if (residualTask != null && residualTask.getStatus() == AsyncTask.Status.RUNNING) {
                    residualTask.release();
                    residualTask.cancel(true);
                }
                if (photoTask != null && photoTask.getStatus() == AsyncTask.Status.RUNNING) {
                    photoTask.cancel(true);
                }
                if (screenshotTask != null && screenshotTask.getStatus() == AsyncTask.Status.RUNNING) {
                    screenshotTask.cancel(true);
                }
                if (thumbnailTask != null && thumbnailTask.getStatus() == AsyncTask.Status.RUNNING) {
                    thumbnailTask.cancel(true);
                }
                if (docTask != null && docTask.getStatus() == AsyncTask.Status.RUNNING) {
                    docTask.cancel(true);
                }
                if (audioTask != null && audioTask.getStatus() == AsyncTask.Status.RUNNING) {
                    audioTask.cancel(true);
                }
                if (videoTask != null && videoTask.getStatus() == AsyncTask.Status.RUNNING) {
                    videoTask.cancel(true);
                }
                if (appCacheTask != null && appCacheTask.getStatus() == AsyncTask.Status.RUNNING) {
                    appCacheTask.cancel(true);
                }

                // Reports the timeout and then drops the callback, so the same callback is not
                // told twice.
                if (callback != null) {
                    callback.onTimeOut();callback = null;
                }
            }
        }.start();
    }

    @Override
    public boolean updateAndroidDataPermission(int requestCode, Intent data) {
        // Passes the activity result's request code and Intent to the shared helper and returns
        // its answer.
        return permissionHelper.handleResult(requestCode, data);
    }

    @Override
    public void startScan(JunkScanCallback callback, boolean fullScan) {

        if (callback == null) {
            return;
        }
        try {
            // Sets fullScan before starting type 0, so onPrepared can decide whether to add the
            // media tasks. Exceptions thrown while starting are printed and not passed to the
            // callback.
            this.fullScan = fullScan;
            startScanTask(callback, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void timeout(int second) {
        // Converts seconds to milliseconds, so 30 becomes 30000. The new value applies to the next
        // timer started, not to one already counting.
        timeoutMillis = second * 1000;
    }

    @Override
    public void startCacheForOneScan(ArrayList<String> keywords, CacheSpecificCallback callback) {

        // Assigned before the null check, so a null callback also clears the stored one.
        cacheForOneCallback = callback;
        if (callback == null) {
            return;
        }
        // The method returns silently without a context, without external storage access, or when
        // AdConfig.isAdAllowed is false. Unlike startScanTask, it starts the task directly, with
        // no ScanPreparer and no timeout.
        if (appContext == null || !Utils.canAccessExternalSd(appContext)) {
            return;
        }
        if (!AdConfig.isAdAllowed(appContext)) {
            return;
        }
        cacheForOneTask = new CacheForOneScanTask(keywords, callback);
        cacheForOneTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // type: 0 full scan, 1 app cache, 2 residual, 3 apk, 4 log, 5 tmp, 6 ad,
    // 7 photo, 8 screenshot, 9 video, 10 audio, 11 thumbnail, 12 doc
    private void startScanTask(final JunkScanCallback callback, final int type) {
            // After preparation, each branch stores the callback for the timer, calls onStart,
            // starts its tasks and restarts the timeout. A type outside 0 to 12 matches no branch,
            // so nothing starts and no callback is called.
            ScanPreparer preparer = new ScanPreparer(appContext, region);
            preparer.prepare(new ScanPrepareCallback() {

                @Override
                public void onPrepared() {
                    if (type == 1) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        // The application context is passed rather than appContext itself.
                        appCacheTask = new AppCacheScanTask(appContext.getApplicationContext(), permissionHelper, callback);
                        appCacheTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }
                    if (type == 2) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        residualTask = new ResidualScanTask(callback);
                        residualTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }
                    if (type == 3) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        // The suffix argument selects the file type. The apk, log and tmp scans
                        // all overwrite the same fileScanTask.
                        fileScanTask = new FileSuffixScanTask(callback, ".apk");
                        fileScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }

                    if (type == 4) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        fileScanTask = new FileSuffixScanTask(callback, ".log");
                        fileScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }
                    if (type == 5) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        fileScanTask = new FileSuffixScanTask(callback, ".tmp");
                        fileScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }
                    if (type == 6) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        adTask = new AdScanTask(callback);
                        adTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }
                    if (type == 7) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        photoTask = new PhotoScanTask(appContext.getApplicationContext(), callback);
                        photoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }
                    if (type == 8) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        screenshotTask = new ScreenshotScanTask(appContext.getApplicationContext(), callback);
                        screenshotTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }
                    if (type == 9) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        videoTask = new VideoScanTask(appContext.getApplicationContext(), callback);
                        videoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }
                    if (type == 10) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        audioTask = new AudioScanTask(appContext.getApplicationContext(), callback);
                        audioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }
                    if (type == 11) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        thumbnailTask = new ThumbnailScanTask(appContext.getApplicationContext(), callback);
                        thumbnailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }
                    if (type == 12) {
                        JunkScanner.this.callback = callback;
                        callback.onStart();
                        docTask = new DocScanTask(appContext.getApplicationContext(), callback);
                        docTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        startTimeoutTimer();
                    }

                    if (type == 0) {
                        JunkScanner.this.callback = callback;
                        // onStart is reported before the checks below. After it, a caller may
                        // receive error 12, or nothing further when appContext is null.
                        callback.onStart();
                        try {
                            if(appContext==null) {
                                Utils.canAccessExternalSd(appContext);
                                return;
                            }
                            // Missing external storage access is only logged, and the scan
                            // continues.
                            if (!Utils.canAccessExternalSd(appContext)) {
                                Log.w("TL", "checkCleanApiCall No SD card access");
                            }
                            // Here a false AdConfig check is reported as error 12, whereas the
                            // single-type starts return silently before preparation.
                            if (!AdConfig.isAdAllowed(appContext)) {
                                callback.error(12, new Throwable(String.valueOf(12)));
                                return;
                            }
                            // These four tasks always run, and the suffix task gets an empty
                            // suffix instead of .apk, .log or .tmp.
                            adTask = new AdScanTask(callback);
                            adTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            fileScanTask = new FileSuffixScanTask(callback, "");
                            fileScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            residualTask = new ResidualScanTask(callback);
                            residualTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            appCacheTask = new AppCacheScanTask(appContext.getApplicationContext(), permissionHelper, callback);
                            appCacheTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            // With fullScan, six media tasks are added, all reporting to the same
                            // callback, for ten tasks in total.
                            if (fullScan) {
                                docTask = new DocScanTask(appContext.getApplicationContext(), callback);
                                docTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                photoTask = new PhotoScanTask(appContext.getApplicationContext(), callback);
                                photoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                screenshotTask = new ScreenshotScanTask(appContext.getApplicationContext(), callback);
                                screenshotTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                thumbnailTask = new ThumbnailScanTask(appContext.getApplicationContext(), callback);
                                thumbnailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                audioTask = new AudioScanTask(appContext.getApplicationContext(), callback);
                                audioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                videoTask = new VideoScanTask(appContext.getApplicationContext(), callback);
                                videoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                            // One timer covers every task started here. On expiry, each
                            // still-RUNNING one is cancelled and onTimeOut is reported once.
                            startTimeoutTimer();
                        } catch (Exception e) {
                        }
                    }

                }

                @Override
                public void onPrepareError(int err) {
                    // The Throwable's message is the decimal error code, so code 5 gives the
                    // message "5".
                    callback.error(err, new Throwable(String.valueOf(err)));

                }
            });
    }
}
