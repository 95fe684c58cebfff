/*
 * Exposes the constant DEFAULT, which is zero; static initialization compiles a pattern and
 * discards it.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class TemplatePatterns {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
