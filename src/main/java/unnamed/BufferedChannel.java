package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A channel with an unbounded buffer. Senders and receivers each claim the next position of their own
 * counter; position p is cell p % SEGMENT_SIZE of segment p / SEGMENT_SIZE. A sender leaves its element in
 * the cell or hands it to the waiter there; a receiver takes the element or waits in the cell. Cells are
 * changed under the channel's lock.
 */
public final class BufferedChannel {
    public static final AtomicReferenceFieldUpdater receiveSegmentUpdater =
            AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, ChannelSegment.class, "receiveSegment");
    public static final AtomicLongFieldUpdater receiversCounterUpdater =
            AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "receivers");
    private volatile ChannelSegment receiveSegment;
    private volatile long receivers;
    private ChannelSegment sendSegment;
    private long senders;
    private boolean closed;
    private Throwable closeCause;

    public BufferedChannel() {
        receiveSegment = sendSegment = new ChannelSegment(this, 0);
    }

    public void send(Object element) {
        ChannelIteratorImpl waiter;
        synchronized (this) {
            if (closed) {
                throw new IllegalStateException("Channel was closed", closeCause);
            }
            while (true) {
                long position = senders++;
                ChannelSegment segment = sendSegment = segment(sendSegment, position / ChannelSymbols.SEGMENT_SIZE);
                int index = (int) (position % ChannelSymbols.SEGMENT_SIZE);
                Object cell = segment.cells[index];
                if (cell == null) {
                    segment.cells[index] = element;
                    return;
                }
                segment.cells[index] = null;
                if (cell != ChannelSymbols.INTERRUPTED) {
                    waiter = (ChannelIteratorImpl) cell;
                    break;
                }
            }
        }
        CancellableContinuationImpl cont = waiter.continuation;
        waiter.state = element;
        waiter.continuation = null;
        cont.resume(Boolean.TRUE, null);
    }

    // Receivers take what is buffered, then end (throwing cause, when given); waiting receivers end at once.
    public boolean close(Throwable cause) {
        List<ChannelIteratorImpl> waiters = new ArrayList<>();
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            closeCause = cause;
            // Waiters sit only at positions no sender has reached.
            for (ChannelSegment segment = sendSegment; segment != null; segment = segment.next) {
                for (int i = 0; i < ChannelSymbols.SEGMENT_SIZE; i++) {
                    if (segment.cells[i] instanceof Waiter) {
                        waiters.add((ChannelIteratorImpl) segment.cells[i]);
                        segment.cells[i] = null;
                    }
                }
            }
        }
        for (ChannelIteratorImpl waiter : waiters) {
            CancellableContinuationImpl cont = waiter.continuation;
            waiter.continuation = null;
            waiter.state = ChannelSymbols.CLOSED;
            cont.resumeWith(cause == null ? Boolean.FALSE : new ResultFailure(cause));
        }
        return true;
    }

    public synchronized boolean isClosedForReceive() {
        return closed && receivers >= senders;
    }

    public synchronized Throwable getCloseCause() {
        return closeCause;
    }

    public synchronized Throwable getReceiveException() {
        return closeCause != null ? closeCause : new NoSuchElementException("Channel was closed");
    }

    public synchronized long sendersCounter() {
        return senders;
    }

    // The segment with the given id, reached from start; the receive segment moves up to it.
    public synchronized ChannelSegment findSegmentReceive(long id, ChannelSegment start) {
        ChannelSegment segment = segment(start, id);
        if (segment.id > receiveSegment.id) {
            receiveSegment = segment;
        }
        return segment;
    }

    /**
     * The element in the cell at position, which is taken. With none: FAILED when the channel is closed,
     * else NO_WAITER without a waiter, or SUSPEND once the waiter is stored in the cell.
     */
    public synchronized Object updateCellReceive(ChannelSegment segment, int index, long position, Object waiter) {
        Object cell = segment.cells[index];
        if (cell != null) {
            segment.cells[index] = null;
            return cell;
        }
        if (closed) {
            return ChannelSymbols.FAILED;
        }
        if (waiter == null) {
            return ChannelSymbols.NO_WAITER;
        }
        segment.cells[index] = waiter;
        return ChannelSymbols.SUSPEND;
    }

    private ChannelSegment segment(ChannelSegment start, long id) {
        ChannelSegment segment = start;
        while (segment.id < id) {
            if (segment.next == null) {
                segment.next = new ChannelSegment(this, segment.id + 1);
            }
            segment = segment.next;
        }
        return segment;
    }
}
