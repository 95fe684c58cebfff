package unnamed;

// SEGMENT_SIZE cells of a BufferedChannel, linked to the next segment; guarded by the channel's lock.
public final class ChannelSegment extends ChannelElement {
    public final BufferedChannel channel;
    public final Object[] cells = new Object[ChannelSymbols.SEGMENT_SIZE];
    public ChannelSegment next;

    public ChannelSegment(BufferedChannel channel, long id) {
        super(id);
        this.channel = channel;
    }

    // Segments link forward only: no link back to drop.
    public void cleanPrev() {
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
