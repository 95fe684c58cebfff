/*
 * Checks OffsetMediaPeriod, which wraps another playback period and shifts positions while passing
 * calls through. The inner period returns 5 past the position it is given, so each test can see
 * both the inward and the outward shift. The wrapper gets offset 1000, a second value of 300 used
 * in track selection, track groups and a listener that counts state changes. Long.MIN_VALUE marks
 * the end and is never shifted.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class OffsetMediaPeriodTest {
    /**
     * End marker that both position getters return unchanged.
     */
    static final long END = Long.MIN_VALUE;

    // Records the last position given and answers 5 past it.
    static class Inner implements PlaybackPeriod {
        long last, next = 500, buffered = 700;
        PlaybackPeriodCallback callback;
        SampleSource[] seen;
        final SampleSource out = new SampleSource() {};

        public void prepare(PlaybackPeriodCallback c, long p) { callback = c; last = p; }
        public void throwPendingError() {}
        public TrackGroupCollection getTrackGroups() { return null; }
        public long selectTracks(TrackSelectionItem[] s, boolean[] m, SampleSource[] st, boolean[] r, long p) {
            // Keeps a copy of the streams as passed in, then puts its own stream in slot 0 so the
            // test can check what the wrapper wraps.
            seen = st.clone();
            st[0] = out;
            last = p;
            return p + 5;
        }
        public void discardBefore(long p) { last = p; }
        public long consumeDiscontinuity() { return 0; }
        public long seekTo(long p) { last = p; return p + 5; }
        public long adjustSeekPosition(long p, SeekParams s) { last = p; return p + 5; }
        public boolean isLoading() { return false; }
        public long getBufferedPosition() { return buffered; }
        public long getNextLoadPosition() { return next; }
        public boolean continueLoading(LoadRequest r) { last = r.positionUs; return true; }
        public void reevaluateBuffer(long p) { last = p; }
    }

    final Inner in = new Inner();
    int changes;
    final OffsetMediaPeriod period = new OffsetMediaPeriod(in, 1000, 300L, new TrackGroups() {}, () -> changes++);

    @Test
    public void shiftsPositionsInAndOutButNotTheEndMarker() {
        // 3000 goes in as 2000, and the inner answer of 2005 comes back as 3005.
        assertEquals(3005, period.seekTo(3000));
        assertEquals(2000, in.last);
        assertEquals(3005, period.adjustSeekPosition(3000, new SeekParams()));
        assertEquals(2000, in.last);
        period.discardBefore(4000);
        // discardBefore, reevaluateBuffer and continueLoading each subtract the same 1000 from the
        // position they pass on.
        assertEquals(3000, in.last);
        period.reevaluateBuffer(5000);
        assertEquals(4000, in.last);
        LoadRequestBuilder builder = new LoadRequestBuilder();
        builder.positionUs = 6000;
        assertTrue(period.continueLoading(new LoadRequest(builder)));
        assertEquals(5000, in.last);
        // Buffered 700 and next 500 come back as 1700 and 1500.
        assertEquals(1700, period.getBufferedPosition());
        assertEquals(1500, period.getNextLoadPosition());
        in.buffered = in.next = END;
        // END is returned as END instead of being shifted by 1000.
        assertEquals(END, period.getBufferedPosition());
        assertEquals(END, period.getNextLoadPosition());
    }

    @Test
    public void overrideCountsAfterNonNullLastSelectionAndStreamsAreWrapped() {
        SampleSource[] streams = {new SampleSource() {}};
        // With a null selection, 3000 is answered 3005. The inner period receives null in slot 0
        // rather than the caller's stream, and the caller's slot then holds a wrapper around the
        // inner output.
        assertEquals(3005, period.selectTracks(new TrackSelectionItem[] {null}, new boolean[1], streams, new boolean[1], 3000));
        assertNull(in.seen[0]);
        OffsetSampleSource wrapper = (OffsetSampleSource) streams[0];
        assertSame(in.out, wrapper.source);

        TrackSelectionItem[] chosen = {new FixedTrackChoice(new TrackGroupKey(), 0)};
        assertEquals(3005, period.selectTracks(chosen, new boolean[1], streams, new boolean[1], 3000));
        // With a non-null selection, the inner period is called at 2700, which is 300 below 3000,
        // and the answer still comes back as 3005.
        assertEquals(2700, in.last);
        // The inner period now receives its own stream unwrapped, and the caller's slot keeps the
        // same wrapper object.
        assertSame(in.out, in.seen[0]);
        assertSame(wrapper, streams[0]);
    }

    @Test
    public void stateListenerHearsEachChangeAndReleasedPeriodRefusesLoading() {
        period.selectTracks(new TrackSelectionItem[0], new boolean[1], new SampleSource[1], new boolean[1], 0);
        // A track selection counts one change. Reading a next load position of 500 adds none, but
        // once the inner reports END the read adds one.
        assertEquals(1, changes);
        period.getNextLoadPosition();
        assertEquals(1, changes);
        in.next = END;
        period.getNextLoadPosition();
        assertEquals(2, changes);

        period.released = true;
        // After release, loading is refused and both getters return END, even though the inner
        // still reports a buffered position of 700.
        assertFalse(period.continueLoading(new LoadRequest(new LoadRequestBuilder())));
        assertEquals(END, period.getNextLoadPosition());
        assertEquals(END, period.getBufferedPosition());
    }

    @Test
    public void prepareReportsTheWrapper() {
        PlaybackPeriod[] prepared = new PlaybackPeriod[1];
        LoadingSource[] requested = new LoadingSource[1];
        period.prepare(new PlaybackPeriodCallback() {
            public void onPeriodPrepared(PlaybackPeriod p) { prepared[0] = p; }
            public void onLoadRequested(LoadingSource s) { requested[0] = s; }
        }, 3000);
        // Prepare passes 3000 in as 2000 and gives the inner period a callback that reports the
        // wrapper, not the inner period, to the outer callback.
        assertEquals(2000, in.last);
        in.callback.onPeriodPrepared(in);
        in.callback.onLoadRequested(in);
        assertSame(period, prepared[0]);
        assertSame(period, requested[0]);
    }
}
