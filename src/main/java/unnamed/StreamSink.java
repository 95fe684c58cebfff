package unnamed;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

// Buffered sink over an opened stream.
public final class StreamSink extends BufferedOutputStream {
    public StreamSink(OutputStream out) {
        super(out);
    }
}
