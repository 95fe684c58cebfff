package unnamed;

import java.util.function.ToIntBiFunction;

/** Runs an action for a controller and answers the controller with the action's result code; the kind is not read. */
public final class SessionTask implements ReadAction {
    public final ToIntBiFunction<MediaSessionPlayer, Observer> action;

    public SessionTask(ToIntBiFunction<MediaSessionPlayer, Observer> action, int kind) {
        this.action = action;
    }

    @Override
    public void execute(MediaSessionPlayer session, Observer controller, int sequenceNumber) {
        SampleReader.sendSessionResult(session, controller, sequenceNumber, new ReadResult(action.applyAsInt(session, controller)));
    }
}
