package unnamed;

/** Lets a renderer wake the player's internal loop or ask it to sleep. */
public final class WakeupHandle {
    public final PlayerInternal player;

    public WakeupHandle(PlayerInternal player) {
        this.player = player;
    }

    // Message 2 makes the player do its work now.
    public void wakeUp() {
        player.handler.sendEmptyMessage(2);
    }
}
