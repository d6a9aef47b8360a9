/*
 * Maps the MD5 hex of each child name of a directory, as reported by PathLookup, to that child's
 * full path.
 */
package com.cloud.cleanjunksdk.cacheforone;

import java.security.MessageDigest;
import java.util.HashMap;

public final class PathHashes {

    public static HashMap<String, String> buildMd5Map(String directory) {
        MessageDigest digest = null;
        try {
            // If MD5 is unavailable, the exception is swallowed and digest stays null; it is then
            // passed on to Md5Util unchanged.
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception ignored) {
        }

        HashMap<String, String> md5Map = new HashMap<>();
        try {
            PathLookup.LookupResult entry = PathLookup.lookup(directory);
            if (entry != null) {
                PathLookup.LookupPathList pathList = (PathLookup.LookupPathList) ((PathLookup.LookupEntry) entry).getPaths();
                // When there is no path list, the entry is cleared and an empty map is returned.
                if (pathList == null) {
                    ((PathLookup.LookupEntry) entry).clear();
                    return md5Map;
                } else {
                    for (int index = 0; index < pathList.paths.length; index++) {
                        // Only the child's name is hashed, and the value is the joined path. A
                        // repeated key keeps the last path put.
                        md5Map.put(Md5Util.md5Hex(digest, pathList.paths[index]), directory + "/" + pathList.paths[index]);
                    }
                }
            }
            return md5Map;
        } catch (Exception e) {
            // A failure partway through returns the entries added so far.
            e.printStackTrace();
            return md5Map;
        }
    }
}
