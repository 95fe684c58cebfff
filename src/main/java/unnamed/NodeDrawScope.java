/*
 * Holds one CanvasScope in a final field and nothing else.
 */
package unnamed;

public final class NodeDrawScope {
    public final CanvasScope canvasScope;

    public NodeDrawScope(CanvasScope canvasScope) {
        this.canvasScope = canvasScope;
    }
}
