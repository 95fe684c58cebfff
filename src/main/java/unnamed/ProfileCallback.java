package unnamed;

/** Told the result code of a profile install, with a Throwable for the failures 6 to 8. */
public interface ProfileCallback {
    void onInstallResult(int code, Object data);
}
