/*
 * Stand-in for XXPermissions' Permission constants (com.hjq.permissions): the permission names
 * the app asks for.
 */
package com.hjq.permissions;

public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String PACKAGE_USAGE_STATS = "android.permission.PACKAGE_USAGE_STATS";
    public static final String BIND_NOTIFICATION_LISTENER_SERVICE =
            "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";

    private Permission() {
    }
}
