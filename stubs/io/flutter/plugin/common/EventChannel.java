// Stand-in for Flutter's EventChannel: only its sink, which in the app delivers each event to the Dart
// listener.
package io.flutter.plugin.common;

public class EventChannel {
    public interface EventSink {
        void success(Object event);
    }
}
