/*
 * Keeps one process-wide list of installed packages, which scan() refreshes from
 * Utils.getInstalledAppsPkgInfo when ContextProvider has a context. Without a context, scan()
 * returns the last list kept, which starts empty.
 */
package appscan;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.cloud.cleanjunksdk.task.ContextProvider;
import com.cloud.cleanjunksdk.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed apps; scan() refreshes the list.
 */
public final class AppScanner {
    private static final AppScanner INSTANCE = new AppScanner();
    /**
     * Volatile so that a list swapped in by scan() on one thread is seen by readers on other
     * threads; the list is replaced, not edited.
     */
    private volatile List<PackageInfo> packages = new ArrayList<>();

    public static AppScanner getInstance() {
        return INSTANCE;
    }

    public List<PackageInfo> scan() {
        Context context = ContextProvider.getContext();
        if (context != null) {
            packages = Utils.getInstalledAppsPkgInfo(context);
        }
        return packages;
    }
}
