package unnamed;

/**
 * Dolby Vision handling mode, as requested and as applied.
 */
public enum DoviMode {
    OFF,
    CONVERT,
    PASSTHROUGH
}
