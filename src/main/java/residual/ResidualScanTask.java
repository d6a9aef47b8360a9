/*
 * Runs on a background thread and looks under shared storage for folders whose owning package is
 * not installed. It checks the fixed folders in RULES first, then each dotted subfolder of the
 * APP_FOLDERS directories under its own name. Each hit with a non-zero size is published and
 * reaches the callback's onResidualEmitOne on the main thread. onResidualJunkSucceed follows only
 * when the scan ran to the end. release() and cancellation are checked between folders, and
 * release also drops the callback so no later item or end call is delivered.
 */
package residual;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;

import com.cloud.cleanjunksdk.cacheforone.FileSizeCalculator;
import com.cloud.cleanjunksdk.residual.ResidualBean;
import com.cloud.cleanjunksdk.task.ContextProvider;
import com.cloud.cleanjunksdk.task.JunkScanCallback;

import java.io.File;

/**
 * Finds folders left on shared storage by apps that are no longer installed: the folders an app
 * is known to make (RULES) and the app folders under Android/data and Android/obb.
 */
public final class ResidualScanTask extends AsyncTask<Void, ResidualBean, Boolean> {

    /** folder under shared storage | package that makes it | app name */
    static final String[][] RULES = {
            {"WhatsApp", "com.whatsapp", "WhatsApp"},
            {"Telegram", "org.telegram.messenger", "Telegram"},
            {"tencent/MicroMsg", "com.tencent.mm", "WeChat"},
            {"tencent/QQfile_recv", "com.tencent.mobileqq", "QQ"},
            {"Viber", "com.viber.voip", "Viber"},
            {"UCDownloads", "com.UCMobile.intl", "UC Browser"},
            {"Snapchat", "com.snapchat.android", "Snapchat"},
            {"Instagram", "com.instagram.android", "Instagram"},
    };
    static final String[] APP_FOLDERS = {"Android/data", "Android/obb", "Android/media"};

    /**
     * Both fields are volatile so a release() on one thread is seen by the background loop and by
     * the main-thread callbacks.
     */
    private volatile JunkScanCallback callback;
    private volatile boolean released;

    public ResidualScanTask(JunkScanCallback callback) {
        this.callback = callback;
    }

    public void release() {
        released = true;
        callback = null;
    }

    /**
     * The loops check this before each folder, so a stop takes effect between size walks, never
     * inside one.
     */
    private boolean stopped() {
        return released || isCancelled();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Context context = ContextProvider.getContext();
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        File root = Environment.getExternalStorageDirectory();
        for (String[] rule : RULES) {
            if (stopped()) {
                return false;
            }
            report(pm, new File(root, rule[0]), rule[1], rule[2]);
        }
        for (String folder : APP_FOLDERS) {
            File[] apps = new File(root, folder).listFiles();
            if (apps == null) {
                continue;
            }
            for (File app : apps) {
                if (stopped()) {
                    return false;
                }
                // app folders are named after their package
                if (app.isDirectory() && app.getName().contains(".")) {
                    // The folder name serves as both the package to look up and the reported
                    // description, e.g. Android/data/com.gone.app is reported as com.gone.app.
                    report(pm, app, app.getName(), app.getName());
                }
            }
        }
        // A stop after the last folder still returns false, so onPostExecute skips the success
        // call.
        return !stopped();
    }

    private void report(PackageManager pm, File folder, String packageName, String desc) {
        // Missing folders and folders of installed packages are dropped before the costly size
        // walk.
        if (!folder.isDirectory() || isInstalled(pm, packageName)) {
            return;
        }
        long size = FileSizeCalculator.computeSize(folder);
        // Folders whose contents add up to 0 bytes are not reported.
        if (size > 0) {
            publishProgress(new ResidualBean(desc, folder.getPath(), size));
        }
    }

    private static boolean isInstalled(PackageManager pm, String packageName) {
        try {
            // Flags 0 is enough because only existence matters; NameNotFoundException is the
            // not-installed answer.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(ResidualBean... values) {
        // Copying to a local keeps a release() between the null check and the call from nulling it
        // underneath.
        JunkScanCallback cb = callback;
        if (cb != null) {
            cb.onResidualEmitOne(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        JunkScanCallback cb = callback;
        // done is false with no context or after a stop, and then no completion is reported.
        if (cb != null && done) {
            cb.onResidualJunkSucceed();
        }
    }
}
