/*
 * Output factory that picks a stream encoder by version number and creates encoded output that
 * writes to a file. The file stream is wrapped in a sink, the sink in an encoder, and the encoder
 * in the returned output.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class FileOutputFactory implements OutputFactory {
    @Override
    public final OutputEncoder getEncoder(int n) {
        // Versions 1 and 2 map to their StreamEncoder constants; any other number returns
        // OutputEncoder.DEFAULT.
        if (n == 2) {
            return StreamEncoder.VERSION_TWO;
        }
        if (n == 1) {
            return StreamEncoder.VERSION_ONE;
        }
        // Reading the field makes sure the settings class is initialised.
        EncoderSetting defaults = EncoderSettings.DEFAULT;
        return OutputEncoder.DEFAULT;
    }

    @Override
    public final EncodedOutput createOutput(String str) throws OutputException {
        final FileOutputStream out;
        try {
            out = new FileOutputStream(str);
        } catch (FileNotFoundException exception) {
            // A path that cannot be opened for writing surfaces as OutputException, with the
            // original exception attached as the cause.
            throw new OutputException("Error creating file output stream", exception);
        }
        final StreamSink sink = new StreamSink(out);
        final StreamEncoder encoder = new StreamEncoder(sink);
        return new EncodedOutput(encoder);
    }
}
