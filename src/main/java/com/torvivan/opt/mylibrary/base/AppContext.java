package com.torvivan.opt.mylibrary.base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has no Context at hand. Kotlin callers read it both
 * as {@code AppContext.appContext} (the field) and {@code AppContext.getAppContext()}.
 */
public final class AppContext {

    public static Context appContext;

    private AppContext() {
    }

    public static void init(Application app) {
        appContext = app;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
