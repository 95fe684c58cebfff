package unnamed;

/** Kind 1 (the only one used): tells a TaggedDelegate's FrameSinkHost sink the new size. */
public final class SizeTask implements Runnable {
    public final TaggedDelegate delegate;
    public final int width;
    public final int height;

    public SizeTask(TaggedDelegate delegate, int width, int height, int kind) {
        this.delegate = delegate;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        ((FrameSinkHost) delegate.target).sink.onSizeChanged(width, height);
    }
}
