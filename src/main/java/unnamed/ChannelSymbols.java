package unnamed;

public final class ChannelSymbols {
    public static final int SEGMENT_SIZE = 32;
    // No element held by an iterator.
    public static final Symbol UNDEFINED = new Symbol("NO_RECEIVE_RESULT");
    // The iterator reached the channel's close.
    public static final Symbol CLOSED = new Symbol("CHANNEL_CLOSED");
    // updateCellReceive results: the waiter was stored, the cell gives nothing, no element yet.
    public static final Symbol SUSPEND = new Symbol("SUSPEND");
    public static final Symbol FAILED = new Symbol("FAILED");
    public static final Symbol NO_WAITER = new Symbol("SUSPEND_NO_WAITER");
    // Cell of a cancelled waiter.
    public static final Symbol INTERRUPTED = new Symbol("INTERRUPTED");

    private ChannelSymbols() {
    }
}
