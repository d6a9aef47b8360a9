/*
 * Walks shared storage through FileCollector on a background thread. Each file larger than the
 * threshold is posted as a BigFile to the callback on the main thread, followed by a finish or an
 * error. Progress also goes into the static BigFileScanStatus fields: the folder being walked and
 * the running byte sum. release() stops the walk and any further callbacks.
 */
package bigfilescan;

import android.os.AsyncTask;
import android.os.Environment;

import com.cloud.cleanjunksdk.bigfile.BigFile;
import com.cloud.cleanjunksdk.bigfile.BigFileScanStatus;
import com.cloud.cleanjunksdk.task.BigFileScanCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import files.FileCollector;

/**
 * Walks shared storage for files larger than the threshold and reports each, typed by its
 * extension.
 */
public final class BigFileScanTask extends AsyncTask<Void, BigFile, Boolean> {
    /** Error code when shared storage can't be listed. */
    public static final int STORAGE_UNREADABLE = 11;

    /**
     * Maps a lower-case extension to a BigFile type. The static block fills it once, and no
     * extension is put twice.
     */
    static final HashMap<String, Integer> TYPES = new HashMap<>();

    static {
        put(BigFile.IMAGE, "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif");
        put(BigFile.VIDEO, "mp4", "mkv", "avi", "mov", "3gp", "webm", "flv", "wmv", "m4v", "ts");
        put(BigFile.AUDIO, "mp3", "m4a", "aac", "wav", "flac", "ogg", "amr", "opus");
        put(BigFile.PDF, "pdf");
        put(BigFile.WORD, "doc", "docx");
        put(BigFile.PSD, "psd");
        put(BigFile.APK, "apk");
    }

    private static void put(int type, String... extensions) {
        for (String extension : extensions) {
            TYPES.put(extension, type);
        }
    }

    private volatile BigFileScanCallBack callback;
    private volatile boolean released;
    /**
     * In bytes, and a file must be strictly larger to count. It starts at 0, so without
     * setThreshold every non-empty file is reported.
     */
    private long threshold;

    public BigFileScanTask(BigFileScanCallBack callback) {
        this.callback = callback;
    }

    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    public void release() {
        released = true;
        callback = null;
    }

    /**
     * Takes the text after the last dot and lower-cases it with Locale.ROOT, so "PHOTO.JPG" maps
     * to IMAGE just like "photo.jpg". A name with no dot, an unknown extension such as
     * "notes.txt", or a name ending in a dot (which looks up "") all give OTHER.
     */
    static int typeOf(String name) {
        int dot = name.lastIndexOf('.');
        Integer type = dot < 0 ? null : TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? BigFile.OTHER : type;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File root = Environment.getExternalStorageDirectory();
        // list() is null when the root can't be listed; returning false makes onPostExecute report
        // STORAGE_UNREADABLE.
        if (root.list() == null) {
            return false;
        }
        FileCollector.walk(root, new FileCollector.Visitor() {
            @Override
            public boolean keepGoing() {
                return !released && !isCancelled();
            }

            @Override
            public boolean visit(File file) {
                // Folders return true so the walk goes into them; files return false.
                if (file.isDirectory()) {
                    BigFileScanStatus.nowAddress = file.getPath();
                    return true;
                }
                long size = file.length();
                if (size > threshold) {
                    // This task only adds to the static sum and never resets it.
                    BigFileScanStatus.storagebigfileSum += size;
                    publishProgress(new BigFile(file.getName(), file.getPath(), size, typeOf(file.getName())));
                }
                return false;
            }
        });
        return true;
    }

    @Override
    protected void onProgressUpdate(BigFile... values) {
        // The volatile field is read once, so a release() between the null check and the call
        // can't leave a null to call on.
        BigFileScanCallBack cb = callback;
        if (cb != null) {
            cb.onBigFileEmitOne(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean readable) {
        BigFileScanCallBack cb = callback;
        // After release there is neither a finish nor an error callback.
        if (cb == null || released) {
            return;
        }
        if (readable) {
            cb.onBigFileScanFinish();
        } else {
            cb.onBigFileError(STORAGE_UNREADABLE);
        }
    }
}
