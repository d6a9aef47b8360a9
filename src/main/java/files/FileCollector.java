package files;

import com.cleanmaster.junk.bean.FilePathInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Walks folders of the device's storage. Symbolic links are not followed.
 */
public final class FileCollector {

    /**
     * Says, for each file and folder met, whether to go on.
     */
    public interface Visitor {
        /** False stops the whole walk (a cancelled scan). */
        boolean keepGoing();

        /** Called for every file and folder; for a folder, true walks into it. */
        boolean visit(File file);
    }

    /**
     * Adds every file under the roots to files and every folder to folders, leaving out names
     * in skipNames; with recursive false only the roots' own children are listed.
     */
    public static void collect(ArrayList<FilePathInfo> files, ArrayList<FilePathInfo> folders, ArrayList<String> roots,
                               HashMap<String, Integer> skipNames, boolean recursive) {
        for (String root : roots) {
            collect(files, folders, new File(root), skipNames, recursive);
        }
    }

    private static void collect(ArrayList<FilePathInfo> files, ArrayList<FilePathInfo> folders, File dir,
                                HashMap<String, Integer> skipNames, boolean recursive) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (skipNames != null && skipNames.containsKey(child.getName())) {
                continue;
            }
            if (child.isDirectory()) {
                folders.add(new FilePathInfo(child.getPath()));
                if (recursive && !isLink(child)) {
                    collect(files, folders, child, skipNames, true);
                }
            } else {
                files.add(new FilePathInfo(child.getPath()));
            }
        }
    }

    public static void walk(File dir, Visitor visitor) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (!visitor.keepGoing()) {
                return;
            }
            if (visitor.visit(child) && child.isDirectory() && !isLink(child)) {
                walk(child, visitor);
            }
        }
    }

    private static boolean isLink(File file) {
        try {
            File canon = new File(file.getParentFile().getCanonicalFile(), file.getName());
            return !canon.getCanonicalFile().equals(canon.getAbsoluteFile());
        } catch (IOException e) {
            return true;
        }
    }
}
