/*
 * ReadResult that carries a command's result code, passed straight to the parent.
 */
package unnamed;

public class CommandResult extends ReadResult {
    public CommandResult(int code) {
        super(code);
    }
}
