package unnamed;

// What a painter draws into.
public final class DrawTarget {
    public final CanvasScope scope;

    public DrawTarget(CanvasScope scope) {
        this.scope = scope;
    }
}
