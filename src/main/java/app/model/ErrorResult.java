/*
 * Marker tile view model for an error result; adds no members.
 */
package app.model;

public final class ErrorResult extends app.tiles.TileViewModel {}
