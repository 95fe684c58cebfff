package unnamed;

/** Kind 0: sets the volume of a TaggedDelegate's FrameSinkHost sink. */
public final class FloatTask implements Runnable {
    public final TaggedDelegate delegate;
    public final float value;

    public FloatTask(TaggedDelegate delegate, float value, int kind) {
        this.delegate = delegate;
        this.value = value;
    }

    @Override
    public void run() {
        ((FrameSinkHost) delegate.target).sink.setVolume(value);
    }
}
