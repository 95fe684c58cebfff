/*
 * Exercises PassthroughAudioSink, which maps a compressed audio request to an IEC 61937 carrier
 * and plays it by packing frames over a secondary sink. A carrier here means an output encoding,
 * carrier rate and channels, channel mask and buffer size. resolveCarrier returns null when
 * passthrough does not apply, UNAVAILABLE when the device cannot play the needed carrier, and a
 * CarrierConfig otherwise. getFormatSupport and createSink both build on that answer. Tests
 * register device support through DirectPlaybackCheckerTest.support before the first query,
 * because the sink keeps the device's answer.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassthroughAudioSinkTest {
    final PassthroughAudioSink sink = new PassthroughAudioSink(RuntimeEnvironment.getApplication());

    /**
     * Builds a two-channel request. The 7 is the session id that createSink copies into its
     * SinkConfig, and forcePcm asks for PCM output instead of passthrough.
     */
    static FormatRequest req(String mime, int rate, boolean forcePcm) {
        return new FormatRequest(new Format(mime, rate, 2), 7, 3, 0, forcePcm);
    }

    @Test
    public void resolvesCarriers() {
        // The simulated device plays 48 kHz with mask 12 and 192 kHz with mask 6396 directly.
        DirectPlaybackCheckerTest.support(48000, 12);
        DirectPlaybackCheckerTest.support(192000, 6396);
        // A rate of -1 still resolves to the 48 kHz carrier, so this codec needs no input rate.
        CarrierConfig ac3 = sink.resolveCarrier(req("audio/ac3", -1, false));
        assertEquals(5, ac3.outputEncoding);
        assertEquals(48000, ac3.sampleRate);
        assertEquals(48000, ac3.carrier.sampleRate);
        assertEquals(12, ac3.channelMask);
        // The buffer must be at least eight times 6144, that is 49152 bytes.
        assertTrue(ac3.bufferSize >= 8 * 6144);
        // A 96 kHz TrueHD request rides on the 192 kHz eight-channel carrier registered above.
        CarrierConfig trueHd = sink.resolveCarrier(req("audio/true-hd", 96000, false));
        assertEquals(14, trueHd.outputEncoding);
        assertEquals(192000, trueHd.carrier.sampleRate);
        assertEquals(8, trueHd.carrier.channels);
        assertEquals(6396, trueHd.channelMask);
        assertTrue(trueHd.bufferSize >= 8 * 61440);
        assertEquals(8, sink.resolveCarrier(req("audio/vnd.dts.hd", 48000, false)).outputEncoding);
        // E-AC-3 needs a 192 kHz stereo carrier the device doesn't play yet.
        assertSame(PassthroughAudioSink.UNAVAILABLE, sink.resolveCarrier(req("audio/eac3-joc", 48000, false)));
        // The device's answer stays cached until the primary sink reports changed capabilities.
        DirectPlaybackCheckerTest.support(192000, 12);
        // This query comes after the new support is registered, yet the next resolve still gives
        // UNAVAILABLE, so the earlier device answer is reused.
        sink.getFormatSupport(req("audio/raw", 48000, false));
        assertSame(PassthroughAudioSink.UNAVAILABLE, sink.resolveCarrier(req("audio/eac3-joc", 48000, false)));
        // Calling finishPlayback on the primary sink's first listener drops the kept answer. The
        // 192 kHz stereo carrier is then found.
        sink.primarySink.listeners.get(0).finishPlayback();
        CarrierConfig joc = sink.resolveCarrier(req("audio/eac3-joc", 48000, false));
        assertEquals(18, joc.outputEncoding);
        assertEquals(192000, joc.carrier.sampleRate);
        assertTrue(joc.bufferSize >= 8 * 24576);
        assertSame(PassthroughAudioSink.UNAVAILABLE, sink.resolveCarrier(req("audio/ac3", 96000, false))); // no carrier
        // Null differs from UNAVAILABLE: it means passthrough does not apply at all. That covers
        // raw PCM, a request forcing PCM, or a disabled sink.
        assertNull(sink.resolveCarrier(req("audio/raw", 48000, false)));
        assertNull(sink.resolveCarrier(req("audio/ac3", 48000, true)));
        sink.disabled = true;
        assertNull(sink.resolveCarrier(req("audio/ac3", 48000, false)));
    }

    @Test
    public void answersSupportAndBuildsSinkConfigs() throws Exception {
        DirectPlaybackCheckerTest.support(48000, 12);
        // A carrier-backed format and plain PCM both get level 2. DTS at 96 kHz, having no
        // carrier, gets the shared NOT_SUPPORTED instance.
        assertEquals(2, sink.getFormatSupport(req("audio/ac3", 48000, false)).supportLevel);
        assertSame(FormatSupport.NOT_SUPPORTED, sink.getFormatSupport(req("audio/vnd.dts", 96000, false)));
        assertEquals(2, sink.getFormatSupport(req("audio/raw", 44100, false)).supportLevel);
        // createSink stores the resolved CarrierConfig in sinkConfigs, keyed by the SinkConfig it
        // returns.
        SinkConfig config = sink.createSink(req("audio/ac3", 48000, false));
        assertEquals(5, config.encoding);
        assertEquals(7, config.sessionId);
        assertEquals(5, ((CarrierConfig) sink.sinkConfigs.get(config)).outputEncoding);
        // Only the 48 kHz carrier is registered in this test, so TrueHD gets none. createSink
        // throws a SinkException naming the mime type.
        try {
            sink.createSink(req("audio/true-hd", 48000, false));
            fail();
        } catch (SinkException e) {
            assertEquals("IEC 61937 carrier unavailable for audio/true-hd", e.getMessage());
        }
        // PCM requests go through createSink with their own sample rate.
        assertEquals(44100, sink.createSink(req("audio/raw", 44100, false)).sampleRate);
    }

    @Test
    public void packsOverTheSecondarySinkAndReleasesBoth() throws Exception {
        DirectPlaybackCheckerTest.support(48000, 12);
        SinkConfig config = sink.createSink(req("audio/ac3", 48000, false));
        // For a carrier config, wrapWithPacker returns a PackingSink: an AC3 FrameSyncPacker over
        // a backend opened with encoding 2 at the carrier's rate and mask. It also sets packing
        // and shares the carrier's mode with activeFormat.
        PackingSink packed = (PackingSink) sink.wrapWithPacker(config);
        assertTrue(packed.packer instanceof FrameSyncPacker);
        assertEquals(Encoding.AC3, packed.packer.encoding);
        assertEquals(2, packed.backend.config.encoding);
        assertEquals(48000, packed.backend.config.sampleRate);
        assertEquals(12, packed.backend.config.channelMask);
        assertTrue(sink.packing);
        assertSame(packed.packer.carrier.mode, sink.activeFormat.mode);
        SinkConfig pcm = sink.createSink(req("audio/raw", 44100, false));
        // A PCM config is wrapped in a TrackSink holding that same config, and packing is cleared.
        assertSame(pcm, ((TrackSink) sink.wrapWithPacker(pcm)).config);
        assertFalse(sink.packing);
        SinkListener listener = new SinkListener() {};
        // addListener registers on both the primary and secondary sinks, and release empties both
        // listener lists.
        sink.addListener(listener);
        assertTrue(sink.primarySink.listeners.contains(listener));
        assertTrue(sink.secondarySink.listeners.contains(listener));
        sink.release();
        assertTrue(sink.primarySink.listeners.isEmpty());
        assertTrue(sink.secondarySink.listeners.isEmpty());
    }
}
