package unnamed;

/** A job on two values: hands a FrameEvent to a FrameSinkHost's sink; the kind is not read. */
public final class PairTask implements Runnable {
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((FrameSinkHost) first).sink.dispatchEvent((FrameEvent) second);
    }
}
