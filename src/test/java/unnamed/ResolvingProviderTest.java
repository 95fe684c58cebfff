/*
 * Tests ResolvingProvider, a track selector that gives the last renderer one extra track from the
 * current override when that renderer can use it. selectTracks reads the trackOverride set
 * beforehand. onSelectionActivated stores the resulting info, so isTrackSelected and
 * activeOverride reflect it. setTrackOverride reports whether the override changed and posts a
 * message to the player. Parameters, audio attributes, init and reset reach a delegate.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResolvingProviderTest {
    final ResolvingProvider provider = new ResolvingProvider(RuntimeEnvironment.getApplication());
    final Format a = new Format("a", 1, 1), b0 = new Format("b0", 1, 1), b1 = new Format("b1", 1, 1);
    final TrackGroupKey groupA = new TrackGroupKey(a), groupB = new TrackGroupKey(b0, b1);
    final TrackGroupList groups = new TrackGroupList(groupA, groupB);
    // The first renderer handles "a" and "b0"; the last handles "b1" and only exceeds its capabilities for "b0".
    final RendererSupport[] renderers = {f -> f == b1 ? 3 : 4, f -> f == b1 ? 4 : f == b0 ? 3 : 0};

    /**
     * Sets the override, then runs selection over both groups with a fixed period and an empty
     * timeline.
     */
    SelectionResult resolve(TrackOverride override) {
        provider.trackOverride = override;
        return provider.selectTracks(renderers, groups, new PeriodId("p", 0), new MediaTimeline() {});
    }

    @Test
    public void lastRendererGetsTheOverrideTrackOnlyWhenUsable() {
        // groupA goes to the first renderer. The override's track 1, b1, goes to the last renderer
        // with the default configuration as its only selected index. The tracks info marks b1
        // selected and b0 not.
        SelectionResult result = resolve(new TrackOverride(groupB, new IntSet(1)));
        assertSame(groupA, result.selections[0].getTrackGroup());
        assertSame(RendererConfig.DEFAULT, result.rendererConfigurations[1]);
        assertSame(groupB, result.selections[1].getTrackGroup());
        assertEquals(0, result.selections[1].indexOf(1));
        TrackGroupInfo infoB = (TrackGroupInfo) result.tracks.groups.get(1);
        assertFalse(infoB.trackSelected[0]);
        assertTrue(infoB.trackSelected[1]);

        // Unsupported by the last renderer, not among the groups, no override, or already selected: none.
        assertNull(resolve(new TrackOverride(groupB, new IntSet(0))).selections[1]);
        assertNull(resolve(new TrackOverride(new TrackGroupKey(b1), new IntSet(0))).selections[1]);
        assertNull(resolve(null).selections[1]);
        // With both renderers handling everything, the first renderer already takes groupA, so an
        // override on groupA adds nothing for the last one.
        renderers[0] = f -> 4;
        renderers[1] = f -> 4;
        assertNull(resolve(new TrackOverride(groupA, new IntSet(0))).selections[1]);
    }

    @Test
    public void isTrackSelectedReadsTheActivatedTracks() {
        // Nothing counts as selected before activation. Afterwards groupA's track 0 does and b0
        // does not, and the delegate's mapped info holds the same group list.
        assertFalse(provider.isTrackSelected(groupA, 0));
        provider.onSelectionActivated(resolve(new TrackOverride(groupB, new IntSet(1))).info);
        assertTrue(provider.isTrackSelected(groupA, 0));
        assertFalse(provider.isTrackSelected(groupB, 0));
        assertSame(groups, provider.delegate.mappedInfo.trackGroups);
        assertEquals(new TrackOverride(groupB, new IntSet(1)), provider.activeOverride);
    }

    @Test
    public void setTrackOverrideSignalsTheChangedOverrideAndCallsReachTheDelegate() {
        List<Integer> messages = new ArrayList<>();
        // Records each handler message's what field, so the signal from setTrackOverride can be
        // checked once the looper runs.
        PlayerInternal player = new PlayerInternal(new Handler(Looper.getMainLooper(), m -> messages.add(m.what)));
        BandwidthEstimator estimator = new BandwidthEstimator() {};
        provider.init(player, estimator);
        assertSame(player, provider.delegate.player);
        assertSame(estimator, provider.delegate.bandwidthEstimator);

        assertTrue(provider.setTrackOverride(new TrackOverride(groupB, new IntSet(1))));
        // An equal override returns false and posts nothing, so two calls leave the single message
        // 10.
        assertFalse(provider.setTrackOverride(new TrackOverride(groupB, new IntSet(1))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(10), messages);

        // Parameters and audio attributes go straight to the delegate, and reset clears the player
        // on both provider and delegate.
        SelectionParameters parameters = new SelectionParameters();
        provider.setParameters(parameters);
        assertSame(parameters, provider.getDelegateParameters());
        AudioConfig audio = new AudioConfig();
        provider.setAudioAttributes(audio);
        assertSame(audio, provider.delegate.audioConfig);
        provider.reset();
        assertNull(provider.delegate.player);
        assertNull(provider.player);
    }
}
