package unnamed;

/** Marks a span that belongs to the text itself and is kept even when embedded styles are off. */
public interface EmbeddedStyleSpan {
}
