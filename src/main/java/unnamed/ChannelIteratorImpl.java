/*
 * Receives elements from a BufferedChannel one at a time in two steps: awaitHasNext fetches the
 * next element and holds it in state, and takeNext hands it out and empties state. awaitHasNext
 * claims a receive position by bumping the channel's receivers counter, finds the segment and cell
 * for it, and asks the channel to update that cell. A failed cell leads to a new claim; an empty
 * cell makes this iterator register itself as the cell's waiter and suspend. Calls must alternate,
 * with awaitHasNext before each takeNext.
 */
package unnamed;

public final class ChannelIteratorImpl implements Waiter {
    public final BufferedChannel channel;
    /**
     * Holds UNDEFINED when nothing is held, CLOSED once closure was seen, and otherwise the
     * received element waiting for takeNext.
     */
    public Object state;
    /**
     * Non-null only while a suspended awaitHasNext waits; cleared before it is resumed with an
     * element or with closure.
     */
    public CancellableContinuationImpl continuation;

    public ChannelIteratorImpl(BufferedChannel channel) {
        this.channel = channel;
        this.state = ChannelSymbols.UNDEFINED;
    }

    @Override
    public final void invokeOnCancellation(ChannelElement segment, int index) {
        CancellableContinuationImpl cont = this.continuation;
        if (cont != null) {
            cont.invokeOnCancellation(segment, index);
        }
    }

    public final Object awaitHasNext(Continuation continuation) {
        Object localState = this.state;
        Symbol undefined = ChannelSymbols.UNDEFINED;
        // Only an empty or closed state starts a fetch; an element not yet taken is reported again
        // as true without claiming another cell.
        if (localState == undefined || localState == ChannelSymbols.CLOSED) {
            BufferedChannel channel = this.channel;
            ChannelSegment segment = (ChannelSegment) BufferedChannel.receiveSegmentUpdater.get(channel);
            while (true) {
                // Closure is checked before every claim: the result is false, or the close cause
                // is thrown when there is one.
                if (channel.isClosedForReceive()) {
                    this.state = ChannelSymbols.CLOSED;
                    Throwable error = channel.getCloseCause();
                    if (error == null) {
                        return Boolean.FALSE;
                    }
                    throw sneakyThrow(error);
                }
                // Every pass claims a fresh position, so a retry never reuses the old one;
                // position n*SEGMENT_SIZE + k maps to segment n, offset k.
                long allocationPosition = BufferedChannel.receiversCounterUpdater.getAndIncrement(channel);
                long segmentId = allocationPosition / ChannelSymbols.SEGMENT_SIZE;
                int offset = (int) (allocationPosition % ChannelSymbols.SEGMENT_SIZE);
                ChannelSegment allocatedSegment = segment;
                if (segment.id != segmentId) {
                    ChannelSegment foundSegment = channel.findSegmentReceive(segmentId, segment);
                    // A null segment means this position cannot be served, so the loop claims the
                    // next position.
                    if (foundSegment == null) {
                        continue;
                    } else {
                        allocatedSegment = foundSegment;
                    }
                }
                // No waiter is passed here, so SUSPEND cannot come back. A cell with no element
                // answers NO_WAITER instead.
                Object state = channel.updateCellReceive(allocatedSegment, offset, allocationPosition, null);
                if (state == ChannelSymbols.SUSPEND) {
                    Checks.fail("unreachable");
                    return null;
                } else if (state == ChannelSymbols.FAILED) {
                    // A failed cell is skipped: cleanPrev runs only when this position is below
                    // the senders counter, and the next claim searches from this segment.
                    if (allocationPosition < channel.sendersCounter()) {
                        allocatedSegment.cleanPrev();
                    }
                    segment = allocatedSegment;
                } else if (state == ChannelSymbols.NO_WAITER) {
                    // No element yet: register this iterator as the waiter and suspend.
                    CancellableContinuationImpl uCont = ContinuationHelper.getOrCreateCancellable(ContinuationUtils.intercepted(continuation));
                    try {
                        // The continuation is stored before the cell is given this iterator as
                        // waiter, because invokeOnCancellation and the resume paths read it from
                        // the field.
                        this.continuation = uCont;
                        Object result = channel.updateCellReceive(allocatedSegment, offset, allocationPosition, this);
                        if (result == ChannelSymbols.SUSPEND) {
                            this.invokeOnCancellation(allocatedSegment, offset);
                        } else {
                            if (result == ChannelSymbols.FAILED) {
                                if (allocationPosition < channel.sendersCounter()) {
                                    allocatedSegment.cleanPrev();
                                }
                                // Retries like the outer loop but passes this iterator as waiter,
                                // and ends by resuming uCont instead of returning a value.
                                ChannelSegment waitSegment = (ChannelSegment) BufferedChannel.receiveSegmentUpdater.get(channel);
                                while (true) {
                                    if (channel.isClosedForReceive()) {
                                        // The continuation is taken from the field and cleared,
                                        // then resumed with false or with the close cause wrapped
                                        // in ResultFailure.
                                        CancellableContinuationImpl cont = this.continuation;
                                        this.continuation = null;
                                        this.state = ChannelSymbols.CLOSED;
                                        Throwable error = channel.getCloseCause();
                                        if (error == null) {
                                            cont.resumeWith(Boolean.FALSE);
                                        } else {
                                            cont.resumeWith(new ResultFailure(error));
                                        }
                                        break;
                                    }
                                    long waitAllocation = BufferedChannel.receiversCounterUpdater.getAndIncrement(channel);
                                    long waitSegmentId = waitAllocation / ChannelSymbols.SEGMENT_SIZE;
                                    int waitOffset = (int) (waitAllocation % ChannelSymbols.SEGMENT_SIZE);
                                    ChannelSegment targetWaitSegment = waitSegment;
                                    if (waitSegment.id != waitSegmentId) {
                                        ChannelSegment foundWaitSegment = channel.findSegmentReceive(waitSegmentId, waitSegment);
                                        if (foundWaitSegment == null) {
                                            continue;
                                        } else {
                                            waitSegment = foundWaitSegment;
                                            targetWaitSegment = foundWaitSegment;
                                        }
                                    }
                                    Object waitState = channel.updateCellReceive(targetWaitSegment, waitOffset, waitAllocation, this);
                                    if (waitState == ChannelSymbols.SUSPEND) {
                                        this.invokeOnCancellation(targetWaitSegment, waitOffset);
                                        break;
                                    } else if (waitState == ChannelSymbols.FAILED) {
                                        if (waitAllocation < channel.sendersCounter()) {
                                            targetWaitSegment.cleanPrev();
                                        }
                                    } else if (waitState == ChannelSymbols.NO_WAITER) {
                                        // NO_WAITER is expected only when no waiter was passed.
                                        throw new IllegalStateException("unexpected");
                                    } else {
                                        targetWaitSegment.cleanPrev();
                                        this.state = waitState;
                                        this.continuation = null;
                                        uCont.resume(Boolean.TRUE, null);
                                        break;
                                    }
                                }
                            } else {
                                // Any other answer is the element itself: it is held in state, the
                                // continuation is cleared and resumed with true.
                                allocatedSegment.cleanPrev();
                                this.state = result;
                                this.continuation = null;
                                uCont.resume(Boolean.TRUE, null);
                            }
                        }
                    } catch (Throwable error) {
                        // The claimed continuation is released before the error is rethrown.
                        uCont.releaseClaimedReusableContinuation();
                        throw error;
                    }
                    // Returned whether uCont was resumed above or still waits on the cell.
                    return uCont.getResult();
                } else {
                    allocatedSegment.cleanPrev();
                    this.state = state;
                    return Boolean.TRUE;
                }
            }
        } else {
            return Boolean.TRUE;
        }
    }

    public final Object takeNext() {
        // Returns the held element and resets state to UNDEFINED, so each element needs its own
        // awaitHasNext; a CLOSED state is reset too before the channel's receive exception is
        // thrown, and calling with nothing held fails the check.
        Object localState = this.state;
        Symbol undefined = ChannelSymbols.UNDEFINED;
        if (localState != undefined) {
            this.state = undefined;
            if (localState == ChannelSymbols.CLOSED) {
                Throwable error = this.channel.getReceiveException();
                throw sneakyThrow(error);
            }
            return localState;
        }
        Checks.fail("`hasNext()` has not been invoked");
        return null;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
