package unnamed;

/** A session command, checked by its code against what a controller may send. */
public class Window {
    public final int commandCode;

    public Window(int commandCode) {
        this.commandCode = commandCode;
    }
}
