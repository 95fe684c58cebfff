/*
 * Checks ChannelInvoker.callChannel against a MethodChannel whose handler captures the reply for
 * ping with argument 1. The call returns Continuation.SUSPENDED, and a success reply resumes the
 * continuation with the value. An error reply resumes it with a ResultFailure whose message is the
 * code, a colon and the message.
 */
package unnamed;

import static org.junit.Assert.*;

import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;

public class ChannelCallContinuationTest {
    @Test
    public void callResumesWithReplyOrFailure() {
        MethodChannel channel = new MethodChannel("test");
        MethodChannel.Result[] answer = new MethodChannel.Result[1];
        channel.setHandler((method, arguments, result) -> answer[0] = "ping".equals(method) && arguments.equals(1) ? result : null);
        Object[] got = new Object[1];
        Continuation done = new Continuation(null) {
            @Override
            public Object invokeSuspend(Object result) {
                return got[0] = result;
            }
        };
        ChannelInvoker invoker = new ChannelInvoker();
        assertSame(Continuation.SUSPENDED, invoker.callChannel("ping", new CallContext(1), null, channel, done));
        answer[0].success("pong");
        assertEquals("pong", got[0]);
        invoker.callChannel("ping", new CallContext(1), null, channel, done);
        answer[0].error("E1", "bad", null);
        assertEquals("E1: bad", ((ResultFailure) got[0]).exception.getMessage());
    }
}
