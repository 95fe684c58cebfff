package unnamed;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

/** Player state shared by all views, and the sink of the Flutter event channel that events go to. */
public final class PlayerEvents {
    public static EventChannel.EventSink eventSink;
    public static NativeVideoPlayerView activeView;
    // Set once tunneling failed on this device; players built later leave it off.
    public static boolean tunnelingDisabled;

    public static void emit(Map event) {
        EventChannel.EventSink sink = eventSink;
        if (sink != null) {
            sink.success(event);
        }
    }
}
