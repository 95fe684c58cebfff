/*
 * Maps each registered controller to the set of command codes it may send; registering the same
 * controller again replaces its set. Lookups ask whether a controller is registered and whether a
 * code, or a Window's code, is in its set. An unregistered controller has no code allowed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The registered controllers and the command codes each may send. */
public class AbstractSequenceData {
    final Map<Observer, Set<Integer>> commands = new HashMap<>();

    public void register(Observer controller, Set<Integer> allowedCommands) {
        commands.put(controller, allowedCommands);
    }

    /**
     * Linear scan comparing sinks by identity; gives the first match in the map's unordered
     * iteration, or null when no controller holds this sink.
     */
    public Observer find(CommandSink sink) {
        for (Observer controller : commands.keySet()) {
            if (controller.sink == sink) {
                return controller;
            }
        }
        return null;
    }

    public boolean isConnected(Observer controller) {
        return commands.containsKey(controller);
    }

    public boolean isCommandAllowed(Observer controller, int commandCode) {
        Set<Integer> allowed = commands.get(controller);
        return allowed != null && allowed.contains(commandCode);
    }

    public boolean isSessionCommandAllowed(Observer controller, Window command) {
        return isCommandAllowed(controller, command.commandCode);
    }
}
