/*
 * Observer that hands the controller's CommandSink to the Observer constructor.
 */
package unnamed;

public class ControllerRef extends Observer {
    public ControllerRef(CommandSink sink) {
        super(sink);
    }
}
