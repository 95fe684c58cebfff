package unnamed;

// Settings an encoder is made with.
public final class EncoderSetting {
}
