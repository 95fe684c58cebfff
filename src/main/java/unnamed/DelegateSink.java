/*
 * Accepts only raw PCM with one or two channels. createSink builds a 16-bit config that copies
 * rate, session, stream type and buffer hint from the request. Listeners sit in a copy-on-write
 * list that release clears, and wrapWithPacker wraps a config in a TrackSink.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A sink over the host's audio output: it holds its configuration and listeners and hands data on to track sinks. */
public final class DelegateSink implements AudioSink {
    /**
     * Copy-on-write lets listeners be iterated while others add or clear without a
     * ConcurrentModificationException.
     */
    public final List<SinkListener> listeners = new CopyOnWriteArrayList<>();

    public DelegateSink(Context context, CapabilityProvider capabilities) {
    }

    @Override
    public SinkConfig createSink(FormatRequest request) throws SinkException {
        // A support level of 0 throws, naming the MIME type.
        if (getFormatSupport(request).supportLevel == 0) {
            throw new SinkException("unsupported format " + request.format.mimeType);
        }
        SinkConfigBuilder builder = new SinkConfigBuilder();
        builder.encoding = AudioFormat.ENCODING_PCM_16BIT;
        builder.sampleRate = request.format.sampleRate;
        // Any channel count other than 1 maps to stereo.
        builder.channelMask = request.format.channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        builder.sessionId = request.sessionId;
        builder.streamType = request.streamType;
        builder.bufferHint = request.bufferHint;
        return new SinkConfig(builder);
    }

    @Override
    public void addListener(SinkListener listener) {
        listeners.add(listener);
    }

    // Plays mono and stereo PCM.
    @Override
    public FormatSupport getFormatSupport(FormatRequest request) {
        Format format = request.format;
        // Calling equals on the constant avoids a throw when mimeType is null.
        if (!"audio/raw".equals(format.mimeType) || format.channelCount < 1 || format.channelCount > 2) {
            return FormatSupport.NOT_SUPPORTED;
        }
        SupportBuilder builder = new SupportBuilder();
        builder.supportLevel = 2;
        return builder.build();
    }

    @Override
    public TrackSink wrapWithPacker(SinkConfig config) {
        return new TrackSink(config);
    }

    // A released sink reports to no one.
    @Override
    public void release() {
        listeners.clear();
    }
}
