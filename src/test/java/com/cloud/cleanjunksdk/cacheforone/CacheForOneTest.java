/*
 * Robolectric tests for the per-app cache scan. One test calls JunkScanner.scanJunk and
 * PathHashes.buildMd5Map directly on a made-up folder tree. The other starts JunkScannerFactory's
 * cache-for-one scan for a single package and checks the folders it reports. Files are zero-filled
 * to the given length, so every size asserted here is a byte count.
 */
package com.cloud.cleanjunksdk.cacheforone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.os.Environment;


import com.cloud.cleanjunksdk.task.CacheSpecificCallback;
import com.cloud.cleanjunksdk.task.JunkScannerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheForOneTest {

    private static void file(File dir, String name, int size) throws IOException {
        File f = new File(dir, name);
        // Parent folders are created first so names with subfolders such as cache/sub/b.bin work.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }

    private static PathBean rule(String pattern) {
        PathBean bean = new PathBean();
        // The pattern is set as the bean's special-character rule with route type 1.
        bean.setSpecialCharactor(pattern);
        bean.setRouteinquery_routetype(1);
        return bean;
    }

    @Test
    public void scanJunkAndMd5MapReadTheFolder() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "app");
        file(dir, "cache/a.bin", 10);
        file(dir, "cache/sub/b.bin", 20);
        file(dir, "cache1/c.bin", 5);
        file(dir, "image2/x/d.bin", 7);

        PathBean cache = rule("cache");
        // cache matches only the folder cache, not cache1: 10 + 20 from both levels makes 30, and
        // cache1's 5 bytes stay out.
        assertTrue(JunkScanner.scanJunk(cache, dir.getPath()));
        assertEquals(dir.getPath() + "/cache", cache.getCleanPath());
        assertEquals(30, cache.getSize());

        // A pattern with a digit class and a subfolder resolves to image2/x, holding the 7-byte
        // file.
        PathBean nested = rule("image\\d/x");
        assertTrue(JunkScanner.scanJunk(nested, dir.getPath()));
        assertEquals(dir.getPath() + "/image2/x", nested.getCleanPath());
        assertEquals(7, nested.getSize());
        // No folder matches logs, so the scan returns false.
        assertFalse(JunkScanner.scanJunk(rule("logs"), dir.getPath()));

        // The three top-level folders cache, cache1 and image2 are expected to give three entries,
        // keyed by the hex MD5 of the folder name and valued with its full path.
        HashMap<String, String> map = PathHashes.buildMd5Map(dir.getPath());
        assertEquals(3, map.size());
        byte[] md5 = MessageDigest.getInstance("MD5").digest("cache1".getBytes(StandardCharsets.UTF_8));
        // %032x pads to 32 digits, so a digest with leading zero bytes still forms a full-length
        // key.
        assertEquals(dir.getPath() + "/cache1", map.get(String.format("%032x", new BigInteger(1, md5))));
    }

    @Test
    public void cacheForOneScanReportsTheAppsCacheFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Read permission is granted so the scan can read shared storage.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        file(root, "Android/data/com.whatsapp/cache/x", 40);
        file(root, "WhatsApp/Media/.Statuses/s.jpg", 25);
        // com.other is not in the requested list, so its 90 bytes must not appear.
        file(root, "Android/data/com.other/cache/y", 90);
        List<String> found = new ArrayList<>();
        boolean[] finished = {false};
        JunkScannerFactory.create(app).startCacheForOneScan(new ArrayList<>(Collections.singletonList("com.whatsapp")),
                new CacheSpecificCallback() {
                    public void onCacheSpecificEmitOne(String keyword, PathBean bean) {
                        // Each hit is flattened to relative path, size and deep flag so one string
                        // comparison checks all three.
                        found.add(bean.getCleanPath().replace(root.getPath() + "/", "") + " " + bean.getSize() + " " + bean.isDeep());
                    }

                    public void onCacheSpecificFinish() {
                        finished[0] = true;
                    }
                });
        // Waits on the main looper until onCacheSpecificFinish has run.
        com.cloud.cleanjunksdk.task.JunkScannerTest.await(() -> finished[0]);
        // Sorting makes the check independent of emission order.
        Collections.sort(found);
        // The app's Android/data cache is expected as not deep and the WhatsApp statuses folder as
        // deep.
        assertEquals("[Android/data/com.whatsapp/cache 40 false, WhatsApp/Media/.Statuses 25 true]", found.toString());
    }
}
