/*
 * Runs ReadSampleTask, which calls its action with session, controller and sequence number only
 * when the controller is registered with the reader and allowed the command. The command code
 * comes from the Window when one is given, and otherwise from the int argument. A registered
 * controller refused a command is answered with code -4 under its sequence number, while an
 * unregistered one gets no answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;

public class ReadSampleTaskTest {
    /**
     * Result codes the controller received, keyed by sequence number.
     */
    final Map<Integer, Integer> results = new TreeMap<>();
    final Observer controller = new Observer((seq, r) -> results.put(seq, r.code));
    final SampleReader reader = new SampleReader(new AbstractSequenceData());
    final MediaSessionPlayer session = new MediaSessionPlayer(null, null, new PlayerHandle());
    /**
     * Each action call appends its three arguments here, in call order.
     */
    final List<Object> ran = new ArrayList<>();

    void run(Window command, int commandCode, int seq) {
        new ReadSampleTask(reader, controller, command, session, seq, commandCode,
                (s, c, i) -> ran.addAll(List.of(s, c, i))).run();
    }

    @Test
    public void actionRunsWithSessionControllerAndSequenceNumber() {
        reader.controllers.register(controller, Set.of(40010));
        run(null, 40010, 3);
        // The Window's code 40010 is used even though the int argument is 0.
        run(new Window(40010), 0, 4);
        assertEquals(List.of(session, controller, 3, session, controller, 4), ran);
        assertEquals(Map.of(), results);
    }

    @Test
    public void unknownControllerIsSilentAndUnallowedCommandIsAnswered() {
        run(null, 40010, 1);
        assertEquals(Map.of(), results);
        reader.controllers.register(controller, Set.of(40010));
        // Here the Window's 40011 wins over the allowed 40010, so sequence 2 is refused too.
        run(new Window(40011), 40010, 2);
        run(null, 40011, 3);
        assertEquals(Map.of(2, -4, 3, -4), results);
        assertEquals(List.of(), ran);
    }
}
