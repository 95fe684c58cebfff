package unnamed;

/** A job on a TaggedDelegate; kind 16 starts its FrameSinkHost's sink. */
public final class IndexedTask implements Runnable {
    public final TaggedDelegate delegate;

    public IndexedTask(int kind, TaggedDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        ((FrameSinkHost) delegate.target).sink.postStart();
    }
}
