package unnamed;

/** A SinkListener picked by kind; kind 1 makes a PassthroughAudioSink ask the device again after its capabilities change. */
public final class IndexedSinkListener implements SinkListener {
    public final PassthroughAudioSink sink;

    public IndexedSinkListener(int kind, PassthroughAudioSink sink) {
        this.sink = sink;
    }

    @Override
    public void finishPlayback() {
        sink.supportCache.cache.clear();
    }
}
