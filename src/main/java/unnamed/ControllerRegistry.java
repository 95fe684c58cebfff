/*
 * Checks registration through isConnected and drains the queues that dispatch fills.
 */
package unnamed;

import java.util.ArrayDeque;

public class ControllerRegistry extends CommandDispatcher {
    public boolean isRegistered(Observer controller) {
        return isConnected(controller);
    }

    /** Runs the controller's queued commands in order. */
    public void finishCommand(Observer controller) {
        // The queue is removed first, so tasks dispatched while it drains start a new queue that
        // waits for a later call.
        ArrayDeque<Runnable> queue = queues.remove(controller);
        while (queue != null && !queue.isEmpty()) {
            queue.poll().run();
        }
    }
}
