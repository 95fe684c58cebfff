/*
 * Drives PlayerListener callbacks against a NativeVideoPlayerView under Robolectric and checks
 * both the view's state and the events it sends. Events arrive as maps keyed by "event" through
 * PlayerEvents.eventSink, which setUp points at the events list. setUp also clears
 * tunnelingDisabled and makes the view the active one, since the completion event is only sent for
 * the active view. Delayed work, such as the subtitle resync and control hiding, is posted to the
 * main looper, which idle advances by a given number of milliseconds.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerListenerTest {
    /**
     * Every event map received, in arrival order; last scans it for the newest one with a given
     * name.
     */
    final List<Map> events = new ArrayList<>();
    NativeVideoPlayerView view;
    PlayerListener listener;

    @Before
    public void setUp() {
        PlayerEvents.eventSink = e -> events.add((Map) e);
        PlayerEvents.tunnelingDisabled = false;
        view = new NativeVideoPlayerView(RuntimeEnvironment.getApplication());
        // The completion test later clears this to show that no completed event is sent without an
        // active view.
        PlayerEvents.activeView = view;
        listener = new PlayerListener(view);
        view.mediaSource = new MediaEntry("https://example.test/a.m3u8", false);
    }

    /**
     * Returns the latest event with that name, or null when none was sent.
     */
    Map last(String name) {
        Map found = null;
        for (Map e : events) if (name.equals(e.get("event"))) found = e;
        return found;
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A position whose two millisecond fields both equal ms. The other fields are zero, null or
     * -1.
     */
    static PlayerPosition at(long ms) {
        return new PlayerPosition(0, null, 0, null, null, ms, ms, -1, -1);
    }

    /**
     * A cue with the given text, line and anchor. Every other argument is the same for all cues
     * the tests build.
     */
    static SubtitleCue cue(String text, float line, int anchor) {
        return new SubtitleCue(text, null, null, null, line, 0, anchor, -3.4028235E38F, Integer.MIN_VALUE,
                Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, false, -16777216,
                Integer.MIN_VALUE, 0f, 0);
    }

    /**
     * Installs the groups as the player's current tracks and hands them to the listener, as a real
     * track change would.
     */
    void feedTracks(MediaTrackGroup... groups) {
        view.player.tracks = new PlayerTracks(groups);
        listener.onTracksChanged(view.player.tracks);
    }

    @Test
    public void tracksChangedMeetsPendingSelectionsAndLoadsExternalSubtitles() {
        // An external subtitle file plus pending audio track 2 and subtitle index 2 are queued
        // before any tracks exist.
        view.externalSubtitles.add("subs.srt");
        view.pendingAudioTrack = 2;
        view.pendingSubtitleIndex = 2;
        NativeVideoPlayerView.applyPendingSelections(view);
        view.dualSubtitlesEnabled = true;
        // Group type 1 holds two audio tracks and type 3 one SubRip track. The pending audio track
        // is met at once and cleared. The subtitle index stays pending while the external file is
        // loaded, leaving the player in state 2.
        feedTracks(new MediaTrackGroup(1, new MediaFormat("en", "audio/mp4a", null), new MediaFormat("de", "audio/ac3", null)),
                new MediaTrackGroup(3, new MediaFormat(null, "application/x-subrip", null)));
        assertNull(view.pendingAudioTrack);
        assertTrue(view.isTrackSelected(1, 2));
        assertEquals(2, (int) view.pendingSubtitleIndex);
        assertEquals("subs.srt", view.externalSubtitle);
        assertEquals(2, view.player.getPlaybackState());
        // Audio entries use the language, and a text track without a language shows as "Track 1"
        // followed by the external file name.
        assertEquals(List.of("en", "de"), view.audioMenu);
        assertEquals(List.of("Track 1", "subs.srt"), view.subtitleMenu);
        assertTrue(view.subtitleOverlay.primaryVisible);
        assertEquals(View.VISIBLE, view.subtitleView.getVisibility());
        assertEquals("stateChanged", events.get(events.size() - 1).get("event"));
        // Audio track 5 does not exist, so the selection stays pending across the next track
        // change.
        view.pendingAudioTrack = 5;
        NativeVideoPlayerView.applyPendingSelections(view);
        listener.onTracksChanged(view.player.tracks);
        assertEquals(5, (int) view.pendingAudioTrack);
        // At ready the side-loaded subtitle (last text track) is selected.
        view.player.playbackState = 3;
        listener.onPlaybackStateChanged(3);
        assertNull(view.pendingSubtitleIndex);
        assertTrue(view.isTrackSelected(3, 1));
    }

    @Test
    public void discontinuityMovesOverlayAndSchedulesOneResync() {
        // The overlay starts at 0.5 s and playback runs with offload on. A reason-0 jump and a
        // reason-1 jump that does not move the position send nothing. Only the reason-1 jump to
        // 1500 ms does.
        view.subtitleOverlay.startUs = 500_000L;
        view.player.playWhenReady = true;
        view.offloadEnabled = true;
        listener.onIsPlayingChanged(true);
        events.clear();
        listener.onPositionDiscontinuity(0, at(0), at(1500));
        listener.onPositionDiscontinuity(1, at(0), at(0));
        assertTrue(events.isEmpty());
        listener.onPositionDiscontinuity(1, at(0), at(1500));
        assertNotNull(last("stateChanged"));
        // positionUs is 1500 ms in microseconds, and offsetUs is that minus startUs: 1_500_000 -
        // 500_000 = 1_000_000.
        assertEquals(1_500_000L, view.subtitleOverlay.positionUs);
        assertEquals(1_000_000L, view.subtitleOverlay.offsetUs);
        // The resync is still pending 250 ms after the first jump and has run by 310 ms. It copies
        // the player's position at that moment, 1700 ms, into the overlay.
        idle(100);
        listener.onPositionDiscontinuity(2, at(1500), at(1500));
        idle(150);
        assertNotNull(view.resyncTask);
        view.player.positionMs = 1700;
        idle(60);
        assertNull(view.resyncTask);
        assertEquals(1_700_000L, view.subtitleOverlay.positionUs);
    }

    @Test
    public void videoSizeIsStoredEmittedAndSnapped() {
        // 1700x1000 is 1.7, which the view snaps to 16:9 (about 1.78). 3000x1000 is 3.0 and is
        // kept as is.
        listener.onVideoSizeChanged(new VideoDimensions(1700, 1000, 1f));
        assertEquals(Map.of("event", "videoSizeChanged", "width", 1700, "height", 1000, "pixelWidthHeightRatio", 1f),
                events.get(0));
        assertEquals(16f / 9f, view.appliedAspectRatio, 0f);
        listener.onVideoSizeChanged(new VideoDimensions(3000, 1000, 1f));
        assertEquals(3f, view.appliedAspectRatio, 0f);
    }

    @Test
    public void firstFrameEmitsSetsRatioAndHidesPosterOnce() {
        // A square video gives ratio 1, and the event carries the player's position of 40 ms.
        view.videoWidth = 1000;
        view.videoHeight = 1000;
        view.player.positionMs = 40;
        listener.onRenderedFirstFrame();
        assertEquals(40L, last("firstFrameRendered").get("positionMs"));
        assertEquals(1f, view.appliedAspectRatio, 0f);
        assertEquals(View.GONE, view.posterView.getVisibility());
        // The poster is shown again so the second first-frame callback can prove it leaves the
        // poster alone.
        view.posterView.setVisibility(View.VISIBLE);
        listener.onRenderedFirstFrame();
        assertEquals(View.VISIBLE, view.posterView.getVisibility());
    }

    @Test
    public void audioSessionGoesToEnhancerAndEffectsFollowIt() throws Exception {
        // Session id 0 leaves attachedSessionId at 0. Id 7 is handed to the enhancer on
        // AudioEnhancer.EXECUTOR, so the test waits on an empty task submitted there before
        // checking.
        view.audioSessionId = 5;
        view.attachAudioEffects();
        listener.onAudioSessionIdChanged(0);
        assertEquals(0, view.attachedSessionId);
        listener.onAudioSessionIdChanged(7);
        AudioEnhancer.EXECUTOR.submit(() -> { }).get();
        assertEquals(7, view.audioEnhancer.sessionId);
        assertEquals(7, view.attachedSessionId);
    }

    @Test
    public void cuesMoveSubripLinesMergeOneStyleAndPreferRenderer() {
        feedTracks(new MediaTrackGroup(3, new MediaFormat(null, "application/x-media3-cues", "application/x-subrip")));
        view.trackSelector.select(3, 1);
        listener.onCues(new CueBatch(new FixedList(cue("top", 0.08f, 0), cue("A", 0.5f, 1), cue("B", 0.5f, 1),
                cue("A", 0.5f, 1))));
        List shown = view.subtitleView.cues;
        assertEquals(2, shown.size());
        assertEquals(0f, ((SubtitleCue) shown.get(0)).line, 0f);
        assertEquals("A\nB", ((SubtitleCue) shown.get(1)).text.toString());
        view.cueRenderer = new CueRenderer(RuntimeEnvironment.getApplication());
        view.cueRenderer.active = false;
        CueBatch bottom = new CueBatch(new FixedList(cue("C", 0.92f, 2)));
        listener.onCues(bottom);
        assertTrue(view.cueRenderer.cues.isEmpty());
        view.cueRenderer.active = true;
        listener.onCues(bottom);
        assertEquals(1f, ((SubtitleCue) view.cueRenderer.cues.get(0)).line, 0f);
        assertSame(shown, view.subtitleView.cues);
    }

    @Test
    public void playWhenReadyKeepsLivePausesInterruptionsAndHidesControls() {
        // A live entry paused with reason 2 keeps a resume flag, the reason and a nonzero
        // timestamp.
        view.mediaSource = new MediaEntry("live", true);
        listener.onPlayWhenReadyChanged(2, false);
        assertTrue(view.resumeWhenReady);
        assertEquals(2, view.interruptReason);
        assertTrue(view.interruptedAt > 0);
        // Reason 1 with the player ready clears the resume flag, pauseTime and interruptedAt.
        view.pauseTime = 99;
        view.player.playbackState = 3;
        listener.onPlayWhenReadyChanged(1, false);
        assertFalse(view.resumeWhenReady);
        assertEquals(0L, view.pauseTime);
        assertEquals(0L, view.interruptedAt);
        // Playing again labels the button Pause. The button is still shown 2900 ms later and gone
        // by 3100 ms.
        view.player.playWhenReady = true;
        listener.onPlayWhenReadyChanged(1, true);
        assertEquals("Pause", view.playPauseButton.getContentDescription());
        idle(2900);
        assertEquals(View.VISIBLE, view.playPauseButton.getVisibility());
        idle(200);
        assertEquals(View.GONE, view.playPauseButton.getVisibility());
    }

    @Test
    public void mediaItemTransitionReappliesConfigAndStrength() throws Exception {
        // A media item transition reapplies the stored audio config, and boost level 2 gives
        // strength 400, both applied on the enhancer's executor.
        view.audioConfig = Map.of("preset", "rock");
        view.boostLevel = 2;
        listener.onMediaItemTransition(1, null);
        AudioEnhancer.EXECUTOR.submit(() -> { }).get();
        assertEquals(view.audioConfig, view.audioEnhancer.appliedConfig);
        assertEquals(400, view.audioEnhancer.strength);
    }

    @Test
    public void playbackStateHidesPosterResumesLiveAndEmitsCompletion() {
        // Ready hides the poster once a video size is known and resumes a live stream marked
        // resumeWhenReady. Ended sends completed with the position, but not after activeView is
        // set to null.
        view.mediaSource = new MediaEntry("live", true);
        view.videoWidth = 640;
        view.videoHeight = 360;
        view.resumeWhenReady = true;
        listener.onPlaybackStateChanged(3);
        assertEquals(View.GONE, view.posterView.getVisibility());
        assertTrue(view.player.getPlayWhenReady());
        view.player.positionMs = 5000;
        listener.onPlaybackStateChanged(4);
        assertEquals(true, last("completed").get("completed"));
        assertEquals(5000L, last("completed").get("positionMs"));
        PlayerEvents.activeView = null;
        events.clear();
        listener.onPlaybackStateChanged(4);
        assertNull(last("completed"));
    }

    @Test
    public void playerErrorRetriesOnceInOrderThenClassifies() {
        view.mediaSource = new MediaEntry("live", true);
        view.player.positionMs = 9000;
        // Three errors with code 1000 on a live entry each count as a retry, reaching 3. The first
        // sends nativeErrorRetry and leaves the player in state 2.
        for (int i = 0; i < 3; i++) listener.onPlayerError(new MediaPlaybackException("x", null, 1000));
        assertEquals(3, view.retryCount);
        assertEquals("nativeErrorRetry", events.get(0).get("event"));
        assertEquals(2, view.player.getPlaybackState());
        events.clear();
        // Code 3001 is classified unsupported_container and followed by an error event. A repeat
        // sends no playerError event.
        listener.onPlayerError(new MediaPlaybackException("bad", null, 3001));
        assertEquals("unsupported_container", events.get(0).get("kind"));
        assertEquals("error", events.get(1).get("event"));
        events.clear();
        listener.onPlayerError(new MediaPlaybackException("bad", null, 3001));
        assertNull(last("playerError"));

        // For an audio-only item with offload, the code-5001 recovery steps run in order. First
        // offload is switched off with a retry. Once iecSupported is set, iecDisabled is set. A
        // 5002 then latches stereo downmix and sends stereoDownmixLatched.
        view.mediaSource = new MediaEntry("song", false);
        view.mediaType = "audio";
        view.offloadEnabled = true;
        view.rebuildPlayer();
        events.clear();
        listener.onPlayerError(new MediaPlaybackException("init", null, 5001));
        assertTrue(view.audioOffloadDisabled);
        assertFalse(view.player.offload);
        assertEquals("nativeErrorRetry", events.get(0).get("event"));
        view.audioOutputConfig = new AudioOutputConfig();
        view.audioOutputConfig.iecSupported = true;
        listener.onPlayerError(new MediaPlaybackException("init", null, 5001));
        assertTrue(view.audioOutputConfig.iecDisabled);
        listener.onPlayerError(new MediaPlaybackException("init", null, 5002));
        assertTrue(view.player.stereoDownmix);
        assertNotNull(last("stereoDownmixLatched"));
        events.clear();
        // Sink error -6 in the chain: no further recovery, reported as unsupported audio.
        view.stereoDownmixRetried = false;
        // The cause field holds the cause's class name and message.
        listener.onPlayerError(new MediaPlaybackException("w", new AudioSinkException("sink", -6), 5002));
        assertEquals("unsupported_audio", events.get(0).get("kind"));
        assertEquals("unnamed.AudioSinkException: sink", events.get(0).get("cause"));
    }
}
