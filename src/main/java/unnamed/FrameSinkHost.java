package unnamed;

import java.util.concurrent.Executor;

/** Runs a frame sink's calls on one executor. */
public final class FrameSinkHost {
    public final Executor executor;
    public final FrameListener sink;
    public boolean zeroTimestampSeen;
    public long lastTimestamp;

    public FrameSinkHost(Executor executor, FrameListener sink) {
        this.executor = executor;
        this.sink = sink;
    }

    // Dropping queued frames needs no hop to the executor.
    public void clearPending() {
        sink.clearPending();
    }
}
