package unnamed;

import java.util.ArrayDeque;

public class CommandDispatcher extends AbstractSequenceData {
    public boolean isAllowed(Observer controller, int commandCode) {
        return hasPeriodIndex(controller, commandCode);
    }

    /** Queues the command for the controller; finishCommand runs the queue. */
    public void dispatch(Observer controller, int commandCode, Runnable task) {
        queues.computeIfAbsent(controller, c -> new ArrayDeque<>()).add(task);
    }
}
