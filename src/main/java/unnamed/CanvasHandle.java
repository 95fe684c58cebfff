/*
 * The save and restore pair that AndroidCanvasHandle forwards to an Android Canvas.
 */
package unnamed;

public interface CanvasHandle {
    void save();

    void restore();
}
