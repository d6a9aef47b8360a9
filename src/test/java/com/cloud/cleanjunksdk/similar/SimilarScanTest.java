/*
 * Robolectric test of the similar-picture scan through JunkScannerFactory, using native graphics
 * so bitmaps are really encoded and decoded. It writes PNG grids under Pictures and registers them
 * in TestMediaStore. It then runs the scan with the default mode and expects the two pictures
 * drawn from the same seed as the only group. The larger of the two should be best, and the
 * picture from a different seed should be left out.
 */
package com.cloud.cleanjunksdk.similar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;


import com.cloud.cleanjunksdk.TestMediaStore;
import com.cloud.cleanjunksdk.task.JunkScannerFactory;
import com.cloud.cleanjunksdk.task.JunkScannerTest;
import com.cloud.cleanjunksdk.task.SimilarScanCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import config.ScanSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarScanTest {
    private Application app;

    /** An 8x8 grid of random greys (by seed), each cell cell x cell pixels, saved as PNG. */
    private String picture(String name, int seed, int cell) throws Exception {
        // The same seed gives the same grid of greys, so a.png and a_large.png differ only in cell
        // size.
        Random random = new Random(seed);
        // Eight cells of cell pixels each: cell 8 gives 64x64, cell 12 gives 96x96.
        Bitmap bitmap = Bitmap.createBitmap(8 * cell, 8 * cell, Bitmap.Config.ARGB_8888);
        for (int gy = 0; gy < 8; gy++) {
            for (int gx = 0; gx < 8; gx++) {
                int grey = random.nextInt(256);
                for (int y = 0; y < cell; y++) {
                    for (int x = 0; x < cell; x++) {
                        bitmap.setPixel(gx * cell + x, gy * cell + y, Color.rgb(grey, grey, grey));
                    }
                }
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the grey values survive exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        // _size is taken after writing, so the row passes the scan's "_size > 0" selection.
        row.put("_size", file.length());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getPath();
    }

    @Test
    public void nearIdenticalPicturesFormOneGroupWithOneBest() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The provider must be in place before picture() inserts rows.
        TestMediaStore.install();
        String small = picture("a.png", 1, 8);
        // At 96x96 (9216 pixels) against 64x64 (4096), the large copy should win as best.
        String large = picture("a_large.png", 1, 12);
        String other = picture("b.png", 2, 8);

        List<PicSimilarInfo> groups = new ArrayList<>();
        boolean[] finished = {false};
        JunkScannerFactory.create(app).startSimilarScan(new SimilarScanCallBack() {
            public void onSimilarEmitOne(PicSimilarInfo group) { groups.add(group); }
            public void onSimilarScanFinish() { finished[0] = true; }
            public void onSimilarError(int code) { }
        }, ScanSettings.DEFAULT_MODE);
        JunkScannerTest.await(() -> finished[0]);

        // b.png's different grid puts it in a group of its own, which is not reported.
        assertEquals(1, groups.size());
        List<PicInfo> group = groups.get(0).getmList();
        assertEquals(2, group.size());
        for (PicInfo info : group) {
            assertFalse(info.getPath().equals(other));
            // Exactly the large picture carries the best flag.
            assertEquals(info.getPath().equals(large), info.isBest());
            // Sizes are expected to be the file length on disk.
            assertEquals(new File(info.getPath()).length(), info.getSize());
        }
        assertTrue(group.get(0).getPath().equals(small) || group.get(1).getPath().equals(small));
    }
}
