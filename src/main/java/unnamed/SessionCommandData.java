/*
 * A Window that holds a command code plus a custom action string and a value; PredefinedCommand
 * reads both.
 */
package unnamed;

public class SessionCommandData extends Window {
    public final String customAction;
    public final Object value;

    public SessionCommandData(int commandCode, String customAction, Object value) {
        super(commandCode);
        this.customAction = customAction;
        this.value = value;
    }
}
