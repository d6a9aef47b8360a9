/*
 * Finds the children of a directory whose names match the first segment of a bean's pattern,
 * optionally extending each into a sub-path. It adds up their sizes and records the last path
 * found on the bean. Child names come from PathLookup; sizes come from FileSizeCalculator for
 * directories of certain route types and from File.length otherwise. It returns true only when at
 * least one matching path exists.
 */
package com.cloud.cleanjunksdk.cacheforone;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class JunkScanner {

    public static boolean scanJunk(PathBean info, String dir) {
        List<String> list = new ArrayList<>();
        try {
            // A lookup failure is printed, and the scan goes on with whatever names were
            // collected.
            PathLookup.LookupResult entry = PathLookup.lookup(dir);
            if (entry != null) {
                PathLookup.LookupPathList pathList = (PathLookup.LookupPathList) ((PathLookup.LookupEntry) entry).getPaths();
                // When there is no path list, the entry is cleared and list stays empty, so the
                // method ends up returning false.
                if (pathList == null) {
                    ((PathLookup.LookupEntry) entry).clear();
                } else {
                    for (String item : pathList.paths) {

                        list.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pattern must be non-null here, because split runs outside any try.
        String pattern = info.getSpecialCharactor();
        // The first segment is a regex that must match a whole child name of dir.
        String[] segments = pattern.split("/");

        long junk = 0L;
        String path = "";
        if (segments.length == 1) {
            for (int i = 0; i < list.size(); i++) {
                // Pattern.matches needs the whole name to match. Example: "cache.*" matches
                // "cacheData" but not "oldcache".
                if (Pattern.matches(segments[0], list.get(i))) {

                    try {
                        File file = new File(dir + "/" + list.get(i));
                        if (file.exists()) {

                            // Folders of route types 1, 2, 5 and 6 are sized recursively; plain
                            // files and all other types use the file's own length.
                            if (file.isDirectory() && ((info.getRouteinquery_routetype() == 1) || (info.getRouteinquery_routetype() == 2) || (info.getRouteinquery_routetype() == 5) || (info.getRouteinquery_routetype() == 6))) {
                                long temp = FileSizeCalculator.computeSize(file);
                                // An empty directory with no bytes and no children adds nothing,
                                // yet the line below still records its path, so it counts as a
                                // hit. A null list() throws, is caught, and the path is not
                                // recorded.
                                if (temp != 0 || file.list().length > 0) {
                                    junk = junk + temp;
                                }
                            } else {
                                junk = junk + file.length();
                            }
                            // path keeps only the last existing match, while junk sums over every
                            // match.
                            path = dir + "/" + list.get(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (segments.length > 1) {
            // the part after the first '/' is appended to every matching entry
            int first = pattern.indexOf("/");
            int end = pattern.length();
            String rest = pattern.substring(first, end);
            for (int i = 0; i < list.size(); i++) {
                if (Pattern.matches(segments[0], list.get(i))) {

                    try {

                        File file = new File(dir + "/" + list.get(i) + rest);

                        if (file.exists()) {
                            if (file.isDirectory() && ((info.getRouteinquery_routetype() == 1) || (info.getRouteinquery_routetype() == 2) || (info.getRouteinquery_routetype() == 5) || (info.getRouteinquery_routetype() == 6))) {
                                long temp = FileSizeCalculator.computeSize(file);
                                if (temp != 0 || file.list().length > 0) {
                                    junk = junk + temp;
                                }
                            } else {
                                junk = junk + file.length();
                            }
                            path = dir + "/" + list.get(i) + rest;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Size and path are written to info only on success; otherwise info is left unchanged.
        if (!TextUtils.isEmpty(path)) {
            info.setSize(junk);
            info.setCleanPath(path);
            return true;
        } else {
            return false;
        }
    }
}
