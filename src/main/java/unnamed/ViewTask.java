package unnamed;

import android.view.View;

/** A delayed job on a NativeVideoPlayerView: 4 resyncs playback, 5 hides the controls. */
public final class ViewTask implements Runnable {
    public final NativeVideoPlayerView view;
    public final int kind;

    public ViewTask(NativeVideoPlayerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // Offloaded or tunneled output realigns to the position after a seek to it.
            view.resyncTask = null;
            view.player.seekTo(view.player.getCurrentPosition());
        } else {
            view.hideControlsTask = null;
            view.playPauseButton.setVisibility(View.GONE);
        }
    }
}
