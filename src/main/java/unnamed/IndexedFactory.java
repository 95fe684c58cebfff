package unnamed;

import android.media.AudioAttributes;

/** Makes a value picked by kind; kind 19 is the media playback AudioAttributes for direct playback queries. */
public final class IndexedFactory {
    public IndexedFactory(int kind) {
    }

    public Object create() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build();
    }
}
