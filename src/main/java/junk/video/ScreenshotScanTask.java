/*
 * Reports the media store's images whose path runs through a Screenshots folder, under
 * MEDIA_TYPE.SCREENSHOT.
 */
package junk.video;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.cloud.cleanjunksdk.task.JunkScanCallback;
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE;

import media.MediaCategory;

/**
 * The pictures of the media store that lie in a Screenshots folder.
 */
public final class ScreenshotScanTask extends MediaScanTask {
    /**
     * A LIKE pattern. Each % matches any run of characters, so any folder level named Screenshots
     * qualifies.
     */
    static final String SCREENSHOT_PATH = "%/Screenshots/%";

    public ScreenshotScanTask(Context context, JunkScanCallback callback) {
        super(context, callback, MEDIA_TYPE.SCREENSHOT, MediaCategory.SCREENSHOT, IMAGE);
    }

    @Override
    Uri uri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    String selection() {
        // PhotoScanTask uses NOT LIKE with the same pattern, so each image lands in exactly one of
        // the two scans.
        return "_data LIKE ?";
    }

    @Override
    String[] args() {
        return new String[]{SCREENSHOT_PATH};
    }
}
