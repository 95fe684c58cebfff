/*
 * Decides whether IEC 61937 audio at a given sample rate and channel mask can be played directly,
 * choosing the platform query by SDK level. A format that cannot be built counts as unsupported,
 * and so does any exception from the query. The 7.1 surround mask gets a second chance through a
 * lazily computed fallback.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

/* Helper class to determine if IEC 61937 encoded audio can be played directly
 * on the device.
 */
public abstract class DirectPlaybackChecker {

    public static boolean isDirectPlaybackSupported(int sampleRate, int channelConfig) {
        final AudioFormat format;
        boolean isSevenPointOne;
        try {
            format = new AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_IEC61937)
                .setSampleRate(sampleRate)
                .setChannelMask(channelConfig)
                .build();

            isSevenPointOne = channelConfig == AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
        } catch (Exception e) {
            // The builder throws on an invalid rate or mask; that is reported as unsupported
            // instead of being propagated.
            return false;
        }
        final LazyDefault found = new LazyDefault(8, format);
        final int sdkInt = Build.VERSION.SDK_INT;
        boolean directPlaybackSupported;
        try {
            // Android 13 + use new direct decode API.
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                // Any answer other than DIRECT_PLAYBACK_NOT_SUPPORTED, such as offload or
                // bitstream support, counts as direct playback.
                directPlaybackSupported = AudioManager.getDirectPlaybackSupport(format, (AudioAttributes) attributes.getValue()) != AudioManager.DIRECT_PLAYBACK_NOT_SUPPORTED;
            } else if (sdkInt >= Build.VERSION_CODES.Q) {
                // Android 10 + use new direct decode API.
                directPlaybackSupported = AudioTrack.isDirectPlaybackSupported(format, (AudioAttributes) attributes.getValue());
            } else {
                // Older releases only accept stereo with a valid buffer size.
                directPlaybackSupported = format.getChannelMask() == AudioFormat.CHANNEL_OUT_STEREO
                        && AudioTrack.getMinBufferSize(format.getSampleRate(), format.getChannelMask(), format.getEncoding()) > 0;
            }
        } catch (Exception e) {
            // Query exceptions count as no support, so callers always get a boolean.
            directPlaybackSupported = false;
        }
        // The fallback is computed only when the platform said no and the mask is 7.1 surround.
        return directPlaybackSupported || isSevenPointOne && ((Boolean) found.compute());
    }

    static {
        // The shared attributes holder is assigned here, before any static method can read it.
        attributes = new FlagHolder(new IndexedFactory(19));
    }

    public static final FlagHolder attributes;
}
