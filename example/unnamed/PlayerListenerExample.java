/*
 * Runs one Robolectric test on the Android host through JUnitCore, prints each failure's stack
 * trace and exits with status 0 on success or 1 otherwise. The test points PlayerEvents' static
 * sink at standard output and its active view at a new NativeVideoPlayerView. It then builds a
 * PlayerListener over that view, loads a media entry and drives the listener through size, state,
 * first-frame and error callbacks.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Builds a NativeVideoPlayerView with its PlayerListener on the Android host (Robolectric), feeds it
 * a few player callbacks and prints each event that PlayerEvents hands to the event sink.
 */
public class PlayerListenerExample {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(OnAndroidHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35)
    public static class OnAndroidHost {
        @Test
        public void play() {
            // Set before any callback, so each event the listener raises is printed.
            PlayerEvents.eventSink = event -> System.out.println("event: " + event);
            NativeVideoPlayerView view = new NativeVideoPlayerView(RuntimeEnvironment.getApplication());
            PlayerEvents.activeView = view;
            PlayerListener listener = new PlayerListener(view);
            view.mediaSource = new MediaEntry("https://example.com/movie.mp4", false);
            view.reloadSource(0L, true);

            listener.onVideoSizeChanged(new VideoDimensions(1920, 1080, 1f));
            // The player's fields are set before each callback, so the view's state matches the
            // code handed to the listener: 3 first, then 4 after the error.
            view.player.playbackState = 3;
            listener.onPlaybackStateChanged(3);
            listener.onRenderedFirstFrame();
            view.player.positionMs = 42_000L;
            listener.onPlayerError(new MediaPlaybackException("Decoder cannot play this format", null, 4005));
            view.player.playbackState = 4;
            listener.onPlaybackStateChanged(4);
        }
    }
}
