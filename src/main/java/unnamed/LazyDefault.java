package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/** A check computed on demand, picked by kind; kind 8 tells whether a track for the AudioFormat opens. */
public final class LazyDefault {
    public final AudioFormat format;

    public LazyDefault(int kind, AudioFormat format) {
        this.format = format;
    }

    // 7.1 fallback: hosts that deny 8-channel IEC 61937 to the direct playback query may still open such a track.
    public Object compute() {
        try {
            int size = AudioTrack.getMinBufferSize(format.getSampleRate(), format.getChannelMask(), format.getEncoding());
            if (size <= 0) {
                return false;
            }
            AudioTrack track = new AudioTrack.Builder()
                    .setAudioAttributes((AudioAttributes) DirectPlaybackChecker.attributes.getValue())
                    .setAudioFormat(format)
                    .setBufferSizeInBytes(size)
                    .build();
            boolean opened = track.getState() == AudioTrack.STATE_INITIALIZED;
            track.release();
            return opened;
        } catch (Exception e) {
            return false;
        }
    }
}
