package unnamed;

/** What a renderer can play; supportsFormat's low 3 bits are the format support, 4 meaning handled. */
public interface RendererSupport {
    int supportsFormat(Format format);
}
