// Stand-in for Flutter's MethodChannel: a named channel whose calls are answered by the handler set on
// it, in place of the Dart side.
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** What answers the channel's calls, in place of the Dart side. */
    public interface Handler {
        void onCall(String method, Object arguments, Result result);
    }

    private Handler handler;

    public MethodChannel(String name) {
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (handler == null) {
            callback.notImplemented();
        } else {
            handler.onCall(method, arguments, callback);
        }
    }
}
