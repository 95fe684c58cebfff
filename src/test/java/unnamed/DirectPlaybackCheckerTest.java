/*
 * Checks direct playback support for IEC 61937 formats at given sample rates and channel masks
 * under Robolectric shadows. The first test registers support with the shadow audio system. The
 * second relies only on the shadow audio track accepting the encoding, for the 192000 Hz case.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioSystem;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class DirectPlaybackCheckerTest {
    /**
     * Registers bitstream direct playback for the given rate and mask, using the checker's own
     * audio attributes so that its query matches.
     */
    static void support(int rate, int mask) {
        AudioFormat format = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_IEC61937)
                .setSampleRate(rate).setChannelMask(mask).build();
        ShadowAudioSystem.setDirectPlaybackSupport(format, (AudioAttributes) DirectPlaybackChecker.attributes.getValue(),
                AudioManager.DIRECT_PLAYBACK_BITSTREAM_SUPPORTED);
    }

    @Test
    public void asksTheAudioManagerAndRejectsInvalidFormats() {
        support(48000, 12);
        assertTrue(DirectPlaybackChecker.isDirectPlaybackSupported(48000, 12));
        assertFalse(DirectPlaybackChecker.isDirectPlaybackSupported(44100, 12));
        // A negative rate is answered false and does not throw.
        assertFalse(DirectPlaybackChecker.isDirectPlaybackSupported(-5, 12));
    }

    @Test
    public void sevenOneFallsBackToOpeningATrack() {
        ShadowAudioTrack.addAllowedNonPcmEncoding(AudioFormat.ENCODING_IEC61937);
        // At 192000 Hz, mask 6396 is supported through the track path with no direct playback
        // registration, while mask 12 is not. Clearing the allowed encodings turns 6396 false
        // again.
        assertTrue(DirectPlaybackChecker.isDirectPlaybackSupported(192000, 6396));
        assertFalse(DirectPlaybackChecker.isDirectPlaybackSupported(192000, 12));
        ShadowAudioTrack.clearAllowedNonPcmEncodings();
        assertFalse(DirectPlaybackChecker.isDirectPlaybackSupported(192000, 6396));
    }
}
