package unnamed;

// SEGMENT_SIZE cells of a BufferedChannel, linked to the next segment; guarded by the channel's lock.
public final class ChannelSegment extends ChannelElement {
    public final BufferedChannel channel;
    public final Object[] cells = new Object[ChannelSymbols.SEGMENT_SIZE];
    public ChannelSegment prev;
    public ChannelSegment next;

    public ChannelSegment(BufferedChannel channel, long id, ChannelSegment prev) {
        super(id);
        this.channel = channel;
        this.prev = prev;
    }

    // Drops the link back, so segments already passed can be collected.
    public void cleanPrev() {
        prev = null;
    }

    // A sender skips the cell of a cancelled waiter.
    @Override
    public void onCancellation(int index) {
        synchronized (channel) {
            if (cells[index] instanceof Waiter) {
                cells[index] = ChannelSymbols.INTERRUPTED;
            }
        }
    }
}
