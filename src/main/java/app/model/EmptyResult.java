/*
 * Marker tile view model for an empty result; adds no members.
 */
package app.model;

public final class EmptyResult extends app.tiles.TileViewModel {}
