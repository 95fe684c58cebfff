/*
 * Tests for further TaggedDelegate targets. They cover secondary subtitle text cleaned into a
 * SubtitleCueLayout, audio sink callbacks relayed through a renderer's event dispatcher, and frame
 * sink calls run through an executor. They also cover profile install results written to a
 * receiver and logcat, fling parameters built from a density, and construction of a target by an
 * integer kind. Delayed work is made visible by idling the main looper or by running the queued
 * runnables by hand.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import android.graphics.Region;
import android.os.*;
import android.text.*;
import android.text.style.*;
import android.util.Log;
import androidx.profileinstaller.ProfileInstallReceiver;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedDelegateBTest {
    static final float U = -3.4028235E38F;
    static final int N = Integer.MIN_VALUE;
    final List<String> log = new ArrayList<>();

    static SubtitleCue cue(CharSequence text) {
        // Cues carry an opposite alignment and a set window color, so the test can check that the
        // delegate clears both.
        return new SubtitleCue(text, Layout.Alignment.ALIGN_OPPOSITE, null, null, U, N, N, U, N, N, U, U, U, true, 0xFF000000, N, 0f, 0);
    }

    @Test
    public void secondarySubtitles() {
        NativeVideoPlayerView view = new NativeVideoPlayerView(RuntimeEnvironment.getApplication());
        SubtitleCueLayout overlay = view.secondarySubtitleOverlay;
        assertSame(view, overlay.view.getParent());
        SpannableString text = new SpannableString("bold red under");
        text.setSpan(new StyleSpan(1), 0, 4, 0);
        text.setSpan(new ForegroundColorSpan(0xFFFF0000), 5, 8, 0);
        // The underline span covers zero characters, from 9 to 9.
        text.setSpan(new UnderlineSpan(), 9, 9, 0);
        TaggedDelegate delegate = new TaggedDelegate(view);
        delegate.applySpannedText(new CueBatch(new FixedList(cue(text), cue(null))));
        // The overlay is not displaying yet, so the batch lands in pendingCues and cues stays
        // null.
        assertNull(overlay.cues);
        assertEquals(1, overlay.pendingCues.size());
        SubtitleCue out = (SubtitleCue) overlay.pendingCues.get(0);
        Spanned spanned = (Spanned) out.text;
        Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
        // Only the bold StyleSpan survives, still ending at 4; the color span and the empty
        // underline are dropped, and the cue with null text is left out.
        assertEquals(1, spans.length);
        assertEquals(1, ((StyleSpan) spans[0]).getStyle());
        assertEquals(4, spanned.getSpanEnd(spans[0]));
        assertNull(out.alignment);
        assertFalse(out.windowColorSet);
        overlay.setCueDisplay(true, false);
        delegate.applySpannedText(new CueBatch(new FixedList(cue("plain"))));
        // Once display is on, a new batch becomes the shown list and also reaches the overlay's
        // view.
        assertSame(overlay.pendingCues, overlay.cues);
        assertEquals("plain", ((SubtitleCue) overlay.cues.get(0)).text.toString());
        assertEquals("plain", ((SubtitleCue) overlay.view.cues.get(0)).text.toString());
    }

    @Test
    public void audioSinkEvents() {
        AudioEventListener listener = new AudioEventListener() {
            public void onPositionDiscontinuity(long ms) { log.add("discontinuity " + ms); }
            public void onUnderrun(int a, long b, long c) { log.add("underrun " + a + b + c); }
            public void onMutedChanged(boolean b) { log.add("muted " + b); }
            public void onAudioSinkError(Exception e) { log.add("error " + e.getMessage()); }
            public void onFormat(TrackConfig c) { log.add("format"); }
            public void onDecoderInitialized(TrackConfig c) { log.add("decoder"); }
            public void onAudioSessionIdChanged(int id) { log.add("session " + id); }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        CodecAudioRenderer renderer = new CodecAudioRenderer(new AudioEventDispatcher(handler, listener));
        renderer.sessionController = new SessionController();
        SinkListener sink = new TaggedDelegate(renderer);
        TrackConfig config = new TrackConfig();
        sink.onPositionDiscontinuity(5);
        sink.notifyBufferUnderrun(1, 2, 3);
        sink.setMuted(true);
        sink.onAudioSinkError(new Exception("x"));
        sink.notifyFormat(config);
        sink.notifyDecoderInitialized(config);
        sink.onAudioSessionId(42);
        // Each sink call is posted to the handler, so the listener sees nothing until the main
        // looper runs, and then sees the calls in order.
        assertTrue(log.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("discontinuity 5", "underrun 123", "muted true", "error x", "format", "decoder", "session 42"), log);
        // Besides notifying the listener, a discontinuity marks the renderer's position as
        // advanced, and the session id is stored in its session controller.
        assertTrue(renderer.positionAdvanced);
        assertEquals(42, renderer.sessionController.sessionId);

        CodecAudioRenderer silent = new CodecAudioRenderer(new AudioEventDispatcher(null, listener));
        new TaggedDelegate(silent).onAudioSinkError(new Exception("y"));
        new TaggedDelegate(silent).onAudioSessionId(7);
        ShadowLooper.idleMainLooper();
        // With a null handler the listener gets nothing. The error is still logged under the
        // renderer's tag as "Audio sink error".
        assertEquals(7, log.size());
        assertEquals("Audio sink error", ShadowLog.getLogsForTag("MediaCodecAudioRenderer").get(1).msg);

        PlayerInternal player = new PlayerInternal(handler);
        renderer.wakeupHandle = new WakeupHandle(player);
        sink.onWakeup();
        // onWakeup goes through the WakeupHandle to the player, which queues message 2 on its
        // handler.
        assertTrue(handler.hasMessages(2));
        sink.onSleepRequested();
        sink.setEndOfStream();
        sink.markStreamEnded();
        sink.finishPlayback();
        // The remaining sink calls each set one flag on the player or renderer.
        assertTrue(player.sleepRequested && renderer.endOfStreamFlag && renderer.streamEndedFlag && renderer.playbackFinished);
    }

    @Test
    public void frameSinkRunsOnExecutor() {
        List<Runnable> queued = new ArrayList<>();
        FrameEvent event = new FrameEvent();
        FrameListener sink = new FrameListener() {
            public void dispatchEvent(FrameEvent e) { log.add(e == event ? "event" : "?"); }
            public void postStart() { log.add("start"); }
            public void onSizeChanged(int w, int h) { log.add(w + "x" + h); }
            public void seekTo(long t, boolean b) { log.add("seek " + t + b); }
            public void setVolume(float v) { log.add("volume " + v); }
            public void clearPending() { log.add("clear"); }
        };
        // The executor only collects runnables, so the test controls when queued calls run.
        FrameSinkHost host = new FrameSinkHost(queued::add, sink);
        TaggedDelegate delegate = new TaggedDelegate(host);
        delegate.dispatchEvent(event);
        delegate.postStart();
        delegate.onSizeChanged(640, 480);
        delegate.seekTo(9L, false);
        assertFalse(host.zeroTimestampSeen);
        delegate.seekTo(0L, true);
        delegate.setVolume(0.5f);
        delegate.clearPending();
        // Only clearPending runs at once; every other call waits in the executor queue.
        assertEquals(Arrays.asList("clear"), log);
        // A seek to 0 sets zeroTimestampSeen immediately, while the seek to 9 does not.
        assertTrue(host.zeroTimestampSeen);
        queued.forEach(Runnable::run);
        // Running the queue replays the deferred calls in the order they were made.
        assertEquals(Arrays.asList("clear", "event", "start", "640x480", "seek 9false", "seek 0true", "volume 0.5"), log);
    }

    @Test
    public void installResults() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        TaggedDelegate delegate = new TaggedDelegate(receiver);
        delegate.onInstallResult(1, null);
        // Each install result is written to the receiver as its result code.
        assertEquals(1, receiver.getResultCode());
        Exception error = new Exception();
        delegate.onInstallResult(7, error);
        assertEquals(7, receiver.getResultCode());
        delegate.logCompressed();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("RESULT_INSTALL_SUCCESS" + Log.DEBUG, logs.get(0).msg + logs.get(0).type);
        // A success code is logged at DEBUG level by name. An error code is logged at ERROR level
        // with the given throwable attached.
        assertEquals("RESULT_IO_EXCEPTION" + Log.ERROR, logs.get(1).msg + logs.get(1).type);
        assertSame(error, logs.get(1).throwable);
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(2).msg);
    }

    @Test
    public void flingFunctionAndKinds() {
        FlingParams params = (FlingParams) new TaggedDelegate((DensitySource) () -> 2f).target;
        assertEquals(0.015f, params.friction, 0f);
        // The coefficient is density × 386.0878 × 160 × 0.84, checked to within 1.
        assertEquals(2f * 386.0878f * 160f * 0.84f, params.physicalCoefficient, 1f);
        // apply2 applies the wrapped function to its second argument and ignores the first.
        assertEquals("b!", new TaggedDelegate((ValueFunction) v -> v + "!").apply2("a", "b"));
        Class[] kinds = {GrowableArray.class, Api28Impl.class, TaggedDelegate.class, Region.class, BoundedBuffer.class};
        int[] numbers = {6, 19, 22, 24, 28};
        for (int i = 0; i < 5; i++) {
            // The integer kind chooses the target's class: 6, 19, 22, 24 and 28 give these five
            // classes.
            assertSame(kinds[i], new TaggedDelegate(numbers[i]).target.getClass());
        }
        assertEquals(Boolean.FALSE, ((SharedValue) new TaggedDelegate(7).target).value);
        // Kind 7 builds a SharedValue starting at FALSE, and kind 0 builds an AtomicBoolean
        // starting false.
        assertFalse(((AtomicBoolean) new TaggedDelegate(0).target).get());
    }
}
