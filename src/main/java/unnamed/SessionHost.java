/*
 * Keeps the CommandDispatcher both as its own field and as SampleReader's controllers; sendResult
 * hands a result to the controller's sink through sendSessionResult.
 */
package unnamed;

public class SessionHost extends SampleReader {
    public final CommandDispatcher dispatcher;

    public SessionHost(CommandDispatcher dispatcher) {
        super(dispatcher);
        this.dispatcher = dispatcher;
    }

    public static void sendResult(MediaSessionPlayer session, Observer controller, int sequenceNumber, ReadResult result) {
        sendSessionResult(session, controller, sequenceNumber, result);
    }
}
