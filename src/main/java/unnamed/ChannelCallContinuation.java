package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ChannelCallContinuation extends Continuation {
    public String L$0;
    public CallContext L$1;
    public CallState L$2;
    public MethodChannel L$3;
    public CallGuard L$4;
    public Object L$5;
    public int label;
    public final ChannelInvoker this$0;

    public ChannelCallContinuation(ChannelInvoker invoker, Continuation completion) {
        super(completion);
        this.this$0 = invoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$5 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.callChannel(null, null, null, null, this);
    }
}
