package unnamed;

// A marker named by its text (the channel's cell states), or a joiner that puts its text between parts.
public final class Symbol {
    public final String separator;

    public Symbol(String separator) {
        this.separator = separator;
    }

    public static CharSequence toText(Object part) {
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }

    @Override
    public String toString() {
        return separator;
    }
}
