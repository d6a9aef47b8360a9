/*
 * Builds the list of storage root paths. The primary external storage directory always comes
 * first. If ContextProvider has a context, other mounted volumes are added, with no path added
 * twice. From Android 11 (R) the volumes come from StorageManager; before that, each root is cut
 * out of the app's own external files folders.
 */
package com.cloud.cleanjunksdk.cache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.cloud.cleanjunksdk.task.ContextProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * The mounted shared-storage volumes, the primary one first.
 */
public final class StorageList {

    public ArrayList<String> getStoragePaths() {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        Context context = ContextProvider.getContext();
        if (context == null) {
            return paths;
        }
        // StorageVolume.getDirectory exists only from API 30, hence the split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            for (StorageVolume volume : manager.getStorageVolumes()) {
                File dir = volume.getDirectory();
                // Volumes not in MEDIA_MOUNTED state, or without a directory, are skipped.
                if (dir != null && Environment.MEDIA_MOUNTED.equals(volume.getState()) && !paths.contains(dir.getAbsolutePath())) {
                    paths.add(dir.getAbsolutePath());
                }
            }
        } else {
            // App folders look like <volume>/Android/data/<package>/files
            for (File dir : context.getExternalFilesDirs(null)) {
                if (dir != null) {
                    String path = dir.getAbsolutePath();
                    // For example, "/storage/sdcard1/Android/data/pkg/files" cuts to
                    // "/storage/sdcard1". An index of -1 (segment missing) or 0 fails end > 0 and
                    // is skipped.
                    int end = path.indexOf("/Android/data/");
                    if (end > 0 && !paths.contains(path.substring(0, end))) {
                        paths.add(path.substring(0, end));
                    }
                }
            }
        }
        return paths;
    }
}
