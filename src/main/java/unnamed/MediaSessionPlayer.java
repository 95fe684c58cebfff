package unnamed;

/** The session side that runs commands: its owner, the app callback and the player. */
public class MediaSessionPlayer {
    public interface Callback {
        int onCommandRequest(Object session, Observer controller, int command);
    }

    public final Object owner;
    public final Callback callback;
    public final PlayerHandle player;

    public MediaSessionPlayer(Object owner, Callback callback, PlayerHandle player) {
        this.owner = owner;
        this.callback = callback;
        this.player = player;
    }

    /** The controller as the callback sees it: each controller stands for itself here. */
    public Observer resolveController(Observer controller) {
        return controller;
    }
}
