/*
 * Holds the state of a suspended ChannelInvoker.callChannel call so it can resume later. The
 * public fields carry that call's locals across the suspension, and invokeSuspend re-enters
 * callChannel with this object.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ChannelCallContinuation extends Continuation {
    public String method;
    public CallContext context;
    public CallState state;
    public MethodChannel channel;
    public CallGuard guard;
    public Object result;
    public int label;
    public final ChannelInvoker invoker;

    public ChannelCallContinuation(ChannelInvoker invoker, Continuation completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume value and sets the sign bit of label while keeping its low bits.
        // callChannel is then called with nulls for its other arguments and this continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.invoker.callChannel(null, null, null, null, this);
    }
}
