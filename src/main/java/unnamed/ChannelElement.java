package unnamed;

// A segment of channel cells.
public abstract class ChannelElement {
    public final long id;

    protected ChannelElement(long id) {
        this.id = id;
    }

    // The waiter at index was cancelled.
    public abstract void onCancellation(int index);
}
