package unnamed;

/** IEC 61937 burst mode: 48 kHz stereo, 4x rate stereo, or high bit rate 8 channels. */
public enum Mode {
    LOW, HIGH, HBR
}
