package access;

import android.content.Context;
import android.os.Environment;

import callback.ScanPrepareCallback;

import com.cloud.cleanjunksdk.tools.Region;

import java.io.File;

/**
 * Checks, before a scan starts, that shared storage can be read, and answers on the caller's
 * thread.
 */
public final class ScanPreparer {
    /** Error code when shared storage is missing or unreadable. */
    public static final int STORAGE_UNREADABLE = 11;

    private final Context context;

    public ScanPreparer(Context context, Region region) {
        this.context = context;
    }

    public void prepare(ScanPrepareCallback callback) {
        File root = Environment.getExternalStorageDirectory();
        if (context == null || root == null || !root.canRead()) {
            callback.onPrepareError(STORAGE_UNREADABLE);
            return;
        }
        callback.onPrepared();
    }
}
