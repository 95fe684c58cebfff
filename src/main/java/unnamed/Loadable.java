package unnamed;

/** Something that loads media and may ask to continue loading. */
public interface Loadable {
}
