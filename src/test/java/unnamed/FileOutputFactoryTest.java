/*
 * Checks how FileOutputFactory picks an encoder by version number and how it creates a file-backed
 * output, including the failure when the file cannot be opened.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import org.junit.Test;

public class FileOutputFactoryTest {
    @Test
    public void encodersByNumber() {
        FileOutputFactory factory = new FileOutputFactory();
        assertSame(StreamEncoder.VERSION_ONE, factory.getEncoder(1));
        assertSame(StreamEncoder.VERSION_TWO, factory.getEncoder(2));
        // Numbers 1 and 2 give the two stream encoders, and 3 gives the default encoder.
        assertSame(OutputEncoder.DEFAULT, factory.getEncoder(3));
    }

    @Test
    public void createOutputWritesTheFileOrFails() throws Exception {
        File file = File.createTempFile("output", ".bin");
        EncodedOutput output = new FileOutputFactory().createOutput(file.getPath());
        // Bytes written through the output's sink land in the named file once the sink is closed.
        output.encoder.sink.write(new byte[]{1, 2});
        output.encoder.sink.close();
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(file.toPath()));

        // A path under a regular file cannot be opened, so creation fails with OutputException
        // wrapping the FileNotFoundException.
        OutputException e = assertThrows(OutputException.class,
                () -> new FileOutputFactory().createOutput(new File(file, "child").getPath()));
        assertEquals("Error creating file output stream", e.getMessage());
        assertTrue(e.getCause() instanceof FileNotFoundException);
        file.delete();
    }
}
