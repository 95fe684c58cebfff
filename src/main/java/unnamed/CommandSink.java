package unnamed;

/** The controller's side of the session: receives the result answering a command's sequence number. */
public interface CommandSink {
    void onResult(int sequenceNumber, ReadResult result);
}
