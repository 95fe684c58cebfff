package unnamed;

// How a shape is painted: FillStyle.INSTANCE or a StrokeStyle.
public interface DrawingStyle extends ExternalSubtitleParser {
}
