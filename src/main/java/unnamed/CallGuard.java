/*
 * Bridges the channel's callback onto a cancellable continuation, turning each of the three
 * outcomes into a single resumeWith call.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

// Takes a channel's answer and resumes the waiting call with it; errors resume it with a failure.
public final class CallGuard implements MethodChannel.Result {
    /**
     * Used only to name the method in the not-implemented failure.
     */
    private final String method;
    private final CancellableContinuationImpl continuation;

    public CallGuard(String method, CancellableContinuationImpl continuation) {
        this.method = method;
        this.continuation = continuation;
    }

    @Override
    public void success(Object result) {
        // The continuation takes one result; a second answer throws IllegalStateException, unless
        // the call was cancelled first.
        continuation.resumeWith(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // Error details are dropped; the message joins code and text, for example "E1: bad input".
        continuation.resumeWith(new ResultFailure(new IllegalStateException(errorCode + ": " + errorMessage)));
    }

    @Override
    public void notImplemented() {
        continuation.resumeWith(new ResultFailure(new UnsupportedOperationException("Not implemented: " + method)));
    }
}
