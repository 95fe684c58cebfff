package unnamed;

/** A SinkListener picked by kind; kind 1 makes a PassthroughAudioSink ask the device again after its capabilities change. */
public final class IndexedSinkListener implements SinkListener {
    public final int kind;
    public final Object target;

    public IndexedSinkListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void finishPlayback() {
        ((java.util.Map) ((PassthroughAudioSink) target).supportCache.cache).clear();
    }
}
