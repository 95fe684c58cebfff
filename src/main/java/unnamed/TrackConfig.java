package unnamed;

/** The configuration of an audio track a sink set up or released. */
public class TrackConfig {
}
