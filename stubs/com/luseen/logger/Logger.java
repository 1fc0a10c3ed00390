/*
 * Stand-in for the com.luseen Logger library (not served by any registry): only what the app calls.
 * Messages go to android.util.Log under the configured tag, when logging is switched on.
 */
package com.luseen.logger;

import android.util.Log;

public final class Logger {

    private static boolean loggable = true;
    private static String tag = "Logger";

    private Logger() {
    }

    public static void e(String message) {
        if (loggable) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static final class Builder {
        private boolean loggable = true;
        private String tag = "Logger";

        public Builder isLoggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder logType(LogType logType) {
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setIsKotlin(boolean isKotlin) {
            return this;
        }

        public void build() {
            Logger.loggable = loggable;
            Logger.tag = tag;
        }
    }
}
