package unnamed;

/** A connected controller; ControllerRef and ControllerHandle are the same controller under the callers' names. */
public class Observer {
    public final CommandSink sink;

    public Observer(CommandSink sink) {
        this.sink = sink;
    }
}
