package unnamed;

/** Whether the device can take IEC 61937 (passthrough) audio and whether it is turned off. */
public final class AudioOutputConfig {
    public boolean iecSupported;
    public boolean iecDisabled;
}
