package unnamed;

/** One event handed to a frame sink. */
public class FrameEvent {
}
