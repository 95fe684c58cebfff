package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values given to an image request. */
public final class ImageParameters {
    public final Map entries = new LinkedHashMap();
}
