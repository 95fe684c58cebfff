package unnamed;

import android.graphics.Bitmap;

public final class ConfigTable {
    public static final Bitmap.Config[] CONFIGS = Bitmap.Config.values();
}
