package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

public final class ResolvingProvider extends TrackSelectorBase {
    public final DelegateSelector policyCache;
    public volatile TrackOverride cachedConfig;
    public volatile boolean configDirty;
    public volatile TrackOverride pendingConfig;
    public volatile Timeline currentRules;

    public ResolvingProvider(Context context) {
        super();
        context.getClass();
        this.policyCache = new DelegateSelector(context);
        Timeline rulesEmpty = Timeline.EMPTY;
        rulesEmpty.getClass();
        currentRules = rulesEmpty;
    }

    @Override
    public final TrackSelectionParams getRouter() {
        return getCachedPolicy();
    }

    @Override
    public final DelegateSelector getPolicyCache() {
        DelegateSelector cache = this.policyCache;
        cache.getClass();
        return cache;
    }

    @Override
    public final void attachPolicy(PlayerInternal player, BandwidthEstimator bandwidthEstimator) {
        bandwidthEstimator.getClass();
        super.attachPolicy(player, bandwidthEstimator);
        this.policyCache.init(player, bandwidthEstimator);
    }

    @Override
    public final void restoreState(Object obj) {
        SelectionInfo selectionInfo = obj instanceof SelectionInfo ? (SelectionInfo) obj : null;
        Timeline tracks = selectionInfo != null ? selectionInfo.result.tracks : null;
        if (tracks == null) {
            tracks = Timeline.EMPTY;
            tracks.getClass();
        }
        currentRules = tracks;
        pendingConfig = selectionInfo != null ? selectionInfo.override : null;
        DelegateSelector delegate = this.policyCache;
        Object info = selectionInfo != null ? selectionInfo.result.info : null;
        delegate.getClass();
        delegate.mappedInfo = (MappedInfo) info;
    }

    @Override
    public final void reset() {
        this.pendingConfig = null;
        this.policyCache.release();
        this.listener = null;
        this.bandwidthMeter = null;
    }

    @Override
    public final SelectionResult resolveRules(RendererSupport[] renderers, TrackGroupList trackGroups, MediaPeriodKey periodKey, MediaTimeline timeline) {
        renderers.getClass();
        trackGroups.getClass();
        periodKey.getClass();
        timeline.getClass();
        // The last renderer is left to the delegate's choice or to the override below.
        int length = renderers.length - 1;
        SelectionResult result = this.policyCache.selectTracks((RendererSupport[]) ArrayHelpers.copyOfRange(renderers, 0, length), trackGroups, periodKey, timeline);
        RendererConfig[] configs = result.rendererConfigurations;
        configs.getClass();
        RendererConfig[] configsCopy = Arrays.copyOf(configs, renderers.length);
        TrackChoice[] selections = result.selections;
        selections.getClass();
        TrackChoice[] selectionsCopy = Arrays.copyOf(selections, renderers.length);
        TrackOverride trackOverride = this.cachedConfig;
        if (trackOverride == null || this.configDirty) {
            trackOverride = null;
        }
        if (trackOverride != null && trackGroups.indexOf(trackOverride.trackGroup) != -1) {
            TrackGroupKey trackGroupKey = trackOverride.trackGroup;
            trackGroupKey.getClass();
            IntSet intSet = trackOverride.trackIndices;
            intSet.getClass();
            Object firstIndex = CollectionHelpers.first(intSet);
            TrackChoice[] currentSelections = result.selections;
            currentSelections.getClass();
            int length2 = currentSelections.length;
            int i = 0;
            boolean alreadySelected = false;
            while (true) {
                if (i >= length2) {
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
            RendererSupport lastRenderer = renderers[length];
            firstIndex.getClass();
            int trackIndex = ((Number) firstIndex).intValue();
            int formatSupport = lastRenderer.supportsFormat(trackGroupKey.formats[trackIndex]) & 7;
            boolean formatHandled = formatSupport == 4;
            if (!alreadySelected && formatHandled) {
                configsCopy[length] = RendererConfig.DEFAULT;
                selectionsCopy[length] = new FixedTrackChoice(trackGroupKey, ((Number) firstIndex).intValue());
            }
        }
        TrackChoice lastSelection = selectionsCopy[length];
        Timeline tracks = result.tracks;
        if (lastSelection != null) {
            IntSet groups = tracks.groups;
            groups.getClass();
            ArrayList arrayList = new ArrayList(IterableHelpers.sizeOrDefault(groups, 10));
            int size = groups.size();
            for (int i2 = 0; i2 < size; i2++) {
                TrackGroupInfo trackGroupInfo = (TrackGroupInfo) groups.get(i2);
                if (ObjectChecks.areEqual(trackGroupInfo.trackGroup, lastSelection.getTrackGroup())) {
                    TrackGroupKey trackGroup = trackGroupInfo.trackGroup;
                    boolean adaptiveSupported = trackGroupInfo.adaptiveSupported;
                    int supportLength = trackGroupInfo.length;
                    int[] trackSupport = new int[supportLength];
                    for (int i4 = 0; i4 < supportLength; i4++) {
                        trackSupport[i4] = trackGroupInfo.trackSupport[i4];
                    }
                    int selectedLength = trackGroupInfo.length;
                    boolean[] trackSelected = new boolean[selectedLength];
                    for (int trackIndex = 0; trackIndex < selectedLength; trackIndex++) {
                        trackSelected[trackIndex] = trackGroupInfo.trackSelected[trackIndex] || lastSelection.indexOf(trackIndex) != -1;
                    }
                    TrackGroupInfo updatedGroup = new TrackGroupInfo(trackGroup, adaptiveSupported, trackSupport, trackSelected);
                    arrayList.add(updatedGroup);
                } else {
                    arrayList.add(trackGroupInfo);
                }
            }
            tracks = new Timeline(arrayList);
        }
        tracks.getClass();
        TrackOverride appliedOverride = lastSelection != null ? trackOverride : null;
        SelectionInfo selectionInfo = new SelectionInfo(result, appliedOverride);
        return new SelectionResult(configsCopy, selectionsCopy, tracks, selectionInfo);
    }

    @Override
    public final void bindListener(AudioConfig audioConfig) {
        audioConfig.getClass();
        this.policyCache.setAudioAttributes(audioConfig);
    }

    @Override
    public final void addCallback(SelectionParameters parameters) {
        this.policyCache.setParameters(parameters);
    }

    public final TrackSelectionParams getCachedPolicy() {
        TrackSelectionParams trackSelectionParams = this.policyCache.getParameters();
        trackSelectionParams.getClass();
        return trackSelectionParams;
    }

    public final boolean hasAccess(TrackGroupKey trackGroupKey, int trackIndex) {
        trackGroupKey.getClass();
        IntSet intSet = this.currentRules.groups;
        intSet.getClass();
        if (intSet.isEmpty()) {
            return false;
        }
        int size = intSet.size();
        for (int i2 = 0; i2 < size; i2++) {
            TrackGroupInfo trackGroupInfo = (TrackGroupInfo) intSet.get(i2);
            if (ObjectChecks.areEqual(trackGroupInfo.trackGroup, trackGroupKey) && trackGroupInfo.trackSelected[trackIndex]) {
                return true;
            }
        }
        return false;
    }

    public final boolean setConfig(TrackOverride trackOverride) {
        if (ObjectChecks.areEqual(this.cachedConfig, trackOverride)) {
            return false;
        }
        this.cachedConfig = trackOverride;
        PlayerInternal player = this.listener;
        if (player != null) {
            player.handler.sendEmptyMessage(10);
        }
        return true;
    }
}
