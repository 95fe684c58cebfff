/*
 * Callbacks for the loads of a source's periods, namely start with its retry count, completion,
 * cancellation and error with its exception, plus upstream discards, downstream format changes and
 * media events, each tagged with the window index and period id it concerns.
 */
package unnamed;

import java.io.IOException;

/** Hears the loads and media events of the periods of a source. */
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, int retryCount);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData loadData);

    void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData loadData);

    void onMediaEvent(int windowIndex, PeriodId periodId, MediaEvent mediaEvent);
}
