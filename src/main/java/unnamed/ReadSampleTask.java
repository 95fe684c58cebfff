package unnamed;

public final class ReadSampleTask implements Runnable {
    public final SampleReader host;
    public final Observer periodId;
    public final Window window;
    public final MediaSessionPlayer listener;
    public final int windowIndex;
    public final int periodIndex;
    public final ReadAction action;

    public ReadSampleTask(SampleReader host, Observer periodId, Window window, MediaSessionPlayer listener, int windowIndex, int periodIndex, ReadAction action) {
        this.host = host;
        this.periodId = periodId;
        this.window = window;
        this.listener = listener;
        this.windowIndex = windowIndex;
        this.periodIndex = periodIndex;
        this.action = action;
    }

    @Override
    public final void run() {
        AbstractSequenceData timeline = this.host.timeline;
        Observer periodId = this.periodId;
        if (!timeline.hasPeriod(periodId)) {
            return;
        }

        Window window = this.window;
        MediaSessionPlayer listener = this.listener;
        int windowIndex = this.windowIndex;

        if (window != null) {
            if (!timeline.hasWindowPeriod(periodId, window)) {
                SampleReader.sendError(listener, periodId, windowIndex, new ReadResult(-4));
                return;
            }
        } else {
            int periodIndex = this.periodIndex;
            if (!timeline.hasPeriodIndex(periodId, periodIndex)) {
                SampleReader.sendError(listener, periodId, windowIndex, new ReadResult(-4));
                return;
            }
        }

        this.action.execute(listener, periodId, windowIndex);
    }
}
