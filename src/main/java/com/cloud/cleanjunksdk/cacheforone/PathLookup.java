package com.cloud.cleanjunksdk.cacheforone;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Lists the child names of a folder.
 */
public final class PathLookup {

    public interface LookupResult {
    }

    public interface LookupPaths {
        Iterator<String> iterator();
    }

    /** The child names of one folder. */
    public static final class LookupPathList implements LookupPaths {
        public String[] paths;

        LookupPathList(String[] paths) {
            this.paths = paths;
        }

        @Override
        public Iterator<String> iterator() {
            return Arrays.asList(paths).iterator();
        }
    }

    /** A looked-up folder; getPaths is null when the folder could not be listed. */
    public static final class LookupEntry implements LookupResult {
        private LookupPathList paths;

        LookupEntry(LookupPathList paths) {
            this.paths = paths;
        }

        public LookupPaths getPaths() {
            return paths;
        }

        public void clear() {
            paths = null;
        }
    }

    /**
     * Null when directory is not a folder.
     */
    public static LookupResult lookup(String directory) {
        File dir = new File(directory);
        if (!dir.isDirectory()) {
            return null;
        }
        String[] names = dir.list();
        return new LookupEntry(names == null ? null : new LookupPathList(names));
    }
}
