package unnamed;

/** A session result: 0 for success, a negative error code otherwise. */
public class ReadResult {
    public final int code;

    public ReadResult(int code) {
        this.code = code;
    }
}
