package unnamed;

/** Follows the audio session whose codecs it tunes (SDK 35 and up). */
public final class SessionController {
    public int sessionId;

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
