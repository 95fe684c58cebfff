/*
 * Wraps another PlaybackPeriod and shifts positions by a start offset. getStartUs is subtracted
 * from positions going in and added back to positions coming out. The offset is defaultStartUs
 * unless selectTracks turned on useStartOverride while startOverrideUs is non-null. Streams from
 * the wrapped period are wrapped in OffsetSampleSource on the way out and unwrapped on the way in.
 * The class is also the wrapped period's callback, passing prepare and load events to its own
 * listener, and it calls eventListener.onStateChanged when stream activity changes.
 */
package unnamed;

public final class OffsetMediaPeriod implements PlaybackPeriod, PlaybackPeriodCallback {
    public final PlaybackPeriod mediaPeriod;
    public final TrackGroupsBase trackGroups;
    public final StateListener eventListener;
    public volatile long defaultStartUs;
    /**
     * Nullable override, used only while useStartOverride is true.
     */
    public volatile Long startOverrideUs;
    public boolean useStartOverride;
    public boolean hasStreams;
    public PlaybackPeriodCallback listener;
    /**
     * While true, buffered and next-load positions report Long.MIN_VALUE and isLoading and
     * continueLoading return false. selectTracks sets it to false whenever it builds a new
     * wrapper.
     */
    public boolean released;
    public boolean streamsActive;

    public OffsetMediaPeriod(
            PlaybackPeriod mediaPeriod,
            long defaultStartUs,
            Long startOverrideUs,
            TrackGroups trackGroups,
            StateListener eventListener) {
        trackGroups.getClass();
        this.mediaPeriod = mediaPeriod;
        this.trackGroups = trackGroups;
        this.eventListener = eventListener;
        this.defaultStartUs = defaultStartUs;
        this.startOverrideUs = startOverrideUs;
    }

    @Override
    public final void onPeriodPrepared(PlaybackPeriod period) {
        period.getClass();
        PlaybackPeriodCallback listener = this.listener;
        if (listener != null) {
            // This object is passed, not the wrapped period, so the listener sees the offset view.
            listener.onPeriodPrepared(this);
        }
    }

    @Override
    public final long adjustSeekPosition(long positionUs, SeekParams seekParams) {
        seekParams.getClass();
        long startUs = this.getStartUs();
        // With a start of 1000000 and a position of 3000000, the wrapped period is asked about
        // 2000000 and its answer is shifted back up by 1000000.
        return this.mediaPeriod.adjustSeekPosition(positionUs - startUs, seekParams) + startUs;
    }

    @Override
    public final void onLoadRequested(LoadingSource source) {
        ((PlaybackPeriod) source).getClass();
        // The active state is refreshed from the wrapped period's next load position before the
        // listener is told.
        this.updateClipState(this.mediaPeriod.getNextLoadPosition());
        PlaybackPeriodCallback listener = this.listener;
        if (listener != null) {
            listener.onLoadRequested(this);
        }
    }

    @Override
    public final long selectTracks(TrackSelectionItem[] selections, boolean[] mayRetainStreamFlags, SampleSource[] streams, boolean[] streamResetFlags, long positionUs) {
        selections.getClass();
        mayRetainStreamFlags.getClass();
        streams.getClass();
        // The override applies only when startOverrideUs is set and the last selection entry is
        // non-null; an empty array gives false.
        boolean useStartOverride = this.startOverrideUs != null && (selections.length == 0 ? null : selections[selections.length - 1]) != null;
        this.useStartOverride = useStartOverride;
        // startUs is read after useStartOverride is updated, so the shift matches the new
        // selection.
        long startUs = this.getStartUs();
        int streamCount = streams.length;
        SampleSource[] innerStreams = new SampleSource[streamCount];

        // Unwrap the streams handed in so the wrapped period sees its own streams
        for (int i = 0; i < streams.length; ++i) {
            SampleSource stream = streams[i];
            OffsetSampleSource wrapper;
            if (stream instanceof OffsetSampleSource) {
                wrapper = (OffsetSampleSource) stream;
            } else {
                wrapper = null;
            }

            // Entries that are not OffsetSampleSource, including null, reach the wrapped period as
            // null.
            innerStreams[i] = wrapper != null ? wrapper.source : null;
        }

        long selectedUs = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, innerStreams, streamResetFlags, positionUs - startUs);

        // Re-wrap the streams returned by the wrapped period
        for (int i = 0; i < streams.length; ++i) {
            SampleSource innerStream = innerStreams[i];
            SampleSource stream = streams[i];
            OffsetSampleSource wrapper;
            if (stream instanceof OffsetSampleSource) {
                wrapper = (OffsetSampleSource) stream;
            } else {
                wrapper = null;
            }

            // A null inner stream clears the slot. An existing wrapper is kept only when it
            // already wraps the same inner stream; otherwise a new one is built, with a
            // SelectorLambda only while the override is in use.
            if (innerStream == null) {
                wrapper = null;
            } else if (wrapper == null || wrapper.source != innerStream) {
                this.released = false;
                wrapper = new OffsetSampleSource(innerStream, this.useStartOverride ? new SelectorLambda(1, this) : null, new SwitchLambda(25, this));
            }

            streams[i] = wrapper;
        }

        boolean anyStream = false;
        for (int i = 0; i < streamCount; ++i) {
            if (innerStreams[i] != null) {
                anyStream = true;
                break;
            }
        }

        // hasStreams is true when at least one inner stream survived selection, and it feeds
        // updateClipState.
        this.hasStreams = anyStream;
        this.updateClipState(this.mediaPeriod.getNextLoadPosition());
        return selectedUs + startUs;
    }

    /**
     * Uses the override only when useStartOverride is true and the volatile field is non-null when
     * read. The field is copied into a local first, so the null check and the unboxing see the
     * same value.
     */
    public final long getStartUs() {
        if (this.useStartOverride) {
            Long startOverrideUs = this.startOverrideUs;
            long startUs;
            if (startOverrideUs != null) {
                startUs = startOverrideUs;
            } else {
                startUs = this.defaultStartUs;
            }

            return startUs;
        } else {
            return this.defaultStartUs;
        }
    }

    public final void updateClipState(long time) {
        boolean active = false;
        // Active means streams exist, the period is not released and the time is not the
        // Long.MIN_VALUE sentinel. The listener fires only when this flag flips.
        if (this.hasStreams && !this.released && time != Long.MIN_VALUE) {
            active = true;
        }

        if (this.streamsActive == active) {
            return;
        }

        this.streamsActive = active;
        this.eventListener.onStateChanged();
    }

    @Override
    public final long getBufferedPosition() {
        // Long.MIN_VALUE comes back when released, while the wrapped period is loading, or when it
        // reports Long.MIN_VALUE itself, so the sentinel passes through unshifted.
        long positionUs = Long.MIN_VALUE;
        if (!this.released) {
            if (!this.mediaPeriod.isLoading()) {
                positionUs = this.mediaPeriod.getBufferedPosition();
                if (positionUs != Long.MIN_VALUE) {
                    positionUs += this.getStartUs();
                } else {
                    positionUs = Long.MIN_VALUE;
                }
            }
        }
        return positionUs;
    }

    @Override
    public final void throwPendingError() {
        this.mediaPeriod.throwPendingError();
    }

    @Override
    public final boolean isLoading() {
        return !this.released && this.mediaPeriod.isLoading();
    }

    @Override
    public final long seekTo(long positionUs) {
        long startUs = this.getStartUs();
        PlaybackPeriod period = this.mediaPeriod;
        positionUs = period.seekTo(positionUs - startUs) + startUs;
        this.updateClipState(period.getNextLoadPosition());
        return positionUs;
    }

    @Override
    public final void discardBefore(long positionUs) {
        positionUs -= this.getStartUs();
        this.mediaPeriod.discardBefore(positionUs);
    }

    @Override
    public final long consumeDiscontinuity() {
        this.mediaPeriod.consumeDiscontinuity();
        // The wrapped period's result is discarded and a fixed constant is returned instead.
        return -9223372036854775807L;
    }

    @Override
    public final void prepare(PlaybackPeriodCallback listener, long positionUs) {
        // The listener is stored before prepare, so an onPeriodPrepared from the wrapped period
        // can already reach it.
        this.listener = listener;
        positionUs -= this.getStartUs();
        this.mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public final TrackGroupCollection getTrackGroups() {
        TrackGroupCollection groups = this.mediaPeriod.getTrackGroups();
        groups.getClass();
        return groups;
    }

    @Override
    public final boolean continueLoading(LoadRequest request) {
        boolean accepted = false;
        if (!this.released) {
            LoadRequestBuilder builder = request.buildUpon();
            // The request is copied with only its position shifted into the wrapped period's
            // timeline.
            builder.positionUs = request.positionUs - this.getStartUs();
            if (this.mediaPeriod.continueLoading(new LoadRequest(builder))) {
                accepted = true;
            }
        }

        return accepted;
    }

    @Override
    public final long getNextLoadPosition() {
        long positionUs = Long.MIN_VALUE;
        if (!this.released) {
            long nextUs = this.mediaPeriod.getNextLoadPosition();
            // updateClipState sees the unshifted value, so the Long.MIN_VALUE check still works.
            this.updateClipState(nextUs);
            if (nextUs != Long.MIN_VALUE) {
                positionUs = this.getStartUs() + nextUs;
            } else {
                positionUs = Long.MIN_VALUE;
            }
        }

        return positionUs;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        positionUs -= this.getStartUs();
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }
}
