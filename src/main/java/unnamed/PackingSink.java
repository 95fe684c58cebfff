package unnamed;

/** Packs compressed frames into IEC 61937 bursts for the backend sink. */
public final class PackingSink implements PackedSink {
    public final TrackSink backend;
    public final IecPacker packer;

    public PackingSink(TrackSink backend, IecPacker packer, int sampleRate) {
        this.backend = backend;
        this.packer = packer;
    }
}
