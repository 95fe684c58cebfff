package unnamed;

/** Told by the stream wrappers of a composite period when one is prepared or wants to load more. */
public interface LoadCallback {
    void onPrepared();

    void onContinueLoadingRequested(Loadable loadable);
}
