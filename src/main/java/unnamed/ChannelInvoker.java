/*
 * Performs one MethodChannel call as a suspending function. On first entry it creates a
 * cancellable continuation, saves the call's state, hands a CallGuard to invokeMethod, and returns
 * SUSPENDED if no answer has come yet. A later answer resumes the caller, which re-enters with the
 * same continuation object and takes the reply from it.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

// Calls methods over a MethodChannel from suspending code.
public final class ChannelInvoker {
    // Sends method with the context's arguments and suspends until the channel answers; gives the reply.
    public final Object callChannel(String method, CallContext context, CallState state, MethodChannel channel, Continuation continuation) {
        ChannelCallContinuation call;
        // A resumed call is recognised by the sign bit of label; clearing that bit reuses the
        // saved state instead of building a new continuation.
        if (continuation instanceof ChannelCallContinuation && (((ChannelCallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            call = (ChannelCallContinuation) continuation;
            call.label -= Integer.MIN_VALUE;
        } else {
            call = new ChannelCallContinuation(this, continuation);
        }
        Object result = call.result;
        if (call.label == 0) {
            CancellableContinuationImpl cont = ContinuationHelper.getOrCreateCancellable(ContinuationUtils.intercepted(call));
            CallGuard guard = new CallGuard(method, cont);
            call.method = method;
            call.context = context;
            call.state = state;
            call.channel = channel;
            call.guard = guard;
            // Set before invokeMethod, so a re-entry after the answer skips the start step.
            call.label = 1;
            channel.invokeMethod(method, context.arguments, guard);
            // If the channel answered inside invokeMethod, the stored reply comes back at once;
            // otherwise the continuation is marked suspended, so the later answer resumes the
            // caller.
            result = cont.getResult();
            if (result == Continuation.SUSPENDED) {
                return result;
            }
        }
        // On re-entry with label 1, result holds the reply taken from call.result.
        return ResultFailure.valueOf(result);
    }
}
