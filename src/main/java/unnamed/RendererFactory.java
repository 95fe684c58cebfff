/*
 * Factory contract for building the player's renderer array, with an optional hook for wrapping
 * the audio renderer.
 */
package unnamed;

import android.os.Handler;

public interface RendererFactory {

    /**
     * Builds the renderers for use by the player.
     *
     * @return The array of renderers.
     */
    PlayerRenderer[] createRenderers(
        Handler handler,
        RenderListener videoRendererEventListener,
        RenderListener audioRendererEventListener,
        RenderListener textRendererOutput,
        RenderListener metadataRendererOutput);

    /**
     * The default returns null rather than the given renderer, so an implementation that does not
     * override it supplies no wrapped renderer.
     */
    default PlayerRenderer wrapAudioRenderer(
        PlayerRenderer audioRenderer,
        Handler handler,
        AudioEventListener audioRendererEventListener,
        AudioOutput audioSink,
        CapabilityOverrides overrideCapabilities,
        RenderListener formatAudioFormat) {
        return null;
    }
}
