/*
 * Runs one queued load-data event. It unpacks the Pair into a window index and a PeriodId, then
 * calls each SourceEventListener in the dispatcher's list and skips other listeners.
 */
package unnamed;

import android.util.Pair;

/** Hands a downstream format change (kind 0) or an upstream discard (kind 1) to the source list's listeners. */
public final class LoadDataTask implements Runnable {
    public final MediaSourceEventDispatcher dispatcher;
    public final Pair pair;
    public final LoadData loadData;
    public final int kind;

    public LoadDataTask(MediaSourceEventDispatcher dispatcher, Pair pair, LoadData loadData, int kind) {
        this.dispatcher = dispatcher;
        this.pair = pair;
        this.loadData = loadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The Pair must hold an Integer and then a PeriodId; otherwise the run fails before any
        // listener is called.
        int windowIndex = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        for (Object listener : dispatcher.eventDispatcher.listeners) {
            if (listener instanceof SourceEventListener) {
                SourceEventListener l = (SourceEventListener) listener;
                if (kind == 0) {
                    l.onDownstreamFormatChanged(windowIndex, periodId, loadData);
                } else {
                    // Any kind other than 0, not only 1, is reported as an upstream discard.
                    l.onUpstreamDiscarded(windowIndex, periodId, loadData);
                }
            }
        }
    }
}
