/*
 * Works out, for each installed package, how much its cache folders take. It reports every package
 * whose total is above zero as one CacheBean, then calls the success callback at the end. The
 * folders are found first by CacheRules under shared storage. When Android/data can't be listed
 * directly, the generic rules are also applied through the tree the permission helper has been
 * granted, and each folder is sized by walking its documents. Results reach the callback on the
 * main thread through publishProgress.
 */
package junk.video;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import access.AndroidDataPermissionHelper;

import com.cloud.cleanjunksdk.cache.CacheBean;
import com.cloud.cleanjunksdk.cacheforone.CacheRules;
import com.cloud.cleanjunksdk.cacheforone.PathBean;
import com.cloud.cleanjunksdk.task.JunkScanCallback;
import com.cloud.cleanjunksdk.tools.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the cache folders of every installed app by the rules of CacheRules. Where the system
 * hides Android/data from file access, the app folders there are read through the tree granted
 * to the permission helper.
 */
public final class AppCacheScanTask extends AsyncTask<Void, CacheBean, Boolean> {
    private final Context context;
    private final AndroidDataPermissionHelper permissionHelper;
    private final JunkScanCallback callback;

    public AppCacheScanTask(Context context, AndroidDataPermissionHelper permissionHelper, JunkScanCallback callback) {
        this.context = context;
        this.permissionHelper = permissionHelper;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File androidData = new File(root, "Android/data");
        // Android 11 and later list no other app's folder here
        DocumentFile tree = null;
        // A listing with at most one entry counts as hidden, because then only this app's own
        // folder is visible. Only then is the granted tree looked up.
        if (androidData.list() == null || androidData.list().length <= 1) {
            // With no helper or no granted tree, tree stays null and only CacheRules.scan is used.
            Uri granted = permissionHelper == null ? null : permissionHelper.getGrantedTree(context);
            tree = granted == null ? null : DocumentFile.fromTreeUri(context, granted);
        }
        PackageManager pm = context.getPackageManager();
        for (PackageInfo info : Utils.getInstalledAppsPkgInfo(context)) {
            // Cancellation is checked once per package, so a cancelled scan stops before starting
            // the next app.
            if (isCancelled()) {
                return false;
            }
            String packageName = info.packageName;
            List<PathBean> found = CacheRules.scan(root, packageName);
            // The tree is read only for packages whose folder File can't see, so a folder found
            // directly is not counted again.
            if (tree != null && !new File(androidData, packageName).isDirectory()) {
                found.addAll(scanTree(tree, root, packageName));
            }
            long size = 0;
            for (PathBean bean : found) {
                size += bean.getSize();
            }
            // Apps whose found folders add up to zero bytes are left out of the results.
            if (size > 0) {
                // The package name stands in for the label when the package info carries no
                // application info.
                String appName = info.applicationInfo == null ? packageName : info.applicationInfo.loadLabel(pm).toString();
                publishProgress(new CacheBean(packageName, appName, size, found));
            }
        }
        return !isCancelled();
    }

    /**
     * Each generic rule's third entry names a subfolder of the app's Android/data folder. Its
     * fourth and fifth entries go to CacheRules.found, with the fifth parsed as a boolean.
     */
    private List<PathBean> scanTree(DocumentFile tree, String root, String packageName) {
        List<PathBean> found = new ArrayList<>();
        DocumentFile app = tree.findFile(packageName);
        if (app == null) {
            return found;
        }
        for (String[] rule : CacheRules.genericRules()) {
            DocumentFile folder = app.findFile(rule[2]);
            long size = folder == null ? 0 : sizeOf(folder);
            if (size > 0) {
                // The path is built as File would see it. With root /storage/emulated/0, package
                // com.example.app and subfolder cache, it gives
                // /storage/emulated/0/Android/data/com.example.app/cache.
                String path = root + "/Android/data/" + packageName + "/" + rule[2];
                found.add(CacheRules.found(rule[3], path, size, Boolean.parseBoolean(rule[4])));
            }
        }
        return found;
    }

    /**
     * Sums file lengths recursively, so an empty folder sizes to 0 and is then skipped by
     * scanTree.
     */
    private long sizeOf(DocumentFile file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (DocumentFile child : file.listFiles()) {
            size += sizeOf(child);
        }
        return size;
    }

    @Override
    protected void onProgressUpdate(CacheBean... values) {
        if (callback != null) {
            callback.onCacheJunkEmitOne(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // Success is reported only when the loop ran to the end without cancellation.
        if (callback != null && done) {
            callback.onCacheJunkSucceed();
        }
    }
}
