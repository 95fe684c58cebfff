/*
 * SessionCore subclass that passes owner, callback and player straight to its parent.
 */
package unnamed;

public class CommandCaller extends SessionCore {
    public CommandCaller(Object owner, Callback callback, PlayerHandle player) {
        super(owner, callback, player);
    }
}
