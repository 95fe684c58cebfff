/*
 * Wraps a playback failure with its cause and a numeric error code, and turns that code into its
 * constant name for messages.
 */
package unnamed;

/** A playback failure with the player's error code. */
public class MediaPlaybackException extends Exception {
    public final int errorCode;

    public MediaPlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * Known codes are grouped by their thousands digit: 2 is I/O, 3 is parsing, 4 is decoding and
     * 5 is the audio track. For example, 4005 gives ERROR_CODE_DECODING_FORMAT_UNSUPPORTED.
     */
    public String getErrorCodeName() {
        switch (errorCode) {
            case 2000:
                return "ERROR_CODE_IO_UNSPECIFIED";
            case 3001:
                return "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
            case 3003:
                return "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
            case 4003:
                return "ERROR_CODE_DECODING_FAILED";
            case 4004:
                return "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
            case 4005:
                return "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
            case 4006:
                return "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
            case 5001:
                return "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
            case 5002:
                return "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
            // A code that is not listed, such as 0 or 4001, returns this text and does not throw.
            default:
                return "invalid error code";
        }
    }
}
