package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PainterSupport {
    // The main-thread Handler that runs the frames drawables schedule.
    public static final SharedResource mainHandler = new LazyValue(() -> new Handler(Looper.getMainLooper()));
}
