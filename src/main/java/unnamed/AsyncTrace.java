/*
 * Static wrappers over android.os.Trace that begin and end async trace sections, paired by name
 * and cookie, and report whether tracing is enabled.
 */
package unnamed;

import android.os.Trace;

public abstract class AsyncTrace {
    public static void beginAsync(String sectionName, int cookie) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsync(String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    public static boolean isTracing() {
        return Trace.isEnabled();
    }
}
