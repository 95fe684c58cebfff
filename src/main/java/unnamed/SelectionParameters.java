/*
 * A subclass of TrackSelectionParams that adds no members of its own.
 */
package unnamed;

public class SelectionParameters extends TrackSelectionParams {
}
