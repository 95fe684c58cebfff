package unnamed;

/** An audio sink failure with the platform's error code (for example -6 or -32). */
public class AudioSinkException extends Exception {
    public final int errorCode;

    public AudioSinkException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
