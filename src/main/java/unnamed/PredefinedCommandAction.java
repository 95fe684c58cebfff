package unnamed;

import java.util.function.ToIntBiFunction;

/** Applies a predefined command to the session's player: rates the current item (40010) or toggles play/pause (1). */
public final class PredefinedCommandAction implements ToIntBiFunction<MediaSessionPlayer, Observer> {
    public final PredefinedCommand command;

    public PredefinedCommandAction(PredefinedCommand command) {
        this.command = command;
    }

    @Override
    public int applyAsInt(MediaSessionPlayer session, Observer controller) {
        PlayerHandle player = session.player;
        if (command.sessionCommand != null) {
            player.mediaItem.rating = command.value;
        } else {
            player.playing = !player.playing;
        }
        return 0;
    }
}
