/*
 * Receives playback callbacks and applies them to one NativeVideoPlayerView, reading and writing
 * its public fields directly and emitting event maps through PlayerEvents.emit. Track changes
 * settle the pending text, subtitle and audio selections. Discontinuities, play-state changes and
 * first-frame events keep the subtitle overlay, poster, aspect ratio and control hiding in step.
 * Cues are adjusted and merged before they are rendered. Errors go through an ordered chain of
 * one-shot recovery attempts that reload the source, and only when none applies is the error
 * classified and reported.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlayerListener implements PlayerEventListener {
    /**
     * The view that every callback reads and changes; all handlers dereference it without a null
     * check.
     */
    public final NativeVideoPlayerView view;

    public PlayerListener(NativeVideoPlayerView view) {
        this.view = view;
    }

    @Override
    public final void onTracksChanged(PlayerTracks tracks) {
        view.updateTracks();
        // The pending text track index is 1-based. It is cleared only once it fits
        // 1..getTrackCount(3), no subtitle is loading and no external subtitle is set; otherwise
        // it stays set for a later track change. Example: a pending 2 with three type-3 tracks
        // clears all five pending text-track fields.
        Number textTrack = view.pendingTextTrack;
        if (textTrack != null) {
            int index = textTrack.intValue();
            if (!view.isSubtitleLoading() && view.externalSubtitle == null && 1 <= index
                    && index <= view.getTrackCount(3)) {
                view.pendingTextTrack = null;
                view.pendingTextTrackLanguage = null;
                view.pendingTextTrackLabel = null;
                view.pendingTextTrackMimeType = null;
                view.pendingTextTrackId = null;
            }
        }
        // An index that refers to an external subtitle starts loading it and leaves the pending
        // index set. An in-range index into getSubtitleOptions is cleared, and an out-of-range
        // index waits. The whole step is skipped while an external subtitle is present.
        Number subtitleIndex = view.pendingSubtitleIndex;
        if (subtitleIndex != null && view.externalSubtitle == null) {
            int index = subtitleIndex.intValue();
            if (view.isExternalSubtitleIndex(index)) {
                view.loadExternalSubtitle();
            } else if (1 <= index && index <= view.getSubtitleOptions().size()) {
                view.pendingSubtitleIndex = null;
            }
        }
        // The pending audio track is dropped when it is already selected or lies within
        // 1..getTrackCount(1), so an out-of-range request survives until more tracks arrive.
        Number audioTrack = view.pendingAudioTrack;
        if (audioTrack != null) {
            int index = audioTrack.intValue();
            if (view.isTrackSelected(1, index) || 1 <= index && index <= view.getTrackCount(1)) {
                view.pendingAudioTrack = null;
            }
        }
        view.refreshTrackMenus();
        SubtitleOverlay overlay = view.subtitleOverlay;
        if (overlay != null) {
            // The primary overlay line is shown only when dual subtitles are both enabled and
            // available, and is hidden otherwise.
            overlay.setPrimaryVisible(view.dualSubtitlesEnabled && view.hasDualSubtitles());
        }
        view.refreshSubtitleView();
        // This runs after the clearing above, so only the selections that are still outstanding
        // remain set in the pending fields.
        NativeVideoPlayerView.applyPendingSelections(view);
        view.notifyStateChanged();
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
        // Only reasons 1 and 2 are handled; any other reason returns before the state-change
        // notification.
        if (reason != 1 && reason != 2) {
            return;
        }
        // Any change in item, period, position or ad slot resets position tracking and moves the
        // subtitle overlay.
        if (oldPosition.mediaItemIndex != newPosition.mediaItemIndex
                || !RuntimeChecks.areEqual(oldPosition.mediaItem, newPosition.mediaItem)
                || oldPosition.periodIndex != newPosition.periodIndex
                || !RuntimeChecks.areEqual(oldPosition.windowUid, newPosition.windowUid)
                || !RuntimeChecks.areEqual(oldPosition.periodUid, newPosition.periodUid)
                || oldPosition.positionMs != newPosition.positionMs
                || oldPosition.contentPositionMs != newPosition.contentPositionMs
                || oldPosition.adGroupIndex != newPosition.adGroupIndex
                || oldPosition.adIndexInAdGroup != newPosition.adIndexInAdGroup) {
            view.resetPositionTracking();
            SubtitleOverlay overlay = view.subtitleOverlay;
            if (overlay != null) {
                // The overlay clock is in microseconds: a new position of 1500 ms gives positionUs
                // 1,500,000 and offsetUs 1,500,000 minus startUs. A negative position leaves the
                // overlay untouched.
                long positionMs = newPosition.positionMs;
                if (positionMs >= 0L) {
                    long positionUs = positionMs * 1000L;
                    overlay.positionUs = positionUs;
                    overlay.offsetUs = positionUs - overlay.startUs;
                }
            }
            if (view.dualSubtitlesEnabled && view.hasDualSubtitles()) {
                if (overlay != null) {
                    long positionMs = newPosition.positionMs;
                    // The overlay seeks with its paused flag taken from playWhenReady, so it does
                    // not advance while playback is held.
                    boolean paused = !view.player.getPlayWhenReady();
                    if (positionMs >= 0L) {
                        overlay.paused = paused;
                        overlay.seekTo(positionMs * 1000L);
                    }
                }
            }
        }
        // With offload or tunneling active and playback wanted, a resync task is posted 200 ms
        // later. Any earlier pending task is removed first, so a burst of discontinuities yields a
        // single resync.
        if (view.player.getPlayWhenReady() && (view.offloadEnabled || view.tunnelingEnabled)) {
            ViewTask pending = view.resyncTask;
            if (pending != null) {
                view.handler.removeCallbacks(pending);
            }
            ViewTask task = view.resyncTask = new ViewTask(view, 4);
            view.handler.postDelayed(task, 200L);
        }
        view.notifyStateChanged();
    }

    @Override
    public final void onRenderedFirstFrame() {
        KeyValue[] entries = new KeyValue[2];
        entries[0] = new KeyValue("event", "firstFrameRendered");
        // The event carries the player position at the moment the first frame is reported.
        Long positionMs = view.player.getCurrentPosition();
        entries[1] = new KeyValue("positionMs", positionMs);
        PlayerEvents.emit(MapFactory.mapOf(entries));
        Number aspectRatio = NativeVideoPlayerView.getVideoAspectRatio(view);
        if (aspectRatio != null) {
            float ratio = aspectRatio.floatValue();
            Float applied = view.appliedAspectRatio;
            // Snap to the nearest preset ratio when it is within 0.08
            float[] presets = CommonUtils.ASPECT_RATIOS;
            float bestDistance = Float.MAX_VALUE;
            float nearest = ratio;
            for (int i = 0; i < 8; i++) {
                float preset = presets[i];
                float distance = Math.abs(preset - ratio);
                if (distance < bestDistance) {
                    nearest = preset;
                    bestDistance = distance;
                }
            }
            // Example: if the closest of the first eight presets lies 0.05 from the measured
            // ratio, that preset is compared with the applied ratio; at 0.1 the raw ratio is
            // compared. setAspectRatio still receives the raw ratio and is skipped only when the
            // applied value equals the compared one.
            float snapped = !(bestDistance <= 0.08F) ? ratio : nearest;
            if (applied == null || applied.floatValue() != snapped) {
                view.setAspectRatio(ratio);
            }
        }
        // Only the first rendered frame hides the poster. onPlaybackStateChanged sets the same
        // flag, so whichever callback comes first hides it.
        if (view.firstFrameShown) {
            return;
        }
        view.firstFrameShown = true;
        view.posterView.setVisibility(View.GONE);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        view.notifyStateChanged();
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions videoSize) {
        int width = videoSize.width;
        // Width, height and pixel ratio are stored on the view before updateVideoLayout and
        // applyVideoSize run, so both see the new size.
        view.videoWidth = width;
        int height = view.videoHeight = videoSize.height;
        float pixelRatio = view.pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio;
        view.updateVideoLayout();
        NativeVideoPlayerView.applyVideoSize(view);
        Number aspectRatio = NativeVideoPlayerView.getVideoAspectRatio(view);
        if (aspectRatio != null) {
            float ratio = aspectRatio.floatValue();
            Float applied = view.appliedAspectRatio;
            // Snap to the nearest preset ratio when it is within 0.08
            float[] presets = CommonUtils.ASPECT_RATIOS;
            float bestDistance = Float.MAX_VALUE;
            float nearest = ratio;
            for (int i = 0; i < 8; i++) {
                float preset = presets[i];
                float distance = Math.abs(preset - ratio);
                if (distance < bestDistance) {
                    nearest = preset;
                    bestDistance = distance;
                }
            }
            // Uses the same 0.08 snapping rule as onRenderedFirstFrame, so a size change that
            // stays near the applied preset does not reset the ratio.
            float snapped = !(bestDistance <= 0.08F) ? ratio : nearest;
            if (applied == null || applied.floatValue() != snapped) {
                view.setAspectRatio(ratio);
            }
        }
        // The event reports the raw dimensions from the callback, not the snapped ratio.
        KeyValue[] entries = new KeyValue[4];
        entries[0] = new KeyValue("event", "videoSizeChanged");
        entries[1] = new KeyValue("width", width);
        entries[2] = new KeyValue("height", height);
        entries[3] = new KeyValue("pixelWidthHeightRatio", pixelRatio);
        PlayerEvents.emit(MapFactory.mapOf(entries));
    }

    @Override
    public final void onPlayerError(MediaPlaybackException error) {
        Throwable current = error;
        boolean live = view.isLive();
        // Stays 0 unless the tunneling branch finds a non-negative position. It replaces a
        // negative player position in every reload.
        long fallbackPosition = 0L;
        int depth = 0;
        boolean retried;
        // Recovery attempts are tried in a fixed order; the first that applies reloads the source
        // and sets retried. Each attempt is bounded by a counter or a one-shot flag, so repeated
        // errors eventually fall through to reporting.
        retry: {
            // Live streams retry up to three times (retryCount 0, 1 and 2 pass the check). They
            // resume playing if either resumeWhenReady or playWhenReady is set.
            if (live && view.retryCount < 3 && view.mediaSource != null) {
                view.retryCount++;
                long position = view.player.getCurrentPosition();
                view.reloadSource(position >= 0L ? position : fallbackPosition,
                        view.resumeWhenReady || view.player.getPlayWhenReady());
                retried = true;
            } else {
                boolean active = view.isActive();
                // Error code 4006 while the view is active gets up to two reloads, counted
                // separately from the live retries.
                if (error.errorCode == 4006 && active && view.reclaimRetryCount < 2 && view.mediaSource != null) {
                    view.reclaimRetryCount++;
                    long position = view.player.getCurrentPosition();
                    view.reloadSource(position >= 0L ? position : fallbackPosition, view.player.getPlayWhenReady());
                    retried = true;
                } else {
                    boolean audioOnly = RuntimeChecks.areEqual(view.mediaType, "audio");
                    int errorCode = error.errorCode;
                    // For audio media with code 5001 or 4005, offload is disabled and the player
                    // is rebuilt before reloading. The retried flag is set even without a media
                    // source, in which case control falls through to the tunneling check.
                    if (audioOnly && (errorCode == 5001 || errorCode == 4005) && !view.audioOffloadDisabled
                            && !view.audioOffloadRetried) {
                        view.audioOffloadRetried = true;
                        if (view.mediaSource != null) {
                            long position = view.player.getCurrentPosition();
                            long resumePosition = position >= 0L ? position : fallbackPosition;
                            boolean playWhenReady = view.player.getPlayWhenReady();
                            view.audioOffloadDisabled = true;
                            view.rebuildPlayer();
                            view.reloadSource(resumePosition, playWhenReady);
                            retried = true;
                            break retry;
                        }
                    }
                    // Code 5001 with tunneling on disables tunneling on this view and in
                    // PlayerEvents, rebuilds the player once and reloads at the saved position.
                    if (errorCode == 5001 && view.tunnelingEnabled && !view.tunnelingDisabled && !view.tunnelingRetried
                            && view.mediaSource != null) {
                        view.tunnelingRetried = true;
                        long position = view.player.getCurrentPosition();
                        if (position >= 0L) {
                            fallbackPosition = position;
                        }
                        boolean playWhenReady = view.player.getPlayWhenReady();
                        if (!view.tunnelingDisabled) {
                            view.tunnelingDisabled = true;
                            PlayerEvents.tunnelingDisabled = true;
                            view.rebuildPlayer();
                        }
                        Map event = Collections.singletonMap("event", "tunnelingDisabledOnAudioTrackFailure");
                        PlayerEvents.emit(event);
                        view.reloadSource(fallbackPosition, playWhenReady);
                        retried = true;
                    } else {
                        AudioOutputConfig outputConfig = view.audioOutputConfig;
                        // The IEC branch is taken only when a config exists, the code is 5001 or
                        // 5002, IEC is supported and not yet disabled, it has not been retried,
                        // and a source exists. Otherwise the stereo downmix attempt is considered.
                        if (outputConfig == null || errorCode != 5001 && errorCode != 5002 || outputConfig.iecDisabled
                                || !outputConfig.iecSupported || view.iecRetried || view.mediaSource == null) {
                            downmix: {
                                // Stereo downmix is tried once, for codes 5001 or 5002 on non-live
                                // media, and only when it is not disabled.
                                if ((errorCode == 5001 || errorCode == 5002) && !view.stereoDownmixDisabled
                                        && !view.stereoDownmixRetried && !view.isLive()) {
                                    // Errors -6 and -32 from the audio sink are not fixed by a stereo downmix
                                    int level = 0;
                                    // Up to six levels of the cause chain are inspected. A match
                                    // on either sink code skips the downmix and leaves retried
                                    // false.
                                    for (; current != null && level < 6; current = current.getCause(), level++) {
                                        AudioSinkException sinkError;
                                        if (current instanceof AudioSinkException) {
                                            sinkError = (AudioSinkException) current;
                                        } else {
                                            sinkError = null;
                                        }
                                        if (sinkError != null) {
                                            int sinkCode = sinkError.errorCode;
                                            if (sinkCode == -6 || sinkCode == -32) {
                                                break downmix;
                                            }
                                        }
                                    }
                                    if (view.mediaSource != null) {
                                        view.stereoDownmixRetried = true;
                                        long position = view.player.getCurrentPosition();
                                        long resumePosition = position >= 0L ? position : fallbackPosition;
                                        boolean playWhenReady = view.player.getPlayWhenReady();
                                        // Downmix is latched on and announced before the reload,
                                        // so the reloaded source plays with downmix.
                                        view.stereoDownmixLatched = true;
                                        view.setStereoDownmix(true);
                                        Map event = Collections.singletonMap("event", "stereoDownmixLatched");
                                        PlayerEvents.emit(event);
                                        view.reloadSource(resumePosition, playWhenReady);
                                        retried = true;
                                        break retry;
                                    }
                                }
                            }
                            // Reached when no recovery applied, including a skipped downmix or a
                            // missing media source.
                            retried = false;
                        } else {
                            view.iecRetried = true;
                            long position = view.player.getCurrentPosition();
                            long resumePosition = position >= 0L ? position : fallbackPosition;
                            boolean playWhenReady = view.player.getPlayWhenReady();
                            // IEC is disabled in the shared output config before the rebuild, so
                            // the new player is built without it.
                            outputConfig.iecDisabled = true;
                            view.rebuildPlayer();
                            Map event = Collections.singletonMap("event", "iecDisabledOnAudioTrackFailure");
                            PlayerEvents.emit(event);
                            view.reloadSource(resumePosition, playWhenReady);
                            retried = true;
                        }
                    }
                }
            }
        }
        // A successful retry emits nativeErrorRetry with the code name and message (empty if
        // null), then skips error reporting and the state notification.
        if (retried) {
            KeyValue eventEntry = new KeyValue("event", "nativeErrorRetry");
            String codeName = error.getErrorCodeName();
            KeyValue codeEntry = new KeyValue("errorCodeName", codeName);
            String localizedMessage = error.getLocalizedMessage();
            String message = localizedMessage != null ? localizedMessage : "";
            PlayerEvents.emit(MapFactory.mapOf(eventEntry, codeEntry, new KeyValue("message", message)));
            return;
        }
        // Unrecovered errors are classified into kind "unsupported_container", "unsupported_audio"
        // or null. Breaking out of container gives the container kind, breaking out of
        // unclassified gives null, and breaking out of classified keeps the kind already assigned.
        int code = error.errorCode;
        String kind;
        classified: {
            unclassified: {
                container: {
                    // Code 2000 counts as a container error only before the fallback is used, and
                    // only when it is a detailed error of type 0 whose cause chain, within three
                    // levels, holds an IllegalStateException with that exact varint message. Every
                    // other 2000 error is unclassified.
                    if (code == 2000) {
                        if (!view.containerFallbackUsed) {
                            DetailedPlaybackException detailed;
                            if (error instanceof DetailedPlaybackException) {
                                detailed = (DetailedPlaybackException) error;
                            } else {
                                detailed = null;
                            }
                            if (detailed != null) {
                                int type = detailed.type;
                                if (type == 0) {
                                    StateChecks.checkState(type == 0);
                                    Throwable cause = detailed.getCause();
                                    // getClass throws NullPointerException when there is no cause,
                                    // and the cast below requires the cause to be an IOException.
                                    cause.getClass();
                                    for (Throwable nested = (IOException) cause; nested != null && depth < 3;
                                            nested = nested.getCause(), depth++) {
                                        if (nested instanceof IllegalStateException && RuntimeChecks.areEqual(
                                                ((IllegalStateException) nested).getMessage(),
                                                "No valid varint length mask found")) {
                                            break container;
                                        }
                                    }
                                }
                            }
                        }
                        break unclassified;
                    }
                    // Codes 3001 and 3003 skip this block and become container errors unless the
                    // container fallback was already used.
                    if (code != 3001 && code != 3003) {
                        kind = "unsupported_audio";
                        // Codes 5001, 5002, 4004 and 4005 are audio errors. Code 4003 is one only
                        // when the detailed error has type 1 and a renderer format whose sample
                        // MIME type starts with "audio/"; for example, 4003 with "video/avc" stays
                        // unclassified.
                        if (code != 5001 && code != 5002) {
                            switch (code) {
                                case 4003:
                                    {
                                        DetailedPlaybackException detailed;
                                        if (error instanceof DetailedPlaybackException) {
                                            detailed = (DetailedPlaybackException) error;
                                        } else {
                                            detailed = null;
                                        }
                                        if (detailed == null || detailed.type != 1) {
                                            break unclassified;
                                        }
                                        MediaFormat format = detailed.rendererFormat;
                                        if (format != null) {
                                            String mimeType = format.sampleMimeType;
                                            if (mimeType != null && TextMatching.startsWith(mimeType, "audio/", false)) {
                                                break;
                                            }
                                        }
                                        break unclassified;
                                    }
                                case 4004:
                                case 4005:
                                    break;
                                default:
                                    break unclassified;
                            }
                        }
                        break classified;
                    }
                    if (view.containerFallbackUsed) {
                        break unclassified;
                    }
                }
                kind = "unsupported_container";
                break classified;
            }
            kind = null;
        }
        if (kind != null) {
            if (kind.equals("unsupported_container")) {
                // While this flag stays set, later 2000, 3001 and 3003 errors are left
                // unclassified.
                view.containerFallbackUsed = true;
            }
            // This recoverable event is emitted in addition to the plain error event below, never
            // instead of it.
            KeyValue eventEntry = new KeyValue("event", "playerError");
            KeyValue recoverableEntry = new KeyValue("recoverable", Boolean.TRUE);
            KeyValue kindEntry = new KeyValue("kind", kind);
            KeyValue codeEntry = new KeyValue("code", error.errorCode);
            String localizedMessage = error.getLocalizedMessage();
            String message = localizedMessage != null ? localizedMessage : "";
            KeyValue[] entries = new KeyValue[7];
            entries[0] = eventEntry;
            entries[1] = recoverableEntry;
            entries[2] = kindEntry;
            entries[3] = codeEntry;
            entries[4] = new KeyValue("message", message);
            String causeText = NativeVideoPlayerView.describeCause(error);
            KeyValue causeEntry = new KeyValue("cause", causeText);
            KeyValue offloadEntry = new KeyValue("audioOffloadRetryTriggered", retried);
            entries[5] = causeEntry;
            entries[6] = offloadEntry;
            PlayerEvents.emit(MapFactory.mapOf(entries));
        }
        // Every unrecovered error ends with an error event, using a fixed message when the
        // exception has no localized message.
        KeyValue eventEntry = new KeyValue("event", "error");
        String localizedMessage = error.getLocalizedMessage();
        String message = localizedMessage == null ? "Unknown Media3 playback error" : localizedMessage;
        KeyValue[] entries = new KeyValue[4];
        entries[0] = eventEntry;
        entries[1] = new KeyValue("message", message);
        String codeName = error.getErrorCodeName();
        entries[2] = new KeyValue("errorCodeName", codeName);
        String causeText = NativeVideoPlayerView.describeCause(error);
        entries[3] = new KeyValue("cause", causeText);
        PlayerEvents.emit(MapFactory.mapOf(entries));
        view.notifyStateChanged();
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        AudioEnhancer enhancer = view.audioEnhancer;
        // getClass throws NullPointerException when the enhancer is missing. The session id is
        // handed to the enhancer on its executor rather than on this thread.
        enhancer.getClass();
        AudioEnhancer.EXECUTOR.execute(new IntTask(audioSessionId, 2, enhancer));
        // Effects attached to a different nonzero session are released before the new id is
        // stored. attachAudioEffects then runs on every call, even when the id is unchanged.
        if (view.audioSessionId != audioSessionId) {
            int attached = view.attachedSessionId;
            if (attached != 0 && attached != audioSessionId) {
                view.releaseAudioEffects();
            }
            view.audioSessionId = audioSessionId;
        }
        view.attachAudioEffects();
    }

    @Override
    public final void onCues(CueBatch cueBatch) {
        // Finds the first type-3 track that the selector reports as selected. If there is none,
        // candidate ends as null and no SubRip adjustment happens. A missing trackSelector throws
        // through throwUninitialized.
        ArrayList textTracks = view.getTracks(3);
        int size = textTracks.size();
        int i = 0;
        Object candidate;
        TrackRef ref;
        PlayerTrackSelector selector;
        do {
            if (i >= size) {
                candidate = null;
                break;
            }
            candidate = textTracks.get(i);
            i++;
            ref = (TrackRef) candidate;
            selector = view.trackSelector;
            if (selector == null) {
                RuntimeChecks.throwUninitialized("trackSelector");
                throw null;
            }
        } while (!selector.isSelected(ref.group, ref.index));
        TrackRef selected = (TrackRef) candidate;
        MediaFormat selectedFormat;
        if (selected != null) {
            selectedFormat = selected.group.formats[selected.index];
        } else {
            selectedFormat = null;
        }
        ImmutableItems cues = cueBatch.cues;
        ArrayList adjusted = new ArrayList<>(IterableSizes.sizeOrDefault(cues, 10));
        int count = cues.size;
        int j = 0;
        while (j < count) {
            Object item = cues.get(j);
            j++;
            SubtitleCue cue = (SubtitleCue) item;
            int lineAnchor = cue.lineAnchor;
            // SubRip cues at the default top or bottom line are moved to the edge
            adjust: {
                // The effective MIME type is the codecs string when the sample MIME type is
                // application/x-media3-cues, and the sample MIME type otherwise. Only non-bitmap
                // SubRip cues with line type 0 are adjusted.
                if (RuntimeChecks.areEqual(RuntimeChecks.areEqual(
                        selectedFormat != null ? selectedFormat.sampleMimeType : null, "application/x-media3-cues")
                                ? selectedFormat.codecs
                                : selectedFormat != null ? selectedFormat.sampleMimeType : null,
                        "application/x-subrip") && cue.bitmap == null && cue.lineType == 0) {
                    float line = cue.line;
                    float newLine;
                    if (line == 0.08F && lineAnchor == 0) {
                        newLine = 0.0F;
                    } else {
                        if (line != 0.92F || lineAnchor != 2) {
                            break adjust;
                        }
                        newLine = 1.0F;
                    }
                    SubtitleCueBuilder builder = cue.toBuilder();
                    builder.line = newLine;
                    builder.lineType = 0;
                    cue = builder.build();
                }
            }
            adjusted.add(cue);
        }
        // With fewer than two cues there is nothing to merge.
        if (adjusted.size() >= 2) {
            // Text cues with the same style are merged into one cue, skipping repeated lines
            HashMap indexByStyle = new HashMap<>();
            HashMap textsByIndex = new HashMap<>();
            ArrayList merged = new ArrayList<>(adjusted.size());
            int total = adjusted.size();
            int k = 0;
            cueLoop: while (k < total) {
                Object item = adjusted.get(k);
                k++;
                SubtitleCue cue = (SubtitleCue) item;
                CharSequence text = cue.text;
                CueStyleKey key;
                // Only non-bitmap horizontal cues (verticalType Integer.MIN_VALUE) with non-blank
                // text get a style key. All other cues are kept as separate entries.
                if (cue.bitmap == null && cue.verticalType == Integer.MIN_VALUE && text != null
                        && !BlankChecks.isBlank(text)) {
                    key = new CueStyleKey(cue.textAlignment, cue.multiRowAlignment, cue.line, cue.lineType,
                            cue.lineAnchor, cue.position, cue.positionAnchor, cue.size, cue.windowColorSet,
                            cue.windowColor, cue.textSizeType, cue.textSize, cue.shearDegrees, cue.zIndex);
                } else {
                    key = null;
                }
                Integer existing;
                if (key != null) {
                    existing = (Integer) indexByStyle.get(key);
                } else {
                    existing = null;
                }
                // The first cue of each style keeps its slot in merged; later cues of that style
                // contribute only their text.
                if (existing == null) {
                    if (key != null) {
                        indexByStyle.put(key, merged.size());
                    }
                    merged.add(cue);
                    continue;
                }
                if (text == null) {
                    Failures.illegalState("Required value was null.");
                    return;
                }
                // The text list for a slot is created lazily, seeded with the first cue's text.
                // Example: same-style cues "A", "B", "A" collapse into one cue "A\nB".
                Object texts = textsByIndex.get(existing);
                if (texts == null) {
                    CharSequence firstText = ((SubtitleCue) merged.get(existing)).text;
                    if (firstText == null) {
                        Failures.illegalState("Required value was null.");
                        return;
                    }
                    texts = CommonUtils.mutableListOf(new CharSequence[]{firstText});
                    textsByIndex.put(existing, texts);
                }
                List lines = (List) texts;
                // A text already in the list is dropped, compared by content.
                if (!lines.isEmpty()) {
                    Iterator iterator = lines.iterator();
                    while (iterator.hasNext()) {
                        if (TextMatching.contentEquals((CharSequence) iterator.next(), text)) {
                            continue cueLoop;
                        }
                    }
                }
                lines.add(text);
            }
            for (Map.Entry entry : (Set<Map.Entry>) textsByIndex.entrySet()) {
                int index = ((Number) entry.getKey()).intValue();
                List value = (List) entry.getValue();
                // Slots that gained no new text keep their original cue. The others get the joined
                // text with the bitmap cleared.
                if (value.size() >= 2) {
                    SubtitleCueBuilder builder = ((SubtitleCue) merged.get(index)).toBuilder();
                    builder.text = LineJoiner.NEWLINE.join(value);
                    builder.bitmap = null;
                    merged.set(index, builder.build());
                }
            }
            adjusted = merged;
        }
        // A cueRenderer takes precedence over subtitleView. If the renderer is inactive, the cues
        // are dropped without reaching subtitleView.
        CueRenderer renderer = view.cueRenderer;
        if (renderer != null) {
            if (!renderer.active) {
                return;
            }
            renderer.cues = adjusted;
            renderer.redraw();
            return;
        }
        view.subtitleView.setCues(adjusted);
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        // Resuming unpauses the overlay; pausing does not change its flag here.
        if (playWhenReady) {
            SubtitleOverlay overlay = view.subtitleOverlay;
            if (overlay != null) {
                overlay.paused = false;
            }
        }
        // On a live stream, a pause with reason 1 clears pauseTime and the resume intent. Any
        // other pause reason sets resumeWhenReady, so onPlaybackStateChanged restarts playback on
        // reaching state 3.
        if (!playWhenReady && view.isLive()) {
            if (reason == 1) {
                view.pauseTime = 0L;
                view.resumeWhenReady = false;
            } else {
                view.resumeWhenReady = true;
            }
        }
        if (!playWhenReady) {
            // Reasons 2 and 3 record when and why playback was interrupted; other pauses and every
            // resume clear the timestamp.
            if (reason == 3 || reason == 2) {
                view.interruptedAt = SystemClock.elapsedRealtime();
                view.interruptReason = reason;
            } else {
                view.interruptedAt = 0L;
            }
        } else {
            view.interruptedAt = 0L;
        }
        // Skipped while the controls are pinned. A pause cancels the pending hide and sets
        // pausedByUser only for reason 1 in state 3. Resuming after such a pause schedules the
        // controls to hide 3000 ms later.
        if (!view.controlsPinned) {
            if (!playWhenReady) {
                view.cancelControlsHide();
                view.pausedByUser = view.player.getPlaybackState() == 3 && reason == 1;
            } else if (view.pausedByUser) {
                view.pausedByUser = false;
                view.cancelControlsHide();
                ViewTask task = view.hideControlsTask = new ViewTask(view, 5);
                view.handler.postDelayed(task, 3000L);
            }
        }
        view.notifyStateChanged();
        view.updatePlayPauseButton();
    }

    @Override
    public final void onMediaItemTransition(int reason, MediaEntry mediaItem) {
        // On each item transition the current audio config is applied on the enhancer's executor,
        // and strength is set to boostLevel times 200; for example, level 3 gives 600.
        AudioEnhancer enhancer = view.audioEnhancer;
        enhancer.config = view.audioConfig;
        AudioEnhancer.EXECUTOR.execute(new ApplyConfigTask(enhancer, 0));
        view.audioEnhancer.setStrength(view.boostLevel * 200);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // In state 3 the poster is hidden once the video has known dimensions, which covers the
        // case where onRenderedFirstFrame has not yet run.
        if (state == 3 && !view.firstFrameShown && view.posterView.getVisibility() == View.VISIBLE && view.videoWidth > 0
                && view.videoHeight > 0 && !view.firstFrameShown) {
            view.firstFrameShown = true;
            view.posterView.setVisibility(View.GONE);
        }
        // Restarts live playback that a non-user pause left with resumeWhenReady set.
        if (view.isLive() && state == 3 && view.resumeWhenReady && !view.player.getPlayWhenReady()) {
            view.player.setPlayWhenReady(true);
        }
        if (state == 3) {
            NativeVideoPlayerView.applyPendingSelections(view);
        }
        view.notifyStateChanged();
        if (state == 4) {
            // The completed event is sent only for the active view. The merged map starts with the
            // event keys, and the getPlaybackInfo entries added after them override any equal
            // keys.
            if (PlayerEvents.activeView == view) {
                KeyValue[] entries = new KeyValue[2];
                entries[0] = new KeyValue("event", "completed");
                entries[1] = new KeyValue("completed", Boolean.TRUE);
                Map event = MapFactory.mapOf(entries);
                Map info = view.getPlaybackInfo();
                AbstractMap merged = new LinkedHashMap<>(event);
                merged.putAll(info);
                PlayerEvents.emit(merged);
            }
        }
        view.updatePlayPauseButton();
    }
}
