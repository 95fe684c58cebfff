package unnamed;

/** The session stub: the controller registry and the path results take back to a controller. */
public class SampleReader {
    public final AbstractSequenceData controllers;

    public SampleReader(AbstractSequenceData controllers) {
        this.controllers = controllers;
    }

    public static void sendSessionResult(MediaSessionPlayer session, Observer controller, int sequenceNumber, ReadResult result) {
        controller.sink.onResult(sequenceNumber, result);
    }
}
