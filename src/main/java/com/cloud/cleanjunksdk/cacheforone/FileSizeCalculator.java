/*
 * Sums the byte lengths of the files under a directory, recursing into subdirectories and skipping
 * entries that resolve through a symbolic link.
 */
package com.cloud.cleanjunksdk.cacheforone;

import java.io.File;
import java.io.IOException;

public final class FileSizeCalculator {


    public static long computeSize(File file) {
        return recurseComputeSize(file);
    }

    private static long recurseComputeSize(File file) {
        long size = 0L;
        // listFiles gives null for a plain file or an unreadable directory, so computeSize on a
        // plain file returns 0, not its length.
        File[] files = file.listFiles();
        if (files == null) {
            return 0L;
        } else {
            for (File item : files) {
                try {
                    // symbolic links are not followed
                    if (!isSymlink(item)) {
                        size += item != null && item.exists() ? (item != null && item.isDirectory() ? recurseComputeSize(item) : item.length()) : 0L;
                        // If the running total turns negative, the loop stops and that value is
                        // returned as is.
                        if (size < 0L) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    // An IOException from resolving canonical paths is printed, and that item is
                    // left out of the total.
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    private static boolean isSymlink(File item) throws IOException {
        if (item == null) {
            throw new NullPointerException("File must not be null");
        } else {
            File canon;
            if (item.getParent() == null) {
                canon = item;
            } else {
                // The parent is resolved first, so only the item's own name is tested. Example:
                // /a/link pointing to /b resolves to /b, which differs from /a/link, so it counts
                // as a link.
                File canonDir = item.getParentFile().getCanonicalFile();
                canon = new File(canonDir, item.getName());
            }
            return !canon.getCanonicalFile().equals(canon.getAbsoluteFile());
        }
    }
}
