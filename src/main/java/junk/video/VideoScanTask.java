/*
 * Runs a background scan for videos and hands each one found to a callback as it goes.
 * doInBackground first records the scan start time and the storage roots, then reads the
 * MediaStore video table, then checks each installed package against a fixed list of package
 * names. For two of those names it reads per-folder "info" JSON files under the primary storage.
 * When a callback is set, each entry is passed to publishProgress after a 50 ms pause, and
 * onProgressUpdate forwards it; onPostExecute then reports success, or a timeout if any step
 * threw. scanStorageRoots must run before the other two steps, because they use the storage paths
 * and start time it sets.
 */
package junk.video;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import appscan.AppScanner;

import com.cleanmaster.junk.bean.FilePathInfo;
import com.cleanmaster.util.path.PathOperFunc;
import com.cloud.cleanjunksdk.cache.StorageList;
import com.cloud.cleanjunksdk.task.JunkScanCallback;
import com.cloud.cleanjunksdk.tools.Utils;
import com.cm.plugincluster.junkengine.junk.bean.MediaFile;
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE;

import decoder.StringDecoder;
import files.FileCollector;
import media.MediaCategory;
import pathutil.PathBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The progress type is one MediaFile per update, and the Boolean result tells onPostExecute which
 * callback method to call.
 */
public final class VideoScanTask extends AsyncTask<Void, MediaFile, Boolean> {
    Context context;
    /**
     * Serves both as a MediaStore column name in the projection and as the JSON key that
     * buildMediaFile copies into the title.
     */
    String titleKey = "title";

    /**
     * Taken from external storage in the constructor; it is the base for the excluded-folder
     * prefixes and for the app folders read by scanDirectoryForMedia.
     */
    private String primaryStoragePath;
    /**
     * After scanStorageRoots this holds the last storage path that differs from the primary one,
     * so only that volume gets the secondary exclusion prefixes.
     */
    private String secondaryStoragePath;
    /**
     * Set in scanStorageRoots in milliseconds; buildMediaFile subtracts the info-file times from
     * it.
     */
    private long scanStartTime;
    /**
     * Null until scanStorageRoots builds it, and scanInstalledAppVideos returns early while it is
     * null or empty.
     */
    private ArrayList<String> storageRoots;
    /**
     * Checked first by getAppLabel, where a hit skips the walk over installedPackages.
     */
    private HashMap<String, String> labelCache;
    JunkScanCallback callback;
    /**
     * Loaded once in the constructor and shared by scanInstalledAppVideos and getAppLabel.
     */
    private List<PackageInfo> installedPackages;
    public static String[] storagePaths;
    /**
     * Each entry is a folder name joined onto secondaryStoragePath in isInExcludedDir.
     */
    public static String[] secondaryExcludedDirs;
    /**
     * Each entry is a folder name under the primary storage; indices 1 and 2 are also the folders
     * scanned for the matching app packages.
     */
    public static String[] primaryExcludedDirs;
    /**
     * scanInstalledAppVideos compares installed package names against indices 0 to 9 in order.
     */
    public static String[] appPackageNames;

    static {
        // Filled once at class load; every array holds ten entries, which the fixed indices 0 to 9
        // in scanInstalledAppVideos depend on.
        primaryExcludedDirs = new String[] {
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode(""))
        };
        storagePaths = new String[] {
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode(""))
        };
        secondaryExcludedDirs = new String[] {
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode(""))
        };
        appPackageNames = new String[] {
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode(""))
        };
    }

    /**
     * Handles the package at appPackageNames[8] by starting the shared AppScanner instance's scan.
     */
    private void scanSpecialAppFolderThree(final String packageName, final ArrayList<MediaFile> list) {
        new String(StringDecoder.decode(""));
        AppScanner.getInstance().scan();
    }
    
    /**
     * Compares each installed package with appPackageNames in index order, and the first equal
     * entry picks the branch; packages that match none are skipped. For example, a package equal
     * to appPackageNames[1] leads to reading primaryStoragePath plus separator plus
     * primaryExcludedDirs[1].
     */
    private void scanInstalledAppVideos() {
        if (this.installedPackages == null || this.storageRoots == null || this.storageRoots.isEmpty()) {
            return;
        }
        for (final PackageInfo packageInfo : this.installedPackages) {
            final String packageName = packageInfo.packageName;
            // A fresh list per package, so entries from one app are never mixed into another app's
            // list.
            final ArrayList<MediaFile> list = new ArrayList<MediaFile>();
            if (packageName.equals(VideoScanTask.appPackageNames[0])) {
                new String(StringDecoder.decode(""));
                AppScanner.getInstance().scan();
            }
            else if (packageName.equals(VideoScanTask.appPackageNames[1])) {
                // This folder name is the same one isInExcludedDir hides from the MediaStore pass,
                // so files there are reported through their info files instead.
                this.scanDirectoryForMedia(packageName, list, VideoScanTask.primaryExcludedDirs[1]);
            }
            else if (packageName.equals(VideoScanTask.appPackageNames[2])) {
                this.scanDirectoryForMedia(packageName, list, VideoScanTask.primaryExcludedDirs[2]);
            }
            else if (packageName.equals(VideoScanTask.appPackageNames[3])) {
                new String(StringDecoder.decode(""));
                AppScanner.getInstance().scan();
            }
            else if (packageName.equals(VideoScanTask.appPackageNames[4])) {
                new String(StringDecoder.decode(""));
                AppScanner.getInstance().scan();
            }
            else if (packageName.equals(VideoScanTask.appPackageNames[5])) {
                new String(StringDecoder.decode(""));
                AppScanner.getInstance().scan();
            }
            else if (packageName.equals(VideoScanTask.appPackageNames[6])) {
                new String(StringDecoder.decode(""));
                AppScanner.getInstance().scan();
            }
            else if (packageName.equals(VideoScanTask.appPackageNames[7])) {
                this.scanSpecialAppFolderOne(packageName, list);
            }
            else if (packageName.equals(VideoScanTask.appPackageNames[8])) {
                this.scanSpecialAppFolderThree(packageName, list);
            }
            else if (packageName.equals(VideoScanTask.appPackageNames[9])) {
                this.scanSpecialAppFolderTwo(packageName, list);
            }
        }
    }
    
    private void scanSpecialAppFolderTwo(final String packageName, final ArrayList<MediaFile> list) {
        new String(StringDecoder.decode(""));
        AppScanner.getInstance().scan();
    }
    
    private void scanSpecialAppFolderOne(final String packageName, final ArrayList<MediaFile> list) {
        new String(StringDecoder.decode(""));
        AppScanner.getInstance().scan();
    }
    
    /**
     * Returns the cached label if present, or else the label of the first non-null package whose
     * name matches, loaded through the application's PackageManager; with no package list or no
     * match it returns an empty string.
     */
    private String getAppLabel(final String packageName) {
        if (this.labelCache != null && this.labelCache.get(packageName) != null) {
            return this.labelCache.get(packageName);
        }
        if (this.installedPackages == null) {
            return "";
        }
        for (final PackageInfo packageInfo : this.installedPackages) {
            if (packageInfo != null && packageInfo.packageName.equals(packageName)) {
                return packageInfo.applicationInfo.loadLabel(this.context.getApplicationContext().getPackageManager()).toString();
            }
        }
        return "";
    }
    
    /**
     * Plain prefix test against each storage root joined to an excluded folder name. Blank entries
     * are skipped, since they would shrink the prefix to the root plus separator and match every
     * file on that volume. There is no trailing separator, so an entry Foo also excludes a sibling
     * folder named Foobar.
     */
    private boolean isInExcludedDir(final String path) {
        for (int length = VideoScanTask.primaryExcludedDirs.length, i = 0; i < length; ++i) {
            if (!VideoScanTask.primaryExcludedDirs[i].isEmpty() && path.startsWith(primaryStoragePath + File.separator + VideoScanTask.primaryExcludedDirs[i])) {
                return true;
            }
        }
        for (int length2 = VideoScanTask.secondaryExcludedDirs.length, j = 0; j < length2; ++j) {
            if (!VideoScanTask.secondaryExcludedDirs[j].isEmpty() && path.startsWith(secondaryStoragePath + File.separator + VideoScanTask.secondaryExcludedDirs[j])) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final Boolean doInBackground(final Void... params) {
        Boolean result;
        try {
            this.scanStorageRoots();
            this.scanVideoMediaStore();
            this.scanInstalledAppVideos();
            result = Boolean.TRUE;
        }
        catch (Throwable t) {
            result = Boolean.FALSE;
        }
        return result;
    }
    
    @Override
    protected final void onPostExecute(final Boolean done) {
        super.onPostExecute(done);
        if (this.callback != null) {
            if (done) {
                this.callback.onMediaFileJunkScanSucceed(MEDIA_TYPE.VIDEO);
            }
            else {
                this.callback.onTimeOut();
            }
        }
    }
    
    @Override
    protected final void onProgressUpdate(final MediaFile... files) {
        super.onProgressUpdate(files);
        if (this.callback != null) {
            this.callback.onMediaFileJunkEmitOne(MEDIA_TYPE.VIDEO, files[0]);
        }
    }

    /**
     * Lists the folders below primaryStoragePath joined with folderName. For each folder holding
     * an "info" file, it parses that file's first line as JSON and turns the folder into one
     * MediaFile through buildMediaFile. Each result is added to list and, when a callback exists,
     * published.
     */
    private void scanDirectoryForMedia(final String packageName, final ArrayList<MediaFile> list, final String folderName) {
        final String basePath = primaryStoragePath + File.separator + folderName;
        final ArrayList<FilePathInfo> files = new ArrayList<FilePathInfo>();
        final ArrayList<FilePathInfo> folders = new ArrayList<FilePathInfo>();
        final HashMap<String, Integer> skipNames = new HashMap<String, Integer>();
        final ArrayList<String> roots = new ArrayList<String>();
        final ArrayList<String> candidatePaths = new ArrayList<String>();
        final String pattern = null;
        roots.add(basePath);
        FileCollector.collect(files, folders, roots, skipNames, true);
        // pattern is null here, so the else branch runs and every collected folder becomes a
        // candidate.
        if (!TextUtils.isEmpty(pattern)) {
            final Matcher matcher = Pattern.compile(pattern).matcher("");
            for (final FilePathInfo filePathInfo : folders) {
                // Matching uses the lower-cased path relative to basePath, so the pattern never
                // sees the storage prefix.
                if (matcher.reset(filePathInfo.path.toLowerCase().substring(basePath.length())).matches()) {
                    candidatePaths.add(filePathInfo.path);
                }
            }
        }
        else {
            for (final FilePathInfo filePathInfo : folders) {
                candidatePaths.add(filePathInfo.path);
            }
        }
        for (final String videoFolder : candidatePaths) {
            final String infoPath = PathBuilder.of(videoFolder).append(File.separator).append("info").toString();
            if (new File(infoPath).exists()) {
                try {
                    final String line;
                    // Only the first line is read; try-with-resources closes the reader even when
                    // reading throws.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(infoPath), "UTF-8"))) {
                        line = reader.readLine();
                    }
                    // TextUtils.isEmpty also covers the null that readLine returns for an empty
                    // file.
                    if (TextUtils.isEmpty(line)) {
                        continue;
                    }
                    final JSONObject jsonObject = new JSONObject(line);
                    final MediaFile mediaFile = this.buildMediaFile(packageName, videoFolder, jsonObject);
                    if (mediaFile == null) {
                        continue;
                    }
                    list.add(mediaFile);
                    // Without a callback the entry is kept in the list but neither paced nor
                    // published.
                    if (this.callback == null) {
                        continue;
                    }
                    try {
                        // Paces results sent to the UI. On interruption the flag is restored and
                        // this folder scan stops, but scanInstalledAppVideos still moves on to the
                        // next package.
                        Thread.sleep(50L);
                    }
                    catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    this.publishProgress(new MediaFile[] { mediaFile });
                }
                catch (IOException ex) {}
                catch (JSONException ex) {}
            }
        }
    }
    
    /**
     * Builds one entry for an app video folder, or returns null when the folder holds no files
     * besides the thumbnail and info file named in skipNames. Size comes from
     * PathOperFunc.computeSizes over the folder, and the thumbnail is assumed to be 1.png inside
     * it.
     */
    private MediaFile buildMediaFile(final String apkName, final String videoFolder, final JSONObject jsonObject) {
        final ArrayList<FilePathInfo> files = new ArrayList<FilePathInfo>();
        final ArrayList<FilePathInfo> folders = new ArrayList<FilePathInfo>();
        final HashMap<String, Integer> skipNames = new HashMap<String, Integer>();
        skipNames.put("1.png", 0);
        skipNames.put("info", 0);
        skipNames.put("", 0);
        final ArrayList<String> roots = new ArrayList<String>();
        roots.add(videoFolder);
        FileCollector.collect(files, folders, roots, skipNames, false);
        if (files.isEmpty()) {
            return null;
        }
        final MediaFile mediaFile = new MediaFile(MediaCategory.MYVIDEO);
        mediaFile.setMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        mediaFile.setVideoType(1);
        // Three slots are filled by computeSizes; only the first is used, as the entry's size.
        final long[] totals = new long[3];
        PathOperFunc.computeSizes(roots, totals);
        mediaFile.setSize(totals[0]);
        mediaFile.setPath(videoFolder);
        mediaFile.setApkName(apkName);
        mediaFile.setApkTitle(this.getAppLabel(apkName));
        mediaFile.setThumbnailsPath(videoFolder + File.separator + "1.png");
        try {
            // Unknown keys are ignored. finishtime and lastPlayTime are stored as scanStartTime
            // minus the value, so a start of 10,000 and finishtime 4,000 give 6,000; a zero value
            // is skipped rather than stored as the full start time. playTime and seconds are
            // multiplied by 1000, so seconds 90 becomes a duration of 90,000.
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                if (key.equals(this.titleKey)) {
                    mediaFile.setTitle(jsonObject.getString(key));
                }
                else if (key.equals("finishtime")) {
                    final long finishTime = jsonObject.getLong(key);
                    if (finishTime == 0L) {
                        continue;
                    }
                    mediaFile.setLastModified(this.scanStartTime - finishTime);
                }
                else if (key.equals("lastPlayTime")) {
                    final long lastPlayTime = jsonObject.getLong(key);
                    if (lastPlayTime == 0L) {
                        continue;
                    }
                    mediaFile.setLastPlayTime(this.scanStartTime - lastPlayTime);
                }
                else if (key.equals("playTime")) {
                    mediaFile.setLastPlayLength(jsonObject.getLong(key) * 1000L);
                }
                else {
                    if (!key.equals("seconds")) {
                        continue;
                    }
                    mediaFile.setDuration(jsonObject.getLong(key) * 1000L);
                }
            }
        }
        catch (JSONException ex) {}
        return mediaFile;
    }
    
    private void scanStorageRoots() {
        // Start time is taken here, before any file is read, so every info-file time in this run
        // is measured against the same instant.
        this.scanStartTime = System.currentTimeMillis();
        (this.storageRoots = new ArrayList<String>()).add(this.primaryStoragePath);
        // Paths equal to the primary one are left out; a path listed twice by StorageList would be
        // added twice.
        final ArrayList<String> paths = new StorageList().getStoragePaths();
        if (paths != null) {
            for (final String secondaryStoragePath : paths) {
                if (!secondaryStoragePath.equals(this.primaryStoragePath)) {
                    this.secondaryStoragePath = secondaryStoragePath;
                    this.storageRoots.add(secondaryStoragePath);
                }
            }
        }
    }
    
    /**
     * The package list is read here, on the thread that creates the task, not in the background.
     * Start time and roots stay unset until scanStorageRoots runs.
     */
    public VideoScanTask(final Context context, final JunkScanCallback callback) {
        this.context = context;
        this.callback = callback;
        this.installedPackages = Utils.getInstalledAppsPkgInfo(context.getApplicationContext());
        this.primaryStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        this.secondaryStoragePath = null;
        this.scanStartTime = 0L;
        this.storageRoots = null;
        this.labelCache = new HashMap<String, String>();
    }
    
    /**
     * Queries external video rows with a size above zero and publishes one MediaFile for each row
     * whose path is not empty and not excluded.
     */
    private void scanVideoMediaStore() {
        try {
            final String[] projection = {"_id", "_data", "_size", "duration", "date_modified", "date_added", "_display_name", this.titleKey, "resolution", "mime_type"};
            // From Android 10 on, relative_path is appended at index 10, so indices 0 to 9 mean
            // the same in both projections.
            final String[] queryProjection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? new String[] {"_id", "_data", "_size", "duration", "date_modified", "date_added", "_display_name", this.titleKey, "resolution", "mime_type", "relative_path"}
                    : projection;
            final Uri contentUri = MediaStore.Video.Media.getContentUri("external");
            final Cursor query = this.context.getContentResolver().query(contentUri, queryProjection, "_size > 0", null, null);
            if (query != null) {
                query.getCount();
                try {
                    if (query.moveToFirst()) {
                        do {
                            final int id = query.getInt(0);
                            String path = query.getString(1);
                            final String displayName = query.getString(6);
                            // Only Android 10 and later rebuild the path; on earlier versions a
                            // row with an empty _data is dropped by the check below.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (TextUtils.isEmpty(path) || !new File(path).exists())) {
                                // The row's own folder, relative to the primary storage
                                path = primaryStoragePath + File.separator + query.getString(10) + displayName;
                            }
                            final long size = query.getLong(2);
                            final int duration = query.getInt(3);
                            final long dateModified = query.getLong(4);
                            final long dateAdded = query.getLong(5);
                            final String mimeType = query.getString(9);
                            if (!TextUtils.isEmpty(path) && !this.isInExcludedDir(path)) {
                                final MediaFile mediaFile = new MediaFile(MediaCategory.MYVIDEO);
                                mediaFile.setMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
                                mediaFile.setId(id);
                                mediaFile.setPath(path);
                                mediaFile.setSize(size);
                                mediaFile.setDuration(duration);
                                // MediaStore stores date_modified in seconds, so it is scaled to
                                // milliseconds and subtracted from now, leaving an age: now
                                // 1,060,000 ms and date_modified 1,000 s give 60,000.
                                mediaFile.setLastModified(new Date().getTime() - 1000L * dateModified);
                                // date_added is stored as read, still in seconds.
                                mediaFile.setDateTaken(dateAdded);
                                mediaFile.setTitle(displayName);
                                mediaFile.setMimeType(mimeType);
                                if (this.callback != null) {
                                    // An interruption here is caught below and rethrown as a
                                    // RuntimeException, which ends the whole MediaStore pass.
                                    Thread.sleep(50L);
                                    this.publishProgress(new MediaFile[] { mediaFile });
                                }
                            }
                        } while (query.moveToNext());
                    }
                }
                catch (Exception ex) {
                    // Any failure while reading rows stops the scan; doInBackground turns it into
                    // a FALSE result.
                    throw new RuntimeException(ex);
                }
                finally {
                    // The cursor is closed whether the loop ends normally or throws.
                    if (!query.isClosed()) {
                        query.close();
                    }
                }
            }
        }
        catch (Exception ex2) {
            // Logged and rethrown, so the failure still reaches doInBackground.
            ex2.printStackTrace();
            throw ex2;
        }
        catch (Throwable t2) {
            t2.printStackTrace();
            throw t2;
        }
    }
}
