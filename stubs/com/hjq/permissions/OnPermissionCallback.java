/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): told which of the
 * requested permissions are granted once the user has answered; not called when none is.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);
}
