/*
 * Holds a mount point, its target and a package name in public mutable fields. toString prints all
 * three in a parenthesized keyword form.
 */
package com.cloud.cleanjunksdk.cacheforone;

import java.io.File;

public final class MountEntry {

    public File mountPoint;
    public File target;
    public String packageName;

    public MountEntry(File mountPoint, File target, String packageName) {
        this.mountPoint = mountPoint;
        this.target = target;
        this.packageName = packageName;
    }

    @Override
    public final String toString() {
        return String.format("(:CMBOX_ENTRY :mount-point %s :target %s :packageName %s)", this.mountPoint, this.target, this.packageName);
    }

}
