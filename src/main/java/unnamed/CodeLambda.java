package unnamed;

import java.util.function.Predicate;

/** Whether the session's player offers the given command. */
public final class CodeLambda implements Predicate<MediaSessionPlayer> {
    public final int command;

    public CodeLambda(int command) {
        this.command = command;
    }

    @Override
    public boolean test(MediaSessionPlayer session) {
        return session.player.commands.contains(command);
    }
}
