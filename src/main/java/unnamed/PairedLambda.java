package unnamed;

import java.util.function.Predicate;
import java.util.function.ToIntBiFunction;

/** Runs the action when the condition holds, else answers -6 (not supported); the kind is not read. */
public final class PairedLambda implements ToIntBiFunction<MediaSessionPlayer, Observer> {
    public final ToIntBiFunction<MediaSessionPlayer, Observer> action;
    public final Predicate<MediaSessionPlayer> condition;

    public PairedLambda(int kind, ToIntBiFunction<MediaSessionPlayer, Observer> action, Predicate<MediaSessionPlayer> condition) {
        this.action = action;
        this.condition = condition;
    }

    @Override
    public int applyAsInt(MediaSessionPlayer session, Observer controller) {
        return condition.test(session) ? action.applyAsInt(session, controller) : -6;
    }
}
