/*
 * Thin wrappers that send a warning to Android's Log, with or without a throwable.
 */
package unnamed;

import android.util.Log;

public final class AppLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithCause(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
