package unnamed;

public abstract class Renderer {
    // True while a TableCleanupAction draws this renderer.
    public boolean busy;

    protected abstract void draw(Frame frame, int startOffset, int widthOffset);

    public static void draw(Renderer renderer, Frame frame, int startOffset, int widthOffset) {
        renderer.draw(frame, startOffset, widthOffset);
    }
}
