/*
 * An action run for a session and controller, given the request's sequence number.
 */
package unnamed;

public interface ReadAction {
    void execute(MediaSessionPlayer session, Observer controller, int sequenceNumber);
}
