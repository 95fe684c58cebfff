package unnamed;

import android.view.View;

/** A delayed job on a NativeVideoPlayerView: 4 resyncs the subtitle overlay's clock, 5 hides the controls. */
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
            // Offloaded or tunneled output reports its position late, so the overlay clock is set
            // again from it; a seek here would report another seek and schedule this task again.
            view.resyncTask = null;
            SubtitleOverlay overlay = view.subtitleOverlay;
            if (overlay != null) {
                overlay.seekTo(view.player.getCurrentPosition() * 1000L);
            }
        } else {
            view.hideControlsTask = null;
            view.playPauseButton.setVisibility(View.GONE);
        }
    }
}
