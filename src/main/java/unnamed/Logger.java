/*
 * Forwards error messages with their throwable straight to Android's Log.e.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
