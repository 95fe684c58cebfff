/*
 * Runs DispatchTask for one controller against a registry of allowed command codes and records
 * each answer by sequence number. A permitted command is queued for the controller and runs only
 * when finishCommand is called. Code 27 is the exception: it runs at once and leaves a no-op in
 * the queue.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;

public class DispatchTaskTest {
    final Map<Integer, Integer> results = new TreeMap<>();
    final ControllerRef controller = new ControllerRef((seq, r) -> results.put(seq, r.code));
    final ControllerRegistry registry = new ControllerRegistry();
    final List<Integer> asked = new ArrayList<>();
    int answer;
    int runs;
    /**
     * The permission callback logs each code it is asked about and returns whatever the answer
     * field holds at that moment.
     */
    final SessionCore session = new SessionCore("owner", (o, c, code) -> { asked.add(code); return answer; }, new PlayerHandle());
    /**
     * The session task counts its runs and always yields 7.
     */
    final SessionTask task = new SessionTask((s, c) -> { runs++; return 7; }, 1);

    void run(int code, int seq) {
        new DispatchTask(new SessionHost(registry), controller, code, session, seq, task).run();
    }

    @Test
    public void allowedCommandRunsThroughDispatcherQueue() {
        registry.register(controller, Set.of(5, 27));
        run(5, 1);
        assertEquals(Map.of(), results);
        registry.finishCommand(controller);
        // The answer appears only after finishCommand drains the queue.
        assertEquals(Map.of(1, 7), results);
    }

    @Test
    public void command27RunsAtOnceAndQueuesNoOp() {
        registry.register(controller, Set.of(27));
        run(27, 2);
        assertEquals(Map.of(2, 7), results);
        assertEquals(1, registry.queues.get(controller).size());
        assertTrue(registry.queues.get(controller).peek() instanceof NoOpRunnable);
        registry.finishCommand(controller);
        // Finishing runs only the queued no-op, so the task itself ran just once.
        assertEquals(1, runs);
    }

    @Test
    public void refusedCommandsAnswerTheirCode() {
        registry.register(controller, Set.of(5));
        run(6, 1);
        answer = -2;
        run(5, 2);
        registry.finishCommand(controller);
        // Code 6, outside the allowed set, is answered -4 without asking the callback. Allowed
        // code 5 asks the callback and passes its -2 back.
        assertEquals(Map.of(1, -4, 2, -2), results);
        assertEquals(List.of(5), asked);
    }
}
