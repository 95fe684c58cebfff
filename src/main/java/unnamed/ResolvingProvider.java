/*
 * Puts one extra renderer slot on top of a DelegateSelector. The delegate selects tracks for every
 * renderer except the last, and the last slot is filled only from the stored TrackOverride.
 * selectTracks then marks that track selected in the returned track info and wraps the delegate
 * result and applied override in a SelectionInfo. onSelectionActivated unpacks such a
 * SelectionInfo into currentTracks and activeOverride, which isTrackSelected reads.
 * setTrackOverride stores a new override and signals the attached player. Parameters and audio
 * attributes go straight to the delegate.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

public final class ResolvingProvider extends TrackSelectorBase {
    public final DelegateSelector delegate;
    /**
     * trackOverride is the requested override, while activeOverride is the one carried by the last
     * activated selection. These fields are volatile, so a write on one thread is visible to
     * readers on another.
     */
    public volatile TrackOverride trackOverride;
    public volatile boolean overrideDirty;
    public volatile TrackOverride activeOverride;
    public volatile Timeline currentTracks;

    public ResolvingProvider(Context context) {
        super();
        // getClass() here and in later methods serves as a null check, throwing
        // NullPointerException for a null value.
        context.getClass();
        this.delegate = new DelegateSelector(context);
        Timeline.EMPTY.getClass();
        currentTracks = Timeline.EMPTY;
    }

    @Override
    public final TrackSelectionParams getParameters() {
        return getDelegateParameters();
    }

    @Override
    public final DelegateSelector getDelegate() {
        DelegateSelector cache = this.delegate;
        cache.getClass();
        return cache;
    }

    @Override
    public final void init(PlayerInternal player, BandwidthEstimator bandwidthEstimator) {
        bandwidthEstimator.getClass();
        // The base class is initialized before the delegate receives the same player and
        // estimator.
        super.init(player, bandwidthEstimator);
        this.delegate.init(player, bandwidthEstimator);
    }

    @Override
    public final void onSelectionActivated(Object obj) {
        // Anything other than a SelectionInfo, including null, sets currentTracks to
        // Timeline.EMPTY, sets activeOverride to null and clears the delegate's mappedInfo.
        SelectionInfo selectionInfo = obj instanceof SelectionInfo ? (SelectionInfo) obj : null;
        Timeline tracks = selectionInfo != null ? selectionInfo.result.tracks : null;
        if (tracks == null) {
            tracks = Timeline.EMPTY;
            tracks.getClass();
        }
        currentTracks = tracks;
        activeOverride = selectionInfo != null ? selectionInfo.override : null;
        DelegateSelector delegate = this.delegate;
        Object info = selectionInfo != null ? selectionInfo.result.info : null;
        delegate.getClass();
        delegate.mappedInfo = (MappedInfo) info;
    }

    @Override
    public final void reset() {
        // Only the active override, the delegate and the player links are released; trackOverride
        // and currentTracks are kept.
        this.activeOverride = null;
        this.delegate.release();
        this.player = null;
        this.bandwidthMeter = null;
    }

    @Override
    public final SelectionResult selectTracks(RendererSupport[] renderers, TrackGroupList trackGroups, MediaPeriodKey periodKey, MediaTimeline timeline) {
        renderers.getClass();
        trackGroups.getClass();
        periodKey.getClass();
        timeline.getClass();
        // The last renderer is left to the delegate's choice or to the override below.
        int lastIndex = renderers.length - 1;
        // The delegate sees only the first lastIndex renderers. With 3 renderers it gets indices 0
        // and 1.
        SelectionResult result = this.delegate.selectTracks((RendererSupport[]) ArrayHelpers.copyOfRange(renderers, 0, lastIndex), trackGroups, periodKey, timeline);
        RendererConfig[] configs = result.rendererConfigurations;
        configs.getClass();
        // Both arrays are widened to one slot per renderer, and copyOf fills any slot beyond the
        // delegate's arrays with null.
        RendererConfig[] configsCopy = Arrays.copyOf(configs, renderers.length);
        TrackChoice[] selections = result.selections;
        selections.getClass();
        TrackChoice[] selectionsCopy = Arrays.copyOf(selections, renderers.length);
        TrackOverride trackOverride = this.trackOverride;
        // The stored override is ignored while overrideDirty is set, and also when its group is
        // absent from trackGroups.
        if (trackOverride == null || this.overrideDirty) {
            trackOverride = null;
        }
        if (trackOverride != null && trackGroups.indexOf(trackOverride.trackGroup) != -1) {
            TrackGroupKey trackGroupKey = trackOverride.trackGroup;
            trackGroupKey.getClass();
            IntSet trackIndices = trackOverride.trackIndices;
            trackIndices.getClass();
            // Only the first index in the override's set is used.
            Object firstIndex = CollectionHelpers.first(trackIndices);
            TrackChoice[] currentSelections = result.selections;
            currentSelections.getClass();
            int selectionCount = currentSelections.length;
            int i = 0;
            boolean alreadySelected = false;
            // Looks for a delegate selection on the same group that already includes that index.
            // If one is found, the override is not applied.
            while (true) {
                if (i >= selectionCount) {
                    break;
                }
                TrackChoice selection = currentSelections[i];
                if (ObjectChecks.areEqual(selection != null ? selection.getTrackGroup() : null, trackGroupKey)) {
                    firstIndex.getClass();
                    if (selection.indexOf(((Integer) firstIndex).intValue()) != -1) {
                        alreadySelected = true;
                        break;
                    }
                }
                i++;
            }
            RendererSupport lastRenderer = renderers[lastIndex];
            firstIndex.getClass();
            int trackIndex = ((Number) firstIndex).intValue();
            // The low three bits of the renderer's support for that format are compared with 4.
            // Only at that level, and with no delegate selection holding the track, does the last
            // slot get the default config and a fixed choice of the index.
            int formatSupport = lastRenderer.supportsFormat(trackGroupKey.formats[trackIndex]) & 7;
            boolean formatHandled = formatSupport == 4;
            if (!alreadySelected && formatHandled) {
                configsCopy[lastIndex] = RendererConfig.DEFAULT;
                selectionsCopy[lastIndex] = new FixedTrackChoice(trackGroupKey, ((Number) firstIndex).intValue());
            }
        }
        TrackChoice lastSelection = selectionsCopy[lastIndex];
        Timeline tracks = result.tracks;
        // When the last slot holds a selection, the matching group is rebuilt with copied support
        // values and its selected flags OR'd with that selection. For example, flags
        // false,false,false plus index 1 become false,true,false. Other groups are reused
        // unchanged.
        if (lastSelection != null) {
            IntSet groups = tracks.groups;
            groups.getClass();
            ArrayList updatedGroups = new ArrayList(IterableHelpers.sizeOrDefault(groups, 10));
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                TrackGroupInfo trackGroupInfo = (TrackGroupInfo) groups.get(i);
                if (ObjectChecks.areEqual(trackGroupInfo.trackGroup, lastSelection.getTrackGroup())) {
                    TrackGroupKey trackGroup = trackGroupInfo.trackGroup;
                    boolean adaptiveSupported = trackGroupInfo.adaptiveSupported;
                    int supportLength = trackGroupInfo.length;
                    int[] trackSupport = new int[supportLength];
                    for (int trackIndex = 0; trackIndex < supportLength; trackIndex++) {
                        trackSupport[trackIndex] = trackGroupInfo.trackSupport[trackIndex];
                    }
                    int selectedLength = trackGroupInfo.length;
                    boolean[] trackSelected = new boolean[selectedLength];
                    for (int trackIndex = 0; trackIndex < selectedLength; trackIndex++) {
                        trackSelected[trackIndex] = trackGroupInfo.trackSelected[trackIndex] || lastSelection.indexOf(trackIndex) != -1;
                    }
                    TrackGroupInfo updatedGroup = new TrackGroupInfo(trackGroup, adaptiveSupported, trackSupport, trackSelected);
                    updatedGroups.add(updatedGroup);
                } else {
                    updatedGroups.add(trackGroupInfo);
                }
            }
            tracks = new Timeline(updatedGroups);
        }
        tracks.getClass();
        // The override is reported with the result only when the last slot holds a selection;
        // otherwise null is reported.
        TrackOverride appliedOverride = lastSelection != null ? trackOverride : null;
        SelectionInfo selectionInfo = new SelectionInfo(result, appliedOverride);
        return new SelectionResult(configsCopy, selectionsCopy, tracks, selectionInfo);
    }

    @Override
    public final void setAudioAttributes(AudioConfig audioConfig) {
        audioConfig.getClass();
        this.delegate.setAudioAttributes(audioConfig);
    }

    @Override
    public final void setParameters(SelectionParameters parameters) {
        this.delegate.setParameters(parameters);
    }

    public final TrackSelectionParams getDelegateParameters() {
        TrackSelectionParams trackSelectionParams = this.delegate.getParameters();
        trackSelectionParams.getClass();
        return trackSelectionParams;
    }

    public final boolean isTrackSelected(TrackGroupKey trackGroupKey, int trackIndex) {
        trackGroupKey.getClass();
        // Answers from the tracks of the last activated selection. trackIndex must lie within the
        // matching group's trackSelected array.
        IntSet groups = this.currentTracks.groups;
        groups.getClass();
        if (groups.isEmpty()) {
            return false;
        }
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            TrackGroupInfo trackGroupInfo = (TrackGroupInfo) groups.get(i);
            if (ObjectChecks.areEqual(trackGroupInfo.trackGroup, trackGroupKey) && trackGroupInfo.trackSelected[trackIndex]) {
                return true;
            }
        }
        return false;
    }

    public final boolean setTrackOverride(TrackOverride trackOverride) {
        // An override equal by areEqual changes nothing, sends no message and returns false.
        if (ObjectChecks.areEqual(this.trackOverride, trackOverride)) {
            return false;
        }
        this.trackOverride = trackOverride;
        PlayerInternal player = this.player;
        // With no attached player the override is still stored and true is returned. With a
        // player, message 10 goes to its handler.
        if (player != null) {
            player.handler.sendEmptyMessage(10);
        }
        return true;
    }
}
