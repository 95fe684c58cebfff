package unnamed;

// A path handed to DrawScope.drawPath.
public final class ShapePath {
}
