package unnamed;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The audio effects on the player's session: it keeps the session, the applied config and the strength it
 * is given, and changes none of the device's effects.
 */
public final class AudioEnhancer {
    // Effects change off the main thread, one change at a time.
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "audio-enhancer");
        thread.setDaemon(true);
        return thread;
    });

    public Map<String, Object> config;
    public Map<String, Object> appliedConfig;
    public int sessionId;
    public int strength;

    public void setAudioSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void applyConfig() {
        appliedConfig = config;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }
}
