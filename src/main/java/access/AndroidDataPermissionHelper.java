package access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.cloud.cleanjunksdk.task.ContextProvider;

import java.util.List;

/**
 * Access to the Android/data tree through the storage access framework: requestPermission opens
 * the system's folder picker there, handleResult keeps the tree the user granted, and app-cache
 * scans read through it where the files themselves can't be listed.
 */
public final class AndroidDataPermissionHelper {
    public static final int REQUEST_CODE = 250;
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ANDROID_DATA_ID = "primary:Android/data";

    private int requestTimes;
    private Uri grantedTree;

    public int getRequestTimes() {
        return requestTimes;
    }

    /**
     * Opens the tree picker at Android/data.
     */
    public boolean requestPermission(Activity activity, List<String> pathList) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(AUTHORITY, ANDROID_DATA_ID));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            return false;
        }
        requestTimes++;
        return true;
    }

    /**
     * Keeps the tree returned by the picker for request code 250; true when one was granted.
     */
    public boolean handleResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_CODE || data == null || data.getData() == null
                || !data.getData().toString().contains("Android%2Fdata")) {
            return false;
        }
        Uri tree = data.getData();
        Context context = ContextProvider.getContext();
        if (context != null) {
            try {
                context.getContentResolver().takePersistableUriPermission(tree,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        grantedTree = tree;
        return true;
    }

    /**
     * The granted tree: the one kept by handleResult, else one granted in an earlier run; null if
     * none.
     */
    public Uri getGrantedTree(Context context) {
        if (grantedTree == null && context != null) {
            for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
                if (permission.isReadPermission() && permission.getUri().toString().contains("Android%2Fdata")) {
                    grantedTree = permission.getUri();
                }
            }
        }
        return grantedTree;
    }
}
