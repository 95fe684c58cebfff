package unnamed;

/** Lets a renderer wake the player's internal loop or ask it to sleep. */
public final class WakeupHandle {
    public final PlayerInternal owner;

    public WakeupHandle(PlayerInternal owner) {
        this.owner = owner;
    }

    // Message 2 makes the player do its work now.
    public void wakeUp() {
        owner.handler.sendEmptyMessage(2);
    }
}
