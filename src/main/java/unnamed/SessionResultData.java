/*
 * A ReadResult with no extra state; SessionStub sends code 0 for success.
 */
package unnamed;

public class SessionResultData extends ReadResult {
    public SessionResultData(int code) {
        super(code);
    }
}
