/*
 * Each method reports one kind of player change, from tracks and position jumps to errors, cues
 * and playback state; none has a default body, so an implementer must define every one of them.
 */
package unnamed;

/** The player's callbacks. */
public interface PlayerEventListener {
    void onTracksChanged(PlayerTracks tracks);

    void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition);

    void onRenderedFirstFrame();

    void onIsPlayingChanged(boolean isPlaying);

    void onVideoSizeChanged(VideoDimensions videoSize);

    void onPlayerError(MediaPlaybackException error);

    void onAudioSessionIdChanged(int audioSessionId);

    void onCues(CueBatch cueBatch);

    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    void onMediaItemTransition(int reason, MediaEntry mediaItem);

    void onPlaybackStateChanged(int state);
}
