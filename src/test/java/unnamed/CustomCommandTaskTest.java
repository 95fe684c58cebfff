/*
 * Runs CustomCommandTask for different action strings and values and records the result code sent
 * for each sequence number. Whether a numeric command runs depends on the set the controller was
 * registered with and on the commands the player offers. Each test gets a fresh registry, player
 * and stub, so registrations do not carry over between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomCommandTaskTest {
    final Map<Integer, Integer> results = new TreeMap<>();
    /**
     * Keeps only the result code of each answer, keyed by its sequence number.
     */
    final CommandSink sink = (seq, r) -> results.put(seq, r.code);
    final ControllerHandle controller = new ControllerHandle(sink);
    final ControllerRegistry registry = new ControllerRegistry();
    final PlayerHandle player = new PlayerHandle();
    /**
     * The permission callback always answers 0.
     */
    final CommandCaller caller = new CommandCaller("owner", (o, c, code) -> 0, player);
    final SessionStub stub = new SessionStub(registry, caller);

    void run(String action, Object value, int seq) {
        new CustomCommandTask(stub, controller, new SessionCommandData(0, action, value), caller, seq, sink).run();
    }

    @Test
    public void unregisteredControllerGetsNoAnswer() {
        // Without a registration no answer is sent at all, not even an error code.
        run("command:1", null, 1);
        assertEquals(Map.of(), results);
    }

    @Test
    public void unconvertibleAndUnexecutableCommandsAreAnswered() {
        registry.register(controller, Set.of());
        run("play", null, 1);
        run("command:99", null, 2);
        // An action not of the form command:N, such as play, is answered -3, and the unknown code
        // 99 is answered -6.
        assertEquals(Map.of(1, -3, 2, -6), results);
    }

    @Test
    public void ratingGoesThroughSessionCommandPath() {
        registry.register(controller, Set.of());
        player.mediaItem = new MediaItemData();
        run("command:40010", 5, 1);
        registry.register(controller, Set.of(40010));
        run("command:40010", 4, 2);
        // Rating code 40010 is refused with -4 until it is in the registered set. After that it
        // answers 0, and the item's rating becomes the given 4.
        assertEquals(Map.of(1, -4, 2, 0), results);
        assertEquals(4, player.mediaItem.rating);
    }

    @Test
    public void code1IsHandledOrTogglesThePlayer() {
        registry.register(controller, Set.of(1));
        run("command:1", true, 1);
        run("command:1", null, 2);
        // A null value after true leaves the player not playing, a false value then leaves it
        // playing, and a further null leaves it not playing again.
        assertEquals(false, player.playing);
        run("command:1", false, 3);
        assertEquals(true, player.playing);
        run("command:1", null, 4);
        assertEquals(false, player.playing);
        // Every code 1 call is answered 0, whatever its value.
        assertEquals(Map.of(1, 0, 2, 0, 3, 0, 4, 0), results);
    }

    @Test
    public void code31SetsMediaItemWhenPlayerOffersTimeline() {
        registry.register(controller, Set.of(31));
        MediaItemData item = new MediaItemData();
        run("command:31", item, 1);
        player.commands.add(17);
        run("command:31", item, 2);
        // Without 17 among the player's commands, code 31 is answered -6 and sets nothing. Once 17
        // is offered it answers 0, and the same item object becomes the player's media item.
        assertEquals(Map.of(1, -6, 2, 0), results);
        assertSame(item, player.mediaItem);
    }
}
