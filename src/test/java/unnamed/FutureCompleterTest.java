/*
 * Checks CompleterFuture.of, which hands a completer to the given function and keeps the tag it
 * returns. set and setException complete the future. Finalizing a completer that was never used
 * fails the future with a message naming the tag.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import org.junit.Test;

public class FutureCompleterTest {
    private final FutureCompleter[] completer = new FutureCompleter[1];
    private final CompleterFuture future = CompleterFuture.of(c -> {
        completer[0] = c;
        return "tag1";
    });

    @Test
    public void setCompletesTheFutureAndDropsReferences() throws Exception {
        completer[0].set("v");
        assertEquals("v", future.get());
        // After set, the completer drops both its future and its pending future.
        assertNull(completer[0].future);
        assertNull(completer[0].pendingFuture);
        CompleterFuture failed = CompleterFuture.of(c -> {
            c.setException(new IOException("x"));
            return null;
        });
        assertTrue(assertThrows(ExecutionException.class, failed::get).getCause() instanceof IOException);
    }

    @Test
    public void collectedCompleterFailsPendingFuture() throws Exception {
        CancellationFuture pending = completer[0].pendingFuture;
        // Calling finalize directly fails the future with a FutureFailure and completes the
        // pending future with null.
        completer[0].finalize();
        Throwable cause = assertThrows(ExecutionException.class, future::get).getCause();
        assertTrue(cause instanceof FutureFailure);
        assertTrue(cause.getMessage().endsWith("The tag was: tag1"));
        assertTrue(pending.isDone());
        assertNull(pending.get());
    }
}
