/*
 * Checks the channel iterator against a buffered channel. Elements sent before close come out in
 * send order. A receive that suspends is resumed by a later send or close. A close cause surfaces
 * only after the buffered elements are drained, and a cancelled waiter is passed over. Every test
 * shares one channel, one host that owns an iterator on it, and a completion continuation that
 * stores whatever result it is resumed with.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import org.junit.Test;

public class ChannelIteratorImplTest {
    private final BufferedChannel channel = new BufferedChannel();
    private final CoroutineHost host = new CoroutineHost(channel);
    /**
     * One-slot holder written by done, so a test can read the value a suspended call was later
     * resumed with.
     */
    private final Object[] got = new Object[1];
    private final ContinuationBase done = new ContinuationBase(null) {
        @Override
        public Object invokeSuspend(Object result) {
            // Stores the result and also returns it as this continuation's own outcome.
            return got[0] = result;
        }
    };

    @Test
    public void iteratesSentElementsInOrderUntilClosed() {
        List<Object> sent = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            channel.send(i);
            sent.add(i);
        }
        channel.close(null);
        List<Object> out = new ArrayList<>();
        // The result is compared by identity to Boolean.TRUE, and after a close with a null cause
        // the loop stops once all 40 buffered values are taken.
        while (host.iterator.awaitHasNext(null) == Boolean.TRUE) {
            out.add(host.iterator.takeNext());
        }
        assertEquals(sent, out);
    }

    @Test
    public void suspendedReceiveResumesOnSendAndOnClose() {
        // With nothing buffered the receive returns the SUSPENDED marker instead of a value, and
        // the send that follows resumes done with x.
        assertSame(Continuation.SUSPENDED, CoroutineHost.runSuspending(host, done));
        channel.send("x");
        assertEquals("x", got[0]);
        assertSame(Continuation.SUSPENDED, CoroutineHost.runSuspending(host, done));
        IOException cause = new IOException("boom");
        channel.close(cause);
        // A close with a cause resumes the waiting receive with a ResultFailure holding that same
        // exception object.
        assertSame(cause, ((ResultFailure) got[0]).exception);
    }

    @Test
    public void closeCauseIsThrownAfterBufferedElements() {
        channel.send("a");
        channel.close(new IOException("boom"));
        // The buffered a is still returned at once although the channel is already closed with a
        // cause; only the next hasNext check throws it.
        assertEquals("a", CoroutineHost.runSuspending(host, done));
        assertThrows(IOException.class, () -> host.iterator.awaitHasNext(null));
        // A fresh iterator that was never asked hasNext refuses takeNext with this exact message.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new ChannelIteratorImpl(channel).takeNext());
        assertEquals("`hasNext()` has not been invoked", e.getMessage());
    }

    @Test
    public void cancelledWaiterIsSkippedAndResumedOnlyOnce() {
        CoroutineHost.runSuspending(host, done);
        CancellableContinuationImpl cont = host.iterator.continuation;
        // Cancelling the suspended waiter resumes done with a CancellationException whose message
        // names the continuation.
        assertTrue(cont.cancel(null));
        Throwable cause = ((ResultFailure) got[0]).exception;
        assertTrue(cause instanceof CancellationException);
        assertEquals("Continuation " + cont + " was cancelled normally", cause.getMessage());
        channel.send("y");
        // A new host's receive gets y directly, so the send went past the cancelled waiter instead
        // of delivering to it.
        assertEquals("y", CoroutineHost.runSuspending(new CoroutineHost(channel), done));
        // The first resume after cancel raises nothing; a second one throws IllegalStateException.
        cont.resumeWith(Boolean.TRUE);
        assertThrows(IllegalStateException.class, () -> cont.resumeWith(Boolean.TRUE));
        assertSame(cause, new CancelledContinuation(cont, cause, false).cause);
    }
}
