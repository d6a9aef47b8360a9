package com.cleanmaster.util.path;

import java.io.File;
import java.util.List;

public final class PathOperFunc {

    /**
     * Sums what lies under the paths: out[0] bytes, out[1] files, out[2] folders (the paths
     * themselves not counted).
     */
    public static void computeSizes(List<String> paths, long[] out) {
        for (String path : paths) {
            add(new File(path), out);
        }
    }

    private static void add(File file, long[] out) {
        if (file.isFile()) {
            out[0] += file.length();
            out[1]++;
            return;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                out[2]++;
            }
            add(child, out);
        }
    }
}
