/*
 * Runs on a background thread: it queries the media store for image paths with a positive size,
 * newest first, hashes each readable picture and puts it into the first group that has any member
 * within maxDistance bits. Once the cursor is done, each group of two or more is published and
 * reaches the callback's onSimilarEmitOne on the main thread. onSimilarScanFinish follows, or
 * onSimilarError(MEDIA_STORE_UNREADABLE) when doInBackground returned false.
 * SimilarScanStatus.scanNow holds the path being read. release() stops the loops and drops the
 * callback.
 */
package similarscan;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.cloud.cleanjunksdk.similar.PicInfo;
import com.cloud.cleanjunksdk.similar.PicSimilarInfo;
import com.cloud.cleanjunksdk.similar.SimilarScanStatus;
import com.cloud.cleanjunksdk.task.ContextProvider;
import com.cloud.cleanjunksdk.task.SimilarScanCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import config.ScanSettings;

/**
 * Groups the media store's pictures that look alike. Each picture is shrunk to 9x8 grey pixels;
 * its 64-bit difference hash says, per pixel, whether it is brighter than its right neighbour.
 * Pictures whose hashes differ in at most maxDistance bits share a group; the picture with the
 * most pixels (then the biggest file) is the group's best.
 */
public final class SimilarScanTask extends AsyncTask<Void, PicSimilarInfo, Boolean> {
    /** Error code when the media store can't be read. */
    public static final int MEDIA_STORE_UNREADABLE = 13;
    /**
     * Ten of the hash's 64 bits.
     */
    static final int DEFAULT_DISTANCE = 10;

    private volatile SimilarScanCallBack callback;
    private volatile boolean released;
    private final int maxDistance;

    /**
     * mode: the most hash bits (of 64) two similar pictures may differ in;
     * ScanSettings.DEFAULT_MODE (or any value below 1) takes the default of 10.
     */
    public SimilarScanTask(SimilarScanCallBack callback, int mode) {
        this.callback = callback;
        this.maxDistance = mode <= ScanSettings.DEFAULT_MODE ? DEFAULT_DISTANCE : mode;
    }

    public void release() {
        released = true;
        callback = null;
    }

    /**
     * Pairs the reported PicInfo with its hash and its full-size pixel count, which toInfo uses to
     * pick the best.
     */
    private static final class Picture {
        final PicInfo info;
        final long hash;
        final long pixels;

        Picture(PicInfo info, long hash, long pixels) {
            this.info = info;
            this.hash = hash;
            this.pixels = pixels;
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Context context = ContextProvider.getContext();
        if (context == null) {
            return false;
        }
        Cursor cursor;
        try {
            // Only _data is read; the selection drops zero-size rows, and the newest-first order
            // decides which group a picture joins and which member comes first. Any exception
            // here, such as a refused permission, ends the task with false.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_data"}, "_size > 0", null, "date_added DESC");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (cursor == null) {
            // no media store answering: no pictures
            return true;
        }
        List<List<Picture>> groups = new ArrayList<>();
        try {
            // A release or cancel ends reading early; the publishing loop below then returns false
            // at its first group.
            while (cursor.moveToNext() && !released && !isCancelled()) {
                String path = cursor.getString(0);
                Picture picture = path == null ? null : read(path);
                if (picture != null) {
                    addToGroup(groups, picture);
                }
            }
        } finally {
            // The finally closes the cursor even if decoding a picture throws.
            cursor.close();
        }
        for (List<Picture> group : groups) {
            if (released || isCancelled()) {
                return false;
            }
            // Singleton groups matched nothing and are not reported.
            if (group.size() > 1) {
                publishProgress(toInfo(group));
            }
        }
        return true;
    }

    private Picture read(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        // Set before decoding so it names the file currently being worked on.
        SimilarScanStatus.scanNow = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions; a file BitmapFactory can't parse leaves them
        // non-positive and is skipped.
        options.inJustDecodeBounds = true;
        decode(file, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Widened to long before multiplying so very large dimensions can't overflow int.
        long pixels = (long) options.outWidth * options.outHeight;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving still leaves both sides at least 64
        // pixels. For 4000x3000 it stops at 32, giving 125x93, since 64 would give 62x46; outWidth
        // and outHeight still hold the full size here.
        while (options.outWidth / (options.inSampleSize * 2) >= 64 && options.outHeight / (options.inSampleSize * 2) >= 64) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) {
            return null;
        }
        // Nine columns give each of the 8 rows 8 left-to-right comparisons, 64 in all.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 9, 8, true);
        long hash = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                // Bits are shifted in row by row, left to right, so the comparison at (0,0) ends
                // in bit 63 and the one at (7,7) in bit 0.
                hash = (hash << 1) | (grey(small.getPixel(x, y)) > grey(small.getPixel(x + 1, y)) ? 1 : 0);
            }
        }
        // Guards against recycling the same bitmap twice when the scaled result is the source
        // itself.
        if (small != bitmap) {
            small.recycle();
        }
        bitmap.recycle();
        // The reported size is the file's length on disk, not the media store's _size.
        return new Picture(new PicInfo(path, file.length()), hash, pixels);
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) {
        // try-with-resources closes the stream; an IOException yields null, which both callers
        // treat as undecodable.
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Integer luma with weights 299/587/114 per thousand, ignoring alpha; pure red 0xFFFF0000
     * gives 255*299/1000 = 76.
     */
    private static int grey(int color) {
        return (((color >> 16) & 0xFF) * 299 + ((color >> 8) & 0xFF) * 587 + (color & 0xFF) * 114) / 1000;
    }

    /**
     * Greedy single pass: the picture joins the first group where any member is close enough, and
     * groups are never merged, so results depend on query order. A hash 12 bits from one member
     * but 6 from another still joins with the default 10.
     */
    private void addToGroup(List<List<Picture>> groups, Picture picture) {
        for (List<Picture> group : groups) {
            for (Picture member : group) {
                if (Long.bitCount(member.hash ^ picture.hash) <= maxDistance) {
                    group.add(picture);
                    return;
                }
            }
        }
        List<Picture> group = new ArrayList<>();
        group.add(picture);
        groups.add(group);
    }

    private static PicSimilarInfo toInfo(List<Picture> group) {
        // Starts from the first member, and strict comparisons keep the earlier picture on a full
        // tie, so exactly one PicInfo per group is marked best.
        Picture best = group.get(0);
        for (Picture picture : group) {
            if (picture.pixels > best.pixels || (picture.pixels == best.pixels && picture.info.getSize() > best.info.getSize())) {
                best = picture;
            }
        }
        // Marks the PicInfo object that is then placed in the reported list.
        best.info.setBest(true);
        List<PicInfo> list = new ArrayList<>();
        for (Picture picture : group) {
            list.add(picture.info);
        }
        return new PicSimilarInfo(list);
    }

    @Override
    protected void onProgressUpdate(PicSimilarInfo... values) {
        SimilarScanCallBack cb = callback;
        if (cb != null) {
            cb.onSimilarEmitOne(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean read) {
        SimilarScanCallBack cb = callback;
        if (cb == null) {
            return;
        }
        if (read) {
            cb.onSimilarScanFinish();
        } else {
            cb.onSimilarError(MEDIA_STORE_UNREADABLE);
        }
    }
}
