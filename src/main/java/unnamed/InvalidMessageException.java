package unnamed;

import java.io.IOException;

// Thrown for bytes that are no well-formed message.
public final class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
