package unnamed;

/** Compressed audio encodings that can travel in an IEC 61937 carrier. */
public enum Encoding {
    AC3, EAC3, DTS, DTS_HD, TRUEHD
}
