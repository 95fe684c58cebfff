package unnamed;

/** Tells an audio listener that the sink ran out of data; the kind is not read. */
public final class UnderrunTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long sinceLastFeedMs;

    public UnderrunTask(AudioEventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long sinceLastFeedMs, int kind) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.sinceLastFeedMs = sinceLastFeedMs;
    }

    @Override
    public void run() {
        dispatcher.listener.onUnderrun(bufferSize, bufferSizeMs, sinceLastFeedMs);
    }
}
