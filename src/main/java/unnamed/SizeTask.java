package unnamed;

/** Tells a TaggedDelegate's FrameSinkHost sink the new size; the kind is not read. */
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
