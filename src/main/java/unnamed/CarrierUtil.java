package unnamed;

public final class CarrierUtil {
    private CarrierUtil() {
    }

    /** The IEC 61937 carrier for an encoding at a sample rate, or null if the rate can't be carried. */
    public static Carrier findCarrier(Encoding encoding, int sampleRate) {
        boolean base = sampleRate == 32000 || sampleRate == 44100 || sampleRate == 48000;
        switch (encoding) {
            case AC3:
            case DTS:
                return base ? new Carrier(sampleRate, 2, Mode.LOW) : null;
            case EAC3:
                return base ? new Carrier(sampleRate * 4, 2, Mode.HIGH) : null;
            default:
                // DTS-HD and TrueHD: 8 channels at 192 kHz (176.4 kHz for the 44.1 kHz family).
                if (sampleRate == 48000 || sampleRate == 96000 || sampleRate == 192000) {
                    return new Carrier(192000, 8, Mode.HBR);
                }
                if (sampleRate == 44100 || sampleRate == 88200 || sampleRate == 176400) {
                    return new Carrier(176400, 8, Mode.HBR);
                }
                return null;
        }
    }
}
