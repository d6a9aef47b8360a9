/*
 * Reports every audio file the media store lists, under MEDIA_TYPE.AUDIO, through MediaScanTask.
 */
package junk.video;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.cloud.cleanjunksdk.task.JunkScanCallback;
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE;

import media.MediaCategory;

/**
 * The audio files of the media store.
 */
public final class AudioScanTask extends MediaScanTask {
    public AudioScanTask(Context context, JunkScanCallback callback) {
        super(context, callback, MEDIA_TYPE.AUDIO, MediaCategory.AUDIO, AUDIO);
    }

    @Override
    Uri uri() {
        return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    String selection() {
        // Matches every row. It keeps the base query's "_size > 0 AND " prefix valid SQL, and no
        // placeholders means args() gives null.
        return "1 = 1";
    }

    @Override
    String[] args() {
        return null;
    }
}
