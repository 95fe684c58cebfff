/*
 * An audio sink that sends compressed Dolby and DTS streams as IEC 61937 passthrough and otherwise
 * delegates to a primary sink. resolveCarrier turns each format request into one of three results.
 * Null means the primary sink handles the request. The UNAVAILABLE sentinel means passthrough was
 * wanted but cannot be done. Otherwise the result is a CarrierConfig. createSink records each
 * config it builds against its SinkConfig. wrapWithPacker later looks up that mapping to build a
 * packer over the secondary sink, so createSink must run before wrapWithPacker for passthrough to
 * happen.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.HashMap;

public final class PassthroughAudioSink implements AudioSink {
    /**
     * The sentinel is compared with equals, so any CarrierConfig equal to it is also treated as
     * unavailable.
     */
    public static final CarrierConfig UNAVAILABLE = new CarrierConfig(Encoding.AC3, 0, 0, new Carrier(0, 0, Mode.LOW), 0, 0);
    public final DelegateSink primarySink;
    public final DelegateSink secondarySink;
    /**
     * Maps a key of channel mask and sample rate to a cached direct-playback result. This avoids
     * repeating the platform query.
     */
    public final SupportCache supportCache = new SupportCache(9);
    /**
     * Holds the CarrierConfig chosen for each SinkConfig. Every access synchronizes on the map
     * itself.
     */
    public final LruMap sinkConfigs = new LruMap(4, 0.75f, true, 3);
    /**
     * The guard makes the primary-sink listener get registered once, lazily, on the first
     * createSink or getFormatSupport call.
     */
    public boolean initialized;
    public volatile Carrier activeFormat;
    /**
     * This is true only while the current track goes through an IEC 61937 packer.
     */
    public volatile boolean packing;
    /**
     * When this is true, resolveCarrier returns null, so every request falls back to the primary
     * sink.
     */
    public volatile boolean disabled;

    public PassthroughAudioSink(Context context) {
        // This throws NullPointerException on a null context.
        context.getClass();
        Context appContext = context.getApplicationContext();
        this.primarySink = new SinkBuilder(appContext).build();
        SinkBuilder builder = new SinkBuilder(appContext);
        // Only the secondary sink gets this CapabilityProvider. It is the sink that wrapWithPacker
        // uses for packed output.
        builder.capabilities = new CapabilityProvider();
        this.secondarySink = builder.build();
    }

    @Override
    public final SinkConfig createSink(FormatRequest request) throws SinkException {
        if (!initialized) {
            initialized = true;
            primarySink.addListener(new IndexedSinkListener(1, this));
        }
        CarrierConfig config = resolveCarrier(request);
        if (config == null) {
            return primarySink.createSink(request);
        }
        if (config.equals(UNAVAILABLE)) {
            // The request is refused outright here and not silently decoded elsewhere.
            throw new SinkException(Texts.concat("IEC 61937 carrier unavailable for ", request.format.mimeType));
        }
        SinkConfigBuilder builder = new SinkConfigBuilder();
        builder.encoding = config.outputEncoding;
        builder.sampleRate = config.sampleRate;
        builder.channelMask = config.channelMask;
        // Tunneling, offload, spatialization and playback parameters are always off for
        // passthrough. The buffer size comes from resolveCarrier.
        builder.tunneling = false;
        builder.offload = false;
        builder.bufferSize = config.bufferSize;
        builder.sessionId = request.sessionId;
        builder.streamType = request.streamType;
        builder.bufferHint = request.bufferHint;
        builder.spatializationEnabled = false;
        builder.playbackParametersEnabled = false;
        SinkConfig sinkConfig = new SinkConfig(builder);
        synchronized (sinkConfigs) {
            sinkConfigs.put(sinkConfig, config);
        }
        return sinkConfig;
    }

    @Override
    public final void addListener(SinkListener listener) {
        listener.getClass();
        primarySink.addListener(listener);
        secondarySink.addListener(listener);
    }

    @Override
    public final FormatSupport getFormatSupport(FormatRequest request) {
        if (!initialized) {
            initialized = true;
            primarySink.addListener(new IndexedSinkListener(1, this));
        }
        CarrierConfig config = resolveCarrier(request);
        if (config == null) {
            return primarySink.getFormatSupport(request);
        }
        if (config.equals(UNAVAILABLE)) {
            return FormatSupport.NOT_SUPPORTED;
        }
        SupportBuilder builder = new SupportBuilder();
        // Level 2 is reported for any format that resolved to a usable carrier.
        builder.supportLevel = 2;
        return builder.build();
    }

    @Override
    public final PackedSink wrapWithPacker(SinkConfig config) {
        try {
            CarrierConfig carrierConfig;
            synchronized (sinkConfigs) {
                carrierConfig = (CarrierConfig) sinkConfigs.get(config);
            }
            IecPacker packer;
            // If the config was never created here, resolved as unavailable, or passthrough is
            // disabled, the call falls back to the primary sink and clears packing.
            if (carrierConfig == null || carrierConfig.equals(UNAVAILABLE) || disabled) {
                packing = false;
                return primarySink.wrapWithPacker(config);
            }
            SinkConfigBuilder backendBuilder = config.toBuilder();
            // The backend is configured as 16-bit PCM at the carrier's rate and channel mask.
            // PackingSink, by contrast, receives the source sample rate.
            backendBuilder.encoding = AudioFormat.ENCODING_PCM_16BIT;
            backendBuilder.sampleRate = carrierConfig.carrier.sampleRate;
            backendBuilder.channelMask = carrierConfig.channelMask;
            SinkConfig backendConfig = new SinkConfig(backendBuilder);
            Encoding encoding = carrierConfig.encoding;
            // The carrier is looked up again from the source encoding and rate. A miss leaves
            // packer null, which leads to the PackerException below.
            Carrier carrier = CarrierUtil.findCarrier(encoding, carrierConfig.sampleRate);
            if (carrier != null) {
                // The ordinal picks the packer, and each branch passes its own Encoding constant.
                // EAC3, DTS_HD and TRUEHD packers get work buffers of 4096, 8192 and 61424 bytes.
                switch (encoding.ordinal()) {
                    case 0:
                        packer = new FrameSyncPacker(Encoding.AC3, carrier, 0);
                        break;
                    case 1: {
                        Eac3Packer eac3Packer = new Eac3Packer(Encoding.EAC3, carrier);
                        packer = eac3Packer;
                        eac3Packer.buffer = new byte[4096];
                        eac3Packer.state = 1;
                        break;
                    }
                    case 2:
                        packer = new FrameSyncPacker(Encoding.DTS, carrier, 1);
                        break;
                    case 3: {
                        DtsHdPacker dtsHdPacker = new DtsHdPacker(Encoding.DTS_HD, carrier);
                        packer = dtsHdPacker;
                        dtsHdPacker.buffer = new byte[8192];
                        break;
                    }
                    case 4: {
                        TrueHdPacker trueHdPacker = new TrueHdPacker(Encoding.TRUEHD, carrier);
                        packer = trueHdPacker;
                        trueHdPacker.buffer = new byte[61424];
                        break;
                    }
                    default:
                        Unreachable.fail();
                        return null;
                }
            } else {
                packer = null;
            }
            if (packer != null) {
                TrackSink backend = secondarySink.wrapWithPacker(backendConfig);
                this.packing = true;
                this.activeFormat = carrierConfig.carrier;
                return new PackingSink(backend, packer, carrierConfig.sampleRate);
            }
            throw new PackerException(new IllegalStateException("no IEC 61937 packer for " + carrierConfig.encoding + "" + carrierConfig.sampleRate + ""));
        } catch (Throwable thrown) {
            // Checked exceptions, such as PackerException, escape even though the method does not
            // declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void release() {
        primarySink.release();
        secondarySink.release();
    }

    public final CarrierConfig resolveCarrier(FormatRequest request) {
        if (disabled) {
            return null;
        }
        Format format = request.format;
        String mime = format.mimeType;
        Encoding encoding;
        if (mime != null) {
            // Both EAC3 mime types map to the same Encoding. They differ only in outputEncoding
            // below.
            switch (mime) {
                case "audio/eac3-joc":
                    encoding = Encoding.EAC3;
                    break;
                case "audio/vnd.dts":
                    encoding = Encoding.DTS;
                    break;
                case "audio/ac3":
                    encoding = Encoding.AC3;
                    break;
                case "audio/eac3":
                    encoding = Encoding.EAC3;
                    break;
                case "audio/vnd.dts.hd":
                    encoding = Encoding.DTS_HD;
                    break;
                case "audio/true-hd":
                    encoding = Encoding.TRUEHD;
                    break;
                default:
                    encoding = null;
                    break;
            }
        } else {
            encoding = null;
        }

        // Unknown or missing mime types and requests that force PCM all go to the primary sink.
        if (encoding == null || request.forcePcm) {
            return null;
        }
        int sampleRate = format.sampleRate;
        if (sampleRate == -1) {
            // -1 marks an unknown sample rate, and 48000 is assumed for it.
            sampleRate = 48000;
        }
        Carrier carrier = CarrierUtil.findCarrier(encoding, sampleRate);
        if (carrier == null) {
            return UNAVAILABLE;
        }
        Integer channelMask;
        switch (carrier.channels) {
            case 2:
                channelMask = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            case 8:
                channelMask = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
                break;
            default:
                channelMask = null;
                break;
        }
        // Only 2-channel and 8-channel carriers can be expressed as a channel mask. Any other
        // count is unavailable.
        if (channelMask == null) {
            return UNAVAILABLE;
        }
        int channelMaskValue = channelMask;

        boolean deviceSupport = false;
        HashMap cache = (HashMap) supportCache.cache;
        Integer supportMask;
        switch (carrier.channels) {
            case 2:
                supportMask = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            case 8:
                supportMask = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
                break;
            default:
                supportMask = null;
                break;
        }
        if (supportMask != null) {
            int rate = carrier.sampleRate;
            int maskValue = supportMask;
            // Cache key: channel mask in the low bits, sample rate in the high 32 bits.
            long key = maskValue | (long) rate << 32;
            Boolean cached = (Boolean) cache.get(key);
            if (cached != null) {
                deviceSupport = cached;
            } else {
                deviceSupport = DirectPlaybackChecker.isDirectPlaybackSupported(rate, maskValue);
                cache.put(key, deviceSupport);
            }
        }
        if (!deviceSupport) {
            return UNAVAILABLE;
        }

        String mimeType = format.mimeType;
        Integer outputEncoding;
        if (mimeType != null) {
            switch (mimeType) {
                case "audio/eac3-joc":
                    outputEncoding = AudioFormat.ENCODING_E_AC3_JOC;
                    break;
                case "audio/vnd.dts":
                    outputEncoding = AudioFormat.ENCODING_DTS;
                    break;
                case "audio/ac3":
                    outputEncoding = AudioFormat.ENCODING_AC3;
                    break;
                case "audio/eac3":
                    outputEncoding = AudioFormat.ENCODING_E_AC3;
                    break;
                case "audio/vnd.dts.hd":
                    outputEncoding = AudioFormat.ENCODING_DTS_HD;
                    break;
                case "audio/true-hd":
                    outputEncoding = AudioFormat.ENCODING_DOLBY_TRUEHD;
                    break;
                default:
                    outputEncoding = null;
                    break;
            }
        } else {
            outputEncoding = null;
        }
        if (outputEncoding == null) {
            return null;
        }

        // The carrier mode picks the largest burst size. The buffer is later sized to hold eight
        // of these bursts.
        int maxRepeatedBurst;
        switch (carrier.mode.ordinal()) {
            case 0:
                maxRepeatedBurst = 6144;
                break;
            case 1:
                maxRepeatedBurst = 24576;
                break;
            case 2:
                maxRepeatedBurst = 61440;
                break;
            default:
                Unreachable.fail();
                return null;
        }

        int minBufferSize = -1;
        try {
            int rate = carrier.sampleRate;
            Integer bufferMask;
            switch (carrier.channels) {
                case 2:
                    bufferMask = AudioFormat.CHANNEL_OUT_STEREO;
                    break;
                case 8:
                    bufferMask = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
                    break;
                default:
                    bufferMask = null;
                    break;
            }
            int channelCfg = bufferMask != null ? bufferMask : AudioFormat.CHANNEL_OUT_STEREO;
            // A failure from the platform call leaves minBufferSize at -1, so only the burst floor
            // applies.
            minBufferSize = AudioTrack.getMinBufferSize(rate, channelCfg, AudioFormat.ENCODING_IEC61937);
        } catch (Exception ignore) {
        }
        int minFloor = 0;
        if (minBufferSize > 0) {
            minFloor = minBufferSize * 2;
        }
        int burstFloor = maxRepeatedBurst * 8;
        // A mode of ordinal 0 with a platform minimum of 20000 gives max(40000, 49152) = 49152
        // bytes.
        int bufferSize = Math.max(minFloor, burstFloor);

        return new CarrierConfig(encoding, outputEncoding, sampleRate, carrier, channelMaskValue, bufferSize);
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
