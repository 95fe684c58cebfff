package unnamed;

// What waits in a channel cell; told where it waits so cancelling it can clear that cell.
public interface Waiter {
    void invokeOnCancellation(ChannelElement segment, int index);
}
