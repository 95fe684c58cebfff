/*
 * Buffers command tasks for each controller in insertion order, and checks permission through the
 * inherited isCommandAllowed.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher extends AbstractSequenceData {
    /**
     * Package-visible so that ControllerRegistry can remove and drain a controller's queue; a
     * controller's queue is created on its first dispatch.
     */
    final Map<Observer, ArrayDeque<Runnable>> queues = new HashMap<>();

    public boolean isAllowed(Observer controller, int commandCode) {
        return isCommandAllowed(controller, commandCode);
    }

    /** Queues the command for the controller; finishCommand runs the queue. */
    public void dispatch(Observer controller, int commandCode, Runnable task) {
        queues.computeIfAbsent(controller, c -> new ArrayDeque<>()).add(task);
    }
}
