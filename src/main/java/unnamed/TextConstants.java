package unnamed;

public final class TextConstants {
    // ends each header line of an RTSP message
    public static final String VALUE = "\r\n";
}
