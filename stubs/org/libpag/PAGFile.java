/*
 * Stand-in for libpag's PAGFile (org.libpag), an animation renderer with native code only for
 * phones: keeps the path of an animation file from the app's assets; renders nothing.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {

    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    /** The file at path in assets, or null when there is no such asset. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream ignored = manager.open(path)) {
            return new PAGFile(path);
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }
}
