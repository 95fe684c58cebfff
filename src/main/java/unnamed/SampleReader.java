package unnamed;

/** The session stub: the controller registry and the path results take back to a controller. */
public class SampleReader {
    public final AbstractSequenceData timeline;

    public SampleReader(AbstractSequenceData controllers) {
        this.timeline = controllers;
    }

    public static void sendError(MediaSessionPlayer session, Observer controller, int sequenceNumber, ReadResult result) {
        controller.sink.onResult(sequenceNumber, result);
    }
}
