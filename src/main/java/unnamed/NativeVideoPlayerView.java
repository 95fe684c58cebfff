/*
 * Hosts a video surface, a poster, two subtitle layers and a centered play/pause button in one
 * FrameLayout, and drives a simple Player that records play state, position and audio flags. Track
 * data goes from player.tracks into this view's tracks and trackSelector through updateTracks,
 * which must run before getTracks, the menus or applyPendingSelections can see new tracks. Track
 * and subtitle choices wait in nullable pending fields until applyPendingSelections applies them.
 * An external subtitle is loaded by reloading the source and is selected once the player reports
 * state 3. State goes out through PlayerEvents only when it changes, and setAspectRatio makes
 * onMeasure letterbox the view.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The video player view: video surface, poster, subtitles and a play/pause button over a player.
 * Track numbers are 1-based within each type (1 audio, 3 text); subtitle options are the text tracks
 * followed by the external subtitle files.
 */
public final class NativeVideoPlayerView extends FrameLayout {
    /** Stand-in for the media engine: it keeps what it is told. */
    public static final class Player {
        public boolean playWhenReady;
        public long positionMs;
        /**
         * Starts at 1, load sets it to 2, and applyPendingSelections waits for 3.
         */
        public int playbackState = 1;
        public MediaEntry mediaItem;
        public PlayerTracks tracks = new PlayerTracks();
        /**
         * rebuildPlayer sets these audio flags on each new player, and setStereoDownmix can also
         * change stereoDownmix.
         */
        public boolean offload;
        public boolean tunneling;
        public boolean iec;
        public boolean stereoDownmix;

        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        public long getCurrentPosition() {
            return positionMs;
        }

        public int getPlaybackState() {
            return playbackState;
        }

        /**
         * Records only the position and leaves playbackState as it is.
         */
        public void seekTo(long positionMs) {
            this.positionMs = positionMs;
        }

        // Prepares the item from a position; the player buffers (state 2) until it is ready.
        public void load(MediaEntry item, long positionMs, boolean playWhenReady) {
            mediaItem = item;
            this.positionMs = positionMs;
            this.playWhenReady = playWhenReady;
            playbackState = 2;
        }
    }

    /**
     * rebuildPlayer replaces this with a new instance, so a reference kept to the old player no
     * longer reflects the view.
     */
    public Player player = new Player();
    /**
     * Bound to the main looper, so tasks posted here run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SurfaceView surfaceView;
    public final ImageView posterView;
    public final SurfaceOverlayView subtitleView;
    public final ImageButton playPauseButton;
    public SubtitleOverlay subtitleOverlay;
    // lays out the second subtitle line around subtitleView's cues
    public SubtitleCueLayout secondarySubtitleOverlay;
    public CueRenderer cueRenderer;
    public PlayerTrackSelector trackSelector = new PlayerTrackSelector();
    /**
     * A copy taken from player.tracks by updateTracks; getTracks reads this field, not the player.
     */
    public PlayerTracks tracks = new PlayerTracks();
    /**
     * Label lists rebuilt by refreshTrackMenus, where list position n - 1 corresponds to track
     * number n.
     */
    public List<String> audioMenu = new ArrayList<>();
    public List<String> subtitleMenu = new ArrayList<>();

    public MediaEntry mediaSource;
    public String mediaType;
    public final List<String> externalSubtitles = new ArrayList<>();
    public String externalSubtitle;
    public boolean subtitleLoading;
    public boolean dualSubtitlesEnabled;
    /**
     * A 1-based text track number that waits for applyPendingSelections.
     */
    public Integer pendingTextTrack;
    public String pendingTextTrackLanguage;
    public String pendingTextTrackLabel;
    public String pendingTextTrackMimeType;
    public String pendingTextTrackId;
    /**
     * A 1-based index into getSubtitleOptions, where numbers past the text tracks refer to
     * external files; with 2 text tracks, 3 means externalSubtitles.get(0).
     */
    public Integer pendingSubtitleIndex;
    /**
     * A 1-based audio track number that applyPendingSelections applies.
     */
    public Integer pendingAudioTrack;

    public int videoWidth;
    public int videoHeight;
    /**
     * Multiplies videoWidth in getVideoAspectRatio, and 1 means square pixels.
     */
    public float pixelWidthHeightRatio = 1f;
    /**
     * Null until setAspectRatio runs, and while it is null onMeasure keeps the given size.
     */
    public Float appliedAspectRatio;
    public boolean firstFrameShown;
    /**
     * The last state notifyStateChanged reported; null makes the next call report again.
     */
    public Map<String, Object> lastState;

    public boolean offloadEnabled;
    public boolean tunnelingEnabled;
    public ViewTask resyncTask;
    public ViewTask hideControlsTask;
    public boolean controlsPinned;
    public boolean pausedByUser;
    public boolean resumeWhenReady;
    public long pauseTime;
    public long interruptedAt;
    public int interruptReason;

    public int retryCount;
    public int reclaimRetryCount;
    public boolean audioOffloadDisabled;
    public boolean audioOffloadRetried;
    public boolean tunnelingDisabled;
    public boolean tunnelingRetried;
    public AudioOutputConfig audioOutputConfig;
    public boolean iecRetried;
    public boolean stereoDownmixDisabled;
    public boolean stereoDownmixRetried;
    public boolean stereoDownmixLatched;
    public boolean containerFallbackUsed;

    public final AudioEnhancer audioEnhancer = new AudioEnhancer();
    public Map<String, Object> audioConfig;
    public int boostLevel;
    public int audioSessionId;
    /**
     * The session the effects are attached to, where 0 means none, as releaseAudioEffects sets it.
     */
    public int attachedSessionId;

    public NativeVideoPlayerView(Context context) {
        super(context);
        addView(surfaceView = new SurfaceView(context));
        addView(posterView = new ImageView(context));
        addView(subtitleView = new SurfaceOverlayView(context));
        subtitleView.setFractionalTextSize(0.0533F);
        // Added after subtitleView, so this second layer draws above the first one.
        SurfaceOverlayView secondaryView = new SurfaceOverlayView(context);
        addView(secondaryView);
        secondarySubtitleOverlay = new SubtitleCueLayout(secondaryView, subtitleView);
        subtitleOverlay = new SubtitleOverlay();
        // Added last, so it draws above the video, the poster and both subtitle layers, centered
        // at its natural size.
        addView(playPauseButton = new ImageButton(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * pendingAudioTrack and pendingTextTrack are not cleared here, so each call applies them
     * again.
     */
    public static void applyPendingSelections(NativeVideoPlayerView view) {
        PlayerTrackSelector selector = view.trackSelector;
        if (view.pendingAudioTrack != null) {
            selector.select(1, view.pendingAudioTrack);
        }
        if (view.pendingTextTrack != null) {
            selector.select(3, view.pendingTextTrack);
        }
        Integer subtitle = view.pendingSubtitleIndex;
        // An internal subtitle index is applied directly while no external file is loaded; with 2
        // text tracks, index 2 selects text track 2.
        if (subtitle != null && view.externalSubtitle == null && !view.isExternalSubtitleIndex(subtitle)) {
            selector.select(3, subtitle);
        } else if (subtitle != null && view.subtitleLoading && view.player.getPlaybackState() == 3) {
            // Once the reloaded source is ready, the side-loaded file is the last text track.
            view.subtitleLoading = false;
            // Clearing the index makes later calls skip both branches.
            view.pendingSubtitleIndex = null;
            selector.select(3, view.getTrackCount(3));
        }
    }

    /**
     * Must run after the player's tracks change, or getTracks and the selector keep seeing the old
     * list.
     */
    public void updateTracks() {
        tracks = player.tracks;
        trackSelector.tracks = tracks;
    }

    public ArrayList<TrackRef> getTracks(int type) {
        ArrayList<TrackRef> refs = new ArrayList<>();
        for (MediaTrackGroup group : tracks.groups) {
            // The type test is part of the loop condition, so groups of another type add nothing,
            // and refs.get(n - 1) is track n.
            for (int i = 0; group.type == type && i < group.formats.length; i++) {
                refs.add(new TrackRef(group, i));
            }
        }
        return refs;
    }

    public int getTrackCount(int type) {
        return getTracks(type).size();
    }

    public boolean isTrackSelected(int type, int number) {
        ArrayList<TrackRef> refs = getTracks(type);
        // Numbers outside 1 to count, such as 0 or count + 1, return false and do not throw.
        return 1 <= number && number <= refs.size()
                && trackSelector.isSelected(refs.get(number - 1).group, refs.get(number - 1).index);
    }

    /**
     * Text track labels come first and external file names after them, so positions match
     * pendingSubtitleIndex.
     */
    public List<String> getSubtitleOptions() {
        List<String> options = labels(getTracks(3));
        options.addAll(externalSubtitles);
        return options;
    }

    private static List<String> labels(List<TrackRef> refs) {
        List<String> labels = new ArrayList<>();
        for (TrackRef ref : refs) {
            String label = ref.group.formats[ref.index].label;
            // A track without a label is named by its position in this list; the third one becomes
            // Track 3.
            labels.add(label != null ? label : "Track " + (labels.size() + 1));
        }
        return labels;
    }

    public boolean isExternalSubtitleIndex(int index) {
        int internal = getTrackCount(3);
        // True from internal + 1 through internal + externalSubtitles.size(); with 2 text tracks
        // and 1 file, only 3 qualifies.
        return internal < index && index <= internal + externalSubtitles.size();
    }

    public boolean isSubtitleLoading() {
        return subtitleLoading;
    }

    // Side-loads the pending external subtitle by reloading the source where it is.
    public void loadExternalSubtitle() {
        // Needs a non-null external pendingSubtitleIndex; index 4 with 2 text tracks reads file 4
        // - 2 - 1 = 1.
        externalSubtitle = externalSubtitles.get(pendingSubtitleIndex - getTrackCount(3) - 1);
        subtitleLoading = true;
        // A negative position is raised to 0, so the reload starts at the beginning.
        reloadSource(Math.max(player.getCurrentPosition(), 0L), player.getPlayWhenReady());
    }

    public boolean hasDualSubtitles() {
        // Counts internal and external options together, so any two options qualify.
        return getSubtitleOptions().size() >= 2;
    }

    public void refreshTrackMenus() {
        audioMenu = labels(getTracks(1));
        subtitleMenu = getSubtitleOptions();
    }

    // Subtitles show while a text track is selected or an external file is loaded.
    public void refreshSubtitleView() {
        boolean shown = externalSubtitle != null;
        for (TrackRef ref : getTracks(3)) {
            shown |= trackSelector.isSelected(ref.group, ref.index);
        }
        // GONE also gives up the layer's layout space.
        subtitleView.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * Insertion order sets the key order that listeners see in stateChanged events.
     */
    public Map<String, Object> getPlaybackInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("positionMs", player.getCurrentPosition());
        info.put("playWhenReady", player.getPlayWhenReady());
        info.put("playbackState", player.getPlaybackState());
        info.put("isLive", isLive());
        return info;
    }

    // Listeners hear the state when it differs from the last one reported.
    public void notifyStateChanged() {
        Map<String, Object> state = getPlaybackInfo();
        // Map equality compares all four values, so a change in position alone sends an event; a
        // null lastState never matches.
        if (state.equals(lastState)) {
            return;
        }
        lastState = state;
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", "stateChanged");
        // Adding this after the event key keeps event as the first key.
        event.putAll(state);
        PlayerEvents.emit(event);
    }

    // After a jump the position is reported again even if it equals the last one.
    public void resetPositionTracking() {
        lastState = null;
    }

    /**
     * Null until both dimensions are positive; 1440x1080 with a pixel ratio of 1.333 gives about
     * 1.78.
     */
    public static Float getVideoAspectRatio(NativeVideoPlayerView view) {
        if (view.videoWidth <= 0 || view.videoHeight <= 0) {
            return null;
        }
        return view.videoWidth * view.pixelWidthHeightRatio / view.videoHeight;
    }

    // Stores the ratio snapped to the nearest preset within 0.08 and lays the view out to it.
    public void setAspectRatio(float ratio) {
        float snapped = ratio;
        float best = Float.MAX_VALUE;
        for (float preset : CommonUtils.ASPECT_RATIOS) {
            float distance = Math.abs(preset - ratio);
            if (distance < best) {
                best = distance;
                // Only the closest preset counts: if 1.78 is the nearest, 1.83 snaps to it at
                // distance 0.05, while 1.90 stays as it is.
                snapped = distance <= 0.08F ? preset : ratio;
            }
        }
        appliedAspectRatio = snapped;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Only the sizes are read here, and below both modes become EXACTLY when a ratio applies.
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        if (appliedAspectRatio != null && width > 0 && height > 0) {
            // Letterbox: the side that is too long for the ratio shrinks.
            if (width > height * appliedAspectRatio) {
                width = Math.round(height * appliedAspectRatio);
            } else {
                // For 1000x1000 at ratio 1.5, the height becomes round(666.7) = 667.
                height = Math.round(width / appliedAspectRatio);
            }
            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void updateVideoLayout() {
        requestLayout();
    }

    public static void applyVideoSize(NativeVideoPlayerView view) {
        if (view.videoWidth > 0 && view.videoHeight > 0) {
            // Sets the surface buffer to the video's pixel size, and an unknown size of 0 leaves
            // the buffer as it was.
            view.surfaceView.getHolder().setFixedSize(view.videoWidth, view.videoHeight);
        }
    }

    public boolean isLive() {
        // False while no source is set.
        return mediaSource != null && mediaSource.live;
    }

    public boolean isActive() {
        // Compares by identity with the one view that PlayerEvents holds as active.
        return PlayerEvents.activeView == this;
    }

    public void reloadSource(long positionMs, boolean playWhenReady) {
        // Loads into the current player, so after rebuildPlayer it uses the new one, and the state
        // becomes 2.
        player.load(mediaSource, positionMs, playWhenReady);
    }

    // A new player with the current audio settings; the caller reloads the source into it.
    public void rebuildPlayer() {
        Player next = new Player();
        // Each feature needs the user setting on and its disable flag off; offloadEnabled with
        // audioOffloadDisabled gives no offload.
        next.offload = offloadEnabled && !audioOffloadDisabled;
        // The static PlayerEvents flag also turns off tunneling for every view.
        next.tunneling = tunnelingEnabled && !tunnelingDisabled && !PlayerEvents.tunnelingDisabled;
        next.iec = audioOutputConfig != null && audioOutputConfig.iecSupported && !audioOutputConfig.iecDisabled;
        // Stereo downmix is carried over from the old player and not worked out again.
        next.stereoDownmix = player.stereoDownmix;
        player = next;
    }

    public void setStereoDownmix(boolean enabled) {
        player.stereoDownmix = enabled;
    }

    // The cause chain, outermost first, or null without a cause.
    public static String describeCause(Throwable error) {
        StringBuilder text = new StringBuilder();
        for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
            // The error itself is left out; for E caused by B, and B caused by C, the text is "B
            // <- C".
            text.append(text.length() > 0 ? " <- " : "").append(cause);
        }
        // Returns null, not an empty string, when the error has no cause.
        return text.length() > 0 ? text.toString() : null;
    }

    public void attachAudioEffects() {
        // A session id of 0 leaves attachedSessionId unchanged.
        if (audioSessionId != 0) {
            attachedSessionId = audioSessionId;
        }
    }

    public void releaseAudioEffects() {
        attachedSessionId = 0;
    }

    public void cancelControlsHide() {
        if (hideControlsTask != null) {
            // Cleared after removal, so a second call does nothing.
            handler.removeCallbacks(hideControlsTask);
            hideControlsTask = null;
        }
    }

    public void updatePlayPauseButton() {
        // The icon follows playWhenReady, not playbackState, so a buffering player that is set to
        // play shows pause.
        boolean playing = player.getPlayWhenReady();
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playPauseButton.setContentDescription(playing ? "Pause" : "Play");
    }
}
