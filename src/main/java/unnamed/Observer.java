package unnamed;

/** A connected controller, known by the sink its results go to; ControllerRef and ControllerHandle add nothing to it. */
public class Observer {
    public final CommandSink sink;

    public Observer(CommandSink sink) {
        this.sink = sink;
    }
}
