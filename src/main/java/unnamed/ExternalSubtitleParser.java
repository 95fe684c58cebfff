package unnamed;

// A paint style a PaintStyleSpan applies: FillStyle or StrokeStyle (both DrawingStyles).
public interface ExternalSubtitleParser {
}
