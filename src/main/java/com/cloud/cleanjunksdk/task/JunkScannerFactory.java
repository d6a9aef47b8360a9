package com.cloud.cleanjunksdk.task;

import android.content.Context;

import com.cloud.cleanjunksdk.tools.Region;

/**
 * The public way to create the engine; JunkScanner's constructors are package-private.
 */
public final class JunkScannerFactory {
    public static Clean create(Context context) {
        return new JunkScanner(context.getApplicationContext(), new Region());
    }
}
