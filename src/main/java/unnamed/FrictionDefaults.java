package unnamed;

import android.view.ViewConfiguration;

public final class FrictionDefaults {
    // the platform's scroll friction
    public static final float FRICTION = ViewConfiguration.getScrollFriction();
}
