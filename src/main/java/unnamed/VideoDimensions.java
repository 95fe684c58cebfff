/*
 * Holds a video's width and height and the width-to-height ratio of one pixel, for example 1.0 for
 * square pixels.
 */
package unnamed;

public final class VideoDimensions {
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoDimensions(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
