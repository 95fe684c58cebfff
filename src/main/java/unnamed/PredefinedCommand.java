package unnamed;

/**
 * A custom command whose action names a player command as "command:CODE", with the command's value.
 * Code 40010 (set rating) carries its own session command.
 */
public final class PredefinedCommand {
    static final String PREFIX = "command:";

    public final int commandCode;
    public final Object value;
    public final SessionCommandData sessionCommand;

    PredefinedCommand(int commandCode, Object value) {
        this.commandCode = commandCode;
        this.value = value;
        this.sessionCommand = commandCode == 40010 ? new SessionCommandData(40010, null, value) : null;
    }

    public static PredefinedCommand fromSessionCommand(SessionCommandData command) {
        String action = command.customAction;
        if (!action.startsWith(PREFIX)) {
            throw new IllegalArgumentException("Not a predefined command: " + action);
        }
        return new PredefinedCommand(Integer.parseInt(action.substring(PREFIX.length())), command.value);
    }

    /** Play/pause (1), set media item (31) and set rating (40010) have actions. */
    public boolean isExecutable() {
        return commandCode == 1 || commandCode == 31 || commandCode == 40010;
    }
}
