/*
 * Stores the player, bandwidth estimator, audio config and parameters it is given, but
 * selectTracks reads none of them. A greedy pass gives renderers their tracks, then a second pass
 * reports each track's best support and whether it was taken.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Gives each renderer, in order, the first track it handles (format support 4) in a group that no
 * earlier renderer took; a renderer with none stays disabled (null).
 */
public final class DelegateSelector {
    public PlayerInternal player;
    public BandwidthEstimator bandwidthEstimator;
    public AudioConfig audioConfig;
    public TrackSelectionParams parameters = new TrackSelectionParams();
    public MappedInfo mappedInfo;

    public DelegateSelector(Context context) {
    }

    public void init(PlayerInternal player, BandwidthEstimator bandwidthEstimator) {
        this.player = player;
        this.bandwidthEstimator = bandwidthEstimator;
    }

    public void release() {
        this.player = null;
        this.bandwidthEstimator = null;
    }

    public void setAudioAttributes(AudioConfig audioConfig) {
        this.audioConfig = audioConfig;
    }

    public void setParameters(SelectionParameters parameters) {
        this.parameters = parameters;
    }

    public TrackSelectionParams getParameters() {
        return parameters;
    }

    public SelectionResult selectTracks(RendererSupport[] renderers, TrackGroupList trackGroups, MediaPeriodKey periodKey, MediaTimeline timeline) {
        RendererConfig[] configs = new RendererConfig[renderers.length];
        TrackChoice[] selections = new TrackChoice[renderers.length];
        // chosen[g] is the track taken from group g, or -1 while the group is free.
        int[] chosen = new int[trackGroups.length];
        Arrays.fill(chosen, -1);
        for (int r = 0; r < renderers.length; r++) {
            // Breaking to the label ends both loops, so a renderer takes at most one track.
            search:
            for (int g = 0; g < trackGroups.length; g++) {
                Format[] formats = trackGroups.get(g).formats;
                // A group that is already taken fails this condition at once. With two renderers
                // and one matching group, renderer 0 takes it, and renderer 1 finds nothing and
                // keeps null entries.
                for (int t = 0; chosen[g] == -1 && t < formats.length; t++) {
                    // Only the low three bits, the support level, are compared, and only exactly 4
                    // qualifies.
                    if ((renderers[r].supportsFormat(formats[t]) & 7) == 4) {
                        chosen[g] = t;
                        configs[r] = RendererConfig.DEFAULT;
                        selections[r] = new FixedTrackChoice(trackGroups.get(g), t);
                        break search;
                    }
                }
            }
        }
        // Each track's support is the best any renderer gives it.
        ArrayList<TrackGroupInfo> infos = new ArrayList<>();
        for (int g = 0; g < trackGroups.length; g++) {
            Format[] formats = trackGroups.get(g).formats;
            int[] support = new int[formats.length];
            boolean[] selected = new boolean[formats.length];
            for (int t = 0; t < formats.length; t++) {
                for (RendererSupport renderer : renderers) {
                    // Starts at 0 from array initialization, so with no renderers every level
                    // stays 0.
                    support[t] = Math.max(support[t], renderer.supportsFormat(formats[t]) & 7);
                }
                // At most one true per group; groups that no renderer took are all false.
                selected[t] = chosen[g] == t;
            }
            infos.add(new TrackGroupInfo(trackGroups.get(g), false, support, selected));
        }
        return new SelectionResult(configs, selections, new Timeline(infos), new MappedInfo(trackGroups));
    }
}
