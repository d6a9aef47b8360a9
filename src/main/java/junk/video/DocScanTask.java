/*
 * Reports the media store's documents whose MIME type is one of DOC_TYPES, using the Files table
 * and MediaScanTask's common query.
 */
package junk.video;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.cloud.cleanjunksdk.task.JunkScanCallback;
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE;

import media.MediaCategory;

/**
 * The documents of the media store, by MIME type.
 */
public final class DocScanTask extends MediaScanTask {
    /**
     * The order here must match the placeholders that selection() builds, because args() hands
     * this same array to the query.
     */
    static final String[] DOC_TYPES = {
            "application/pdf", "text/plain", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"};

    public DocScanTask(Context context, JunkScanCallback callback) {
        super(context, callback, MEDIA_TYPE.DOC, MediaCategory.DOC, DOCUMENT);
    }

    @Override
    Uri uri() {
        // The Files table covers every indexed file, not just media, which is where documents are
        // listed.
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    String selection() {
        // The loop starts at 1 because the first placeholder is already in the builder. With the
        // eight types it gives "mime_type IN (?,?,?,?,?,?,?,?)".
        StringBuilder in = new StringBuilder("mime_type IN (?");
        for (int i = 1; i < DOC_TYPES.length; i++) {
            in.append(",?");
        }
        return in.append(')').toString();
    }

    @Override
    String[] args() {
        return DOC_TYPES;
    }
}
