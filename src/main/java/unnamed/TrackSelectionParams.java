/*
 * Selector parameters that getParameters returns; declares no members itself.
 */
package unnamed;

public class TrackSelectionParams {
}
