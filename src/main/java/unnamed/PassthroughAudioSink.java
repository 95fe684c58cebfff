package unnamed;

import android.content.Context;
import android.media.AudioTrack;

import java.util.HashMap;

public final class PassthroughAudioSink implements AudioSink {
    public static final CarrierConfig UNAVAILABLE = new CarrierConfig(Encoding.AC3, 0, 0, new Carrier(0, 0, Mode.LOW), 0, 0);
    public final DelegateSink primaryRenderer;
    public final DelegateSink secondaryRenderer;
    public final SupportCache supportCache = new SupportCache(9);
    public final LruMap sinkConfigs = new LruMap(4, 0.75f, true, 3);
    public boolean initialized;
    public volatile Carrier activeFormat;
    public volatile boolean packing;
    public volatile boolean disabled;

    public PassthroughAudioSink(Context context) {
        context.getClass();
        Context appContext = context.getApplicationContext();
        this.primaryRenderer = new SinkBuilder(appContext).build();
        SinkBuilder builder = new SinkBuilder(appContext);
        builder.capabilities = new CapabilityProvider();
        this.secondaryRenderer = builder.build();
    }

    @Override
    public final SinkConfig createSink(FormatRequest request) throws SinkException {
        if (!initialized) {
            initialized = true;
            primaryRenderer.addListener(new IndexedSinkListener(1, this));
        }
        CarrierConfig config = resolveCarrier(request);
        if (config == null) {
            return primaryRenderer.createSink(request);
        }
        if (config.equals(UNAVAILABLE)) {
            throw new SinkException(Texts.concat("IEC 61937 carrier unavailable for ", request.format.mimeType));
        }
        SinkConfigBuilder builder = new SinkConfigBuilder();
        builder.encoding = config.outputEncoding;
        builder.sampleRate = config.sampleRate;
        builder.channelMask = config.channelMask;
        builder.tunneling = false;
        builder.offload = false;
        builder.bufferSize = config.bufferSize;
        builder.sessionId = request.sessionId;
        builder.streamType = request.streamType;
        builder.bufferHint = request.bufferHint;
        builder.spatializationEnabled = false;
        builder.playbackParametersEnabled = false;
        SinkConfig config2 = new SinkConfig(builder);
        synchronized (sinkConfigs) {
            sinkConfigs.put(config2, config);
        }
        return config2;
    }

    @Override
    public final void addListener(SinkListener listener) {
        listener.getClass();
        primaryRenderer.addListener(listener);
        secondaryRenderer.addListener(listener);
    }

    @Override
    public final FormatSupport getFormatSupport(FormatRequest request) {
        if (!initialized) {
            initialized = true;
            primaryRenderer.addListener(new IndexedSinkListener(1, this));
        }
        CarrierConfig config = resolveCarrier(request);
        if (config == null) {
            return primaryRenderer.getFormatSupport(request);
        }
        if (config.equals(UNAVAILABLE)) {
            return FormatSupport.NOT_SUPPORTED;
        }
        SupportBuilder builder = new SupportBuilder();
        builder.supportLevel = 2;
        return builder.build();
    }

    @Override
    public final PackedSink wrapWithPacker(SinkConfig config) {
        try {
            CarrierConfig cc;
            synchronized (sinkConfigs) {
                cc = (CarrierConfig) sinkConfigs.get(config);
            }
            IecPacker packer;
            if (cc == null || cc.equals(UNAVAILABLE) || disabled) {
                packing = false;
                return primaryRenderer.wrapWithPacker(config);
            }
            SinkConfigBuilder backendBuilder = config.toBuilder();
            backendBuilder.encoding = 2;
            backendBuilder.sampleRate = cc.carrier.sampleRate;
            backendBuilder.channelMask = cc.channelMask;
            SinkConfig backendConfig = new SinkConfig(backendBuilder);
            Encoding encoding = cc.encoding;
            Carrier carrier = CarrierUtil.findCarrier(encoding, cc.sampleRate);
            if (carrier != null) {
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
                TrackSink backend = secondaryRenderer.wrapWithPacker(backendConfig);
                this.packing = true;
                this.activeFormat = cc.carrier;
                return new PackingSink(backend, packer, cc.sampleRate);
            }
            throw new PackerException(new IllegalStateException("no IEC 61937 packer for " + cc.encoding + "" + cc.sampleRate + ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void release() {
        primaryRenderer.release();
        secondaryRenderer.release();
    }

    public final CarrierConfig resolveCarrier(FormatRequest request) {
        if (disabled) {
            return null;
        }
        Format format = request.format;
        String mime = format.mimeType;
        Encoding encoding;
        if (mime != null) {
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

        if (encoding == null || request.forcePcm) {
            return null;
        }
        int sampleRate = format.sampleRate;
        if (sampleRate == -1) {
            sampleRate = 48000;
        }
        Carrier carrier = CarrierUtil.findCarrier(encoding, sampleRate);
        if (carrier == null) {
            return UNAVAILABLE;
        }
        Integer channelMask;
        switch (carrier.channels) {
            case 2:
                channelMask = 12;
                break;
            case 8:
                channelMask = 6396;
                break;
            default:
                channelMask = null;
                break;
        }
        if (channelMask == null) {
            return UNAVAILABLE;
        }
        int channelMaskValue = channelMask;

        boolean deviceSupport = false;
        HashMap cache = (HashMap) supportCache.cache;
        Integer mask2;
        switch (carrier.channels) {
            case 2:
                mask2 = 12;
                break;
            case 8:
                mask2 = 6396;
                break;
            default:
                mask2 = null;
                break;
        }
        if (mask2 != null) {
            int rate = carrier.sampleRate;
            int maskValue = mask2;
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

        String mime2 = format.mimeType;
        Integer engineFormat;
        if (mime2 != null) {
            switch (mime2) {
                case "audio/eac3-joc":
                    engineFormat = 18;
                    break;
                case "audio/vnd.dts":
                    engineFormat = 7;
                    break;
                case "audio/ac3":
                    engineFormat = 5;
                    break;
                case "audio/eac3":
                    engineFormat = 6;
                    break;
                case "audio/vnd.dts.hd":
                    engineFormat = 8;
                    break;
                case "audio/true-hd":
                    engineFormat = 14;
                    break;
                default:
                    engineFormat = null;
                    break;
            }
        } else {
            engineFormat = null;
        }
        if (engineFormat == null) {
            return null;
        }
        int engineFmt = engineFormat;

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
            Integer stereo;
            switch (carrier.channels) {
                case 2:
                    stereo = 12;
                    break;
                case 8:
                    stereo = 6396;
                    break;
                default:
                    stereo = null;
                    break;
            }
            int channelCfg = stereo != null ? stereo : 12;
            minBufferSize = AudioTrack.getMinBufferSize(rate, channelCfg, 13);
        } catch (Exception ignore) {
        }
        int minFloor = 0;
        if (minBufferSize > 0) {
            minFloor = minBufferSize * 2;
        }
        int burstFloor = maxRepeatedBurst * 8;
        int bufferSize = Math.max(minFloor, burstFloor);

        return new CarrierConfig(encoding, engineFmt, sampleRate, carrier, channelMaskValue, bufferSize);
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
