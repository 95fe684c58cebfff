package unnamed;

/** Hands an int to an AudioEnhancer; kind 2 is the audio session id. */
public final class IntTask implements Runnable {
    public final int value;
    public final AudioEnhancer enhancer;

    public IntTask(int value, int kind, AudioEnhancer enhancer) {
        this.value = value;
        this.enhancer = enhancer;
    }

    @Override
    public void run() {
        enhancer.setAudioSessionId(value);
    }
}
