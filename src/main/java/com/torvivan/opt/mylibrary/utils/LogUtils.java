package com.torvivan.opt.mylibrary.utils;

import android.util.Log;

/**
 * Debug log under one global tag (set at start through getConfig().setGlobalTag).
 */
public final class LogUtils {

    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /** Logs the contents joined by spaces; null prints as "null". */
    public static void d(Object... contents) {
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (Object content : contents) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(content);
            }
        }
        Log.d(CONFIG.getGlobalTag(), sb.toString());
    }

    public static final class Config {
        private String globalTag = "LogUtils";

        public String getGlobalTag() {
            return globalTag;
        }

        public void setGlobalTag(String globalTag) {
            this.globalTag = globalTag;
        }
    }
}
