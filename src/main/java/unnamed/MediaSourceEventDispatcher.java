/*
 * Relays media-source and DRM callbacks from a child source into the parent's event dispatcher.
 * Each callback first rewrites the window index and period id into the parent's coordinates
 * through getPairForPeriod. It then posts a task carrying the rewritten pair to the dispatcher's
 * handler, so listeners run on that handler's thread. An event for a period that the holder does
 * not currently list is dropped.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaSourceEventDispatcher implements SourceEventListener, DrmEventListener {
    public final SourceList eventDispatcher;
    public final SourceHolder sourceHolder;

    public MediaSourceEventDispatcher(SourceList eventDispatcher, SourceHolder sourceHolder) {
        this.eventDispatcher = eventDispatcher;
        this.sourceHolder = sourceHolder;
    }

    // Maps a period id into the holder's uid space and offsets the window index; null if the period is not active.
    public final Pair getPairForPeriod(int windowIndex, PeriodId periodId) {
        SourceHolder holder = this.sourceHolder;
        PeriodId resolvedId = null;
        if (periodId != null) {
            // The search is linear over activePeriodIds, and only the sequence number is compared.
            int i = 0;

            while (true) {
                if (i < holder.activePeriodIds.size()) {
                    if (holder.activePeriodIds.get(i).sequenceNumber != periodId.sequenceNumber) {
                        ++i;
                        continue;
                    }

                    // The period uid is wrapped as the pair (holder uid, original uid), which
                    // keeps uids from different holders distinct.
                    resolvedId = periodId.withPeriodUid(Pair.create(holder.uid, periodId.periodUid));
                } else {
                    resolvedId = null;
                }

                if (resolvedId == null) {
                    return null;
                }
                break;
            }
        }

        // A null period id is passed through as null, and the event is still delivered. Window
        // index 2 with firstWindowIndex 5 becomes 7.
        return Pair.create(windowIndex + holder.firstWindowIndex, resolvedId);
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, PeriodId mediaPeriodId, Exception e) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            // Each callback posts its own task class with a trailing integer. Callbacks that share
            // a class pass different integers, such as 22 here and 21 for media events.
            this.eventDispatcher.eventHandler.post(new EventTask(this, pair, e, 22));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.eventDispatcher.eventHandler.post(new LoadDataTask(this, pair, mediaLoadData, 1));
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.eventDispatcher.eventHandler.post(new LoadDataTask(this, pair, mediaLoadData, 0));
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, PeriodId mediaPeriodId, int drmEventType) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.eventDispatcher.eventHandler.post(new IntEventTask(this, pair, drmEventType, 8));
        }
    }

    @Override
    public final void onMediaEvent(int windowIndex, PeriodId mediaPeriodId, MediaEvent mediaEvent) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.eventDispatcher.eventHandler.post(new EventTask(this, pair, mediaEvent, 21));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.eventDispatcher.eventHandler.post(new LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.eventDispatcher.eventHandler.post(new LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            // The cancellation flag is carried through unchanged with the error.
            this.eventDispatcher.eventHandler.post(new LoadErrorTask(this, pair, loadEventInfo, mediaLoadData, error, wasCanceled));
        }
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, PeriodId mediaPeriodId) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.eventDispatcher.eventHandler.post(new DrmKeysTask(this, pair, 1));
        }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, PeriodId mediaPeriodId) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.eventDispatcher.eventHandler.post(new DrmKeysTask(this, pair, 0));
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, int retryCount) {
        Pair pair = this.getPairForPeriod(windowIndex, mediaPeriodId);
        if (pair != null) {
            this.eventDispatcher.eventHandler.post(new LoadStartTask(this, pair, loadEventInfo, mediaLoadData, retryCount));
        }
    }
}
