package unnamed;

// An image handed to DrawScope.drawImageRect.
public final class BitmapImage {
}
