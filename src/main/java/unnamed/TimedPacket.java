package unnamed;

/** The segments of one subtitle packet and its start time. */
public final class TimedPacket {
    public final long time;
    public final byte[] data;

    public TimedPacket(long time, byte[] data) {
        this.time = time;
        this.data = data;
    }
}
