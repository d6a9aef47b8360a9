/*
 * Reports the media store's images that are not screenshots. The filter is the inverse of
 * ScreenshotScanTask's, so the two scans split the images without overlap.
 */
package junk.video;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.cloud.cleanjunksdk.task.JunkScanCallback;
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE;

import media.MediaCategory;

/**
 * The photos of the media store, screenshots left out (ScreenshotScanTask reports those).
 */
public final class PhotoScanTask extends MediaScanTask {
    public PhotoScanTask(Context context, JunkScanCallback callback) {
        super(context, callback, MEDIA_TYPE.PHOTO, MediaCategory.PHOTO, IMAGE);
    }

    @Override
    Uri uri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    String selection() {
        // A path such as /storage/emulated/0/Pictures/Screenshots/a.png matches the pattern and is
        // left out. SQLite's LIKE ignores ASCII case, so a "screenshots" folder is left out too.
        return "_data NOT LIKE ?";
    }

    @Override
    String[] args() {
        return new String[]{ScreenshotScanTask.SCREENSHOT_PATH};
    }
}
