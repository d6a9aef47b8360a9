/*
 * Robolectric tests of the scanner returned by JunkScannerFactory.create. setUp lays one sample
 * file per junk kind on emulated storage and registers media rows in TestMediaStore. Each test
 * starts scans and drives the main looper until a completion callback arrives, then compares what
 * was reported. Recorder turns every emitted item into a sorted "kind relative-path size" string
 * and every completion into a name. One set comparison then checks both the content and that
 * nothing extra appeared. await is shared with the other test classes.
 */
package com.cloud.cleanjunksdk.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;


import com.cleanmaster.junk.bean.SDcardRubbishResult;
import com.cloud.cleanjunksdk.TestMediaStore;
import com.cloud.cleanjunksdk.ad.AdvBean;
import com.cloud.cleanjunksdk.bigfile.BigFile;
import com.cloud.cleanjunksdk.cache.CacheBean;
import com.cloud.cleanjunksdk.filescan.ApkBean;
import com.cloud.cleanjunksdk.filescan.LogBean;
import com.cloud.cleanjunksdk.filescan.TmpBean;
import com.cloud.cleanjunksdk.residual.ResidualBean;
import com.cm.plugincluster.junkengine.junk.bean.MediaFile;
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class JunkScannerTest {
    private Application app;
    private File root;
    private Clean clean;

    /** Records every callback as "kind relative-path size" items and "done" names. */
    static class Recorder implements JunkScanCallback {
        /**
         * A TreeSet sorts and deduplicates, so comparisons don't depend on emission order and a
         * repeated item counts once.
         */
        final Set<String> items = new TreeSet<>();
        final Set<String> done = new HashSet<>();
        /**
         * Set by onTimeOut and checked in deleteCancelAndTimeout.
         */
        boolean timedOut;
        /**
         * The trailing slash makes stripped paths relative, e.g. .../Download/app.apk becomes
         * Download/app.apk.
         */
        final String root = Environment.getExternalStorageDirectory().getPath() + "/";

        void add(String kind, String path, long size) {
            items.add(kind + " " + path.replace(root, "") + " " + size);
        }

        /**
         * An error goes into done as error plus its code, a name no scan waits for, so a failing
         * scan ends in await's assertion.
         */
        public void error(int code, Throwable t) { done.add("error" + code); }
        public void onStart() { }
        public void onTimeOut() { timedOut = true; }
        public void onAdJunkEmitOne(AdvBean b) { add("ad", b.getPath(), b.getSize()); }
        public void onAdJunkSucceed() { done.add("ad"); }
        public void onApkJunkEmitOne(ApkBean b) { add("apk", b.getPath(), b.getSize()); }
        public void onApkJunkScanSucceed() { done.add("apk"); }
        public void onTmpJunkEmitOne(TmpBean b) { add("tmp", b.getPath(), b.getSize()); }
        public void onTmpJunkScanSucceed() { done.add("tmp"); }
        public void onLogJunkEmitOne(LogBean b) { add("log", b.getPath(), b.getSize()); }
        public void onLogJunkScanSucceed() { done.add("log"); }
        public void onCacheJunkEmitOne(CacheBean b) {
            // Only the first path bean's clean path is recorded, keyed by package name.
            add("cache:" + b.getPackageName(), b.getPathBeen().get(0).getCleanPath(), b.getSize());
        }
        public void onCacheJunkSucceed() { done.add("cache"); }
        public void onMediaFileJunkEmitOne(MEDIA_TYPE type, MediaFile f) { add(type.name(), f.getPath(), f.getSize()); }
        public void onMediaFileJunkScanSucceed(MEDIA_TYPE type) { done.add(type.name()); }
        public void onResidualEmitOne(ResidualBean b) { add("residual:" + b.getDesc(), b.getPath(), b.getSize()); }
        public void onResidualJunkSucceed() { done.add("residual"); }
        /**
         * Only the first path in the result's list is recorded.
         */
        public void onThumbnailJunkEmitOne(SDcardRubbishResult r) { add("thumbnail", r.getPathList().get(0), r.getSize()); }
        public void onThumbnailJunkScanSucceed() { done.add("thumbnail"); }
    }

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Read permission is granted before any scan touches shared storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Installed before media() inserts its rows.
        TestMediaStore.install();
        root = Environment.getExternalStorageDirectory();
        clean = JunkScannerFactory.create(app);
        file("Download/app.apk", 100);
        file("logs/run.log", 50);
        file("cache.tmp", 30);
        // notes.txt matches no kind; the exact-set assertions below prove no scan reports it.
        file("notes.txt", 20);
        file("games/.adcache/banner.dat", 70);
        file("DCIM/.thumbnails/t1.jpg", 40);
        // com.gone.app is not installed, so its folder is residual junk.
        file("Android/data/com.gone.app/files/save.dat", 60);
        // The test app's own package is installed, so this folder is cache, not residual.
        file("Android/data/" + app.getPackageName() + "/cache/c.dat", 80);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/p.jpg", 11, "image/jpeg");
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Screenshots/s.png", 12, "image/png");
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/a.mp3", 13, "audio/mpeg");
        // The Files URI has no images, audio or video segment, so TestMediaStore stores this row
        // with no media_type.
        media(MediaStore.Files.getContentUri("external"), "Documents/d.pdf", 14, "application/pdf");
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/v.mp4", 15, "video/mp4");
    }

    /**
     * Returns the file so media() can register its path.
     */
    private File file(String path, int size) throws IOException {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    private void media(android.net.Uri uri, String path, int size, String mime) throws IOException {
        File f = file(path, size);
        ContentValues row = new ContentValues();
        row.put("_data", f.getPath());
        // _size matches the bytes written, so reported sizes equal disk sizes.
        row.put("_size", size);
        row.put("_display_name", f.getName());
        row.put("mime_type", mime);
        app.getContentResolver().insert(uri, row);
    }

    /**
     * Polls up to 2000 times, each round running queued main-looper work, where the scan callbacks
     * are delivered, then sleeping 5 ms, about 10 s of sleep in all.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Turns a condition that never came true into a failed assertion with a message.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    private Set<String> scan(Consumer<Recorder> start, String doneName) throws InterruptedException {
        Recorder recorder = new Recorder();
        start.accept(recorder);
        // Waits for the scan's own done name, so items from the same scan are complete when
        // returned.
        await(() -> recorder.done.contains(doneName));
        return recorder.items;
    }

    private static Set<String> set(String... items) {
        return new TreeSet<>(Arrays.asList(items));
    }

    @Test
    public void eachScanReportsExactlyItsItems() throws InterruptedException {
        String pkg = app.getPackageName();
        // Each scan gets a fresh Recorder and expects exactly one item; the ad scan reports the
        // .adcache folder, not the file inside it.
        assertEquals(set("ad games/.adcache 70"), scan(clean::startAdScan, "ad"));
        assertEquals(set("apk Download/app.apk 100"), scan(clean::startAPKScan, "apk"));
        assertEquals(set("log logs/run.log 50"), scan(clean::startLogScan, "log"));
        assertEquals(set("tmp cache.tmp 30"), scan(clean::startTmpScan, "tmp"));
        // Folders under Android/data are reported with their package name as the description.
        assertEquals(set("residual:com.gone.app Android/data/com.gone.app 60"), scan(clean::startResidualScan, "residual"));
        // The test app's own cache folder is reported with its 80 bytes.
        assertEquals(set("cache:" + pkg + " Android/data/" + pkg + "/cache 80"), scan(clean::startAppCacheScan, "cache"));
        assertEquals(set("thumbnail DCIM/.thumbnails/t1.jpg 40"), scan(clean::startThumbnailScan, "thumbnail"));
        // The photo scan reports only the camera picture, not the screenshot that is also an image
        // row.
        assertEquals(set("PHOTO DCIM/Camera/p.jpg 11"), scan(clean::startPhotoScan, "PHOTO"));
        assertEquals(set("SCREENSHOT Pictures/Screenshots/s.png 12"), scan(clean::startScreenshotScan, "SCREENSHOT"));
        assertEquals(set("AUDIO Music/a.mp3 13"), scan(clean::startAudioScan, "AUDIO"));
        assertEquals(set("DOC Documents/d.pdf 14"), scan(clean::startDocScan, "DOC"));
        assertEquals(set("VIDEO Movies/v.mp4 15"), scan(clean::startVideoScan, "VIDEO"));
    }

    @Test
    public void videoWithoutAReadablePathIsReportedAtItsFolder() throws InterruptedException {
        // from Android 10 the file API may not see a row's _data; its relative path names the folder
        ContentValues row = new ContentValues();
        // No file is written for this row; the expected path joins relative_path and
        // _display_name, and 16 comes from _size.
        row.put("_size", 16);
        row.put("_display_name", "v.mp4");
        row.put("relative_path", "Movies/Trips/");
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // setUp's v.mp4 is still expected alongside it.
        assertEquals(set("VIDEO Movies/v.mp4 15", "VIDEO Movies/Trips/v.mp4 16"), scan(clean::startVideoScan, "VIDEO"));
    }

    @Test
    public void fullScanReportsEveryCategory() throws InterruptedException {
        Recorder recorder = new Recorder();
        List<String> all = Arrays.asList("ad", "apk", "log", "tmp", "residual", "cache", "thumbnail",
                "PHOTO", "SCREENSHOT", "AUDIO", "DOC", "VIDEO");
        // A single recorder receives every scan's callbacks.
        clean.startScan(recorder, true);
        await(() -> recorder.done.containsAll(all));
        List<String> kinds = new ArrayList<>();
        for (String item : recorder.items) {
            // The kind is the text before the first space or colon, so cache:pkg and residual:...
            // count as cache and residual.
            kinds.add(item.split("[ :]")[0]);
        }
        // Twelve distinct kinds and twelve items means exactly one item per kind.
        assertEquals(all.size(), new HashSet<>(kinds).size());
        assertEquals(all.size(), recorder.items.size());
    }

    @Test
    public void bigFilesOverTheThresholdAreTyped() throws Exception {
        file("Movies/long.mp4", 2000);
        file("Documents/book.pdf", 1500);
        file("Download/old.apk", 3000);
        file("backup.bin", 1200);
        // The threshold is 1000 bytes; the four new files are above it, and every setUp file is at
        // most 100 bytes.
        clean.setBigFileThresholdValue(1000);
        Set<String> found = new TreeSet<>();
        boolean[] finished = {false};
        clean.startBigFileScan(new BigFileScanCallBack() {
            public void onBigFileError(int code) { found.add("error"); }
            public void onBigFileEmitOne(BigFile f) { found.add(f.getName() + " " + f.getSize() + " " + f.getType()); }
            public void onBigFileScanFinish() { finished[0] = true; }
        });
        await(() -> finished[0]);
        // Each file is expected once, with its BigFile type constant.
        assertEquals(set("long.mp4 2000 " + BigFile.VIDEO, "book.pdf 1500 " + BigFile.PDF,
                "old.apk 3000 " + BigFile.APK, "backup.bin 1200 " + BigFile.OTHER), found);
    }

    @Test
    public void deleteCancelAndTimeout() throws Exception {
        File apk = new File(root, "Download/app.apk");
        // Deleting the Download folder is expected to fail while it still holds app.apk; the file
        // itself is removed.
        assertFalse(clean.delete(apk.getParentFile()));
        assertTrue(clean.delete(apk));
        assertFalse(apk.exists());

        // the video scan pauses 50 ms between items: cancel it after the first of 20
        for (int i = 0; i < 19; i++) {
            // These 19 rows plus setUp's v.mp4 make 20 video rows.
            media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/m" + i + ".mp4", 20, "video/mp4");
        }
        Recorder recorder = new Recorder();
        clean.startVideoScan(recorder);
        // Waits until the first video item has arrived, so the cancel hits a scan already running.
        await(() -> !recorder.items.isEmpty());
        // The screenshot scan is started just before cancel, so cancel has to stop a just-started
        // scan too.
        clean.startScreenshotScan(recorder);
        clean.cancel();
        // The sleep lets the background work wind down, and idling delivers whatever callbacks
        // were queued; neither scan may then report completion, and fewer than 20 items may
        // arrive.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recorder.done.contains("VIDEO"));
        assertFalse(recorder.done.contains("SCREENSHOT"));
        assertTrue(recorder.items.size() < 20);

        // the timeout is given in seconds
        Recorder late = new Recorder();
        // A 1 s timeout: no timeout after 500 ms of looper time, but one by 1100 ms.
        clean.timeout(1);
        clean.startAdScan(late);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(late.timedOut);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(late.timedOut);
    }
}
