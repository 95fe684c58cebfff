/*
 * Wraps one AudioEnhancer so that its applyConfig call can be handed to an executor as a Runnable.
 */
package unnamed;

/** Applies an AudioEnhancer's config (kind 0). */
public final class ApplyConfigTask implements Runnable {
    public final AudioEnhancer enhancer;

    public ApplyConfigTask(AudioEnhancer enhancer, int kind) {
        this.enhancer = enhancer;
    }

    @Override
    public void run() {
        enhancer.applyConfig();
    }
}
