/*
 * Maps an RTSP header name, written in any letter case, to its spelling in a fixed list of known
 * names.
 */
package unnamed;

/** The standard spelling of the RTSP header names. */
public final class HeaderNames {
    private static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
        "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range",
        "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent",
        "Via", "WWW-Authenticate"};

    /**
     * Scans the list in order and compares without regard to case, so "cseq" gives "CSeq". An
     * unknown name such as "X-Custom" comes back unchanged, and so does null, because
     * equalsIgnoreCase(null) is false.
     */
    public static String canonicalize(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
