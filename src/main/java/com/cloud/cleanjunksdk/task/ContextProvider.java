package com.cloud.cleanjunksdk.task;

import android.content.Context;

/**
 * The context of the engine created last, for engine classes that are not handed one.
 */
public final class ContextProvider {
    public static Context getContext() {
        return JunkScanner.getContext();
    }
}
