/*
 * Shares one EncoderSetting, made with no arguments, as the default settings.
 */
package unnamed;

public final class EncoderSettings {
    public static final EncoderSetting DEFAULT = new EncoderSetting();
}
