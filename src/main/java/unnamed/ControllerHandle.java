/*
 * ControllerRef subclass that passes its command sink straight to the parent.
 */
package unnamed;

public class ControllerHandle extends ControllerRef {
    public ControllerHandle(CommandSink sink) {
        super(sink);
    }
}
