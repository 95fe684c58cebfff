/*
 * When run, hands its timestamp and flag to seekTo on the sink of the delegate's target. That
 * target must be a FrameSinkHost, or the cast throws ClassCastException.
 */
package unnamed;

/** Seeks a TaggedDelegate's FrameSinkHost sink; the kind is not read. */
public final class TimestampTask implements Runnable {
    public final TaggedDelegate delegate;
    public final long timestamp;
    public final boolean flag;

    public TimestampTask(TaggedDelegate delegate, long timestamp, boolean flag, int kind) {
        this.delegate = delegate;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public void run() {
        ((FrameSinkHost) delegate.target).sink.seekTo(timestamp, flag);
    }
}
