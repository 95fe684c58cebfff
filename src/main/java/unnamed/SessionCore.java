/*
 * A MediaSessionPlayer subclass that passes its owner, callback and player straight to the
 * superclass.
 */
package unnamed;

public class SessionCore extends MediaSessionPlayer {
    public SessionCore(Object owner, Callback callback, PlayerHandle player) {
        super(owner, callback, player);
    }
}
