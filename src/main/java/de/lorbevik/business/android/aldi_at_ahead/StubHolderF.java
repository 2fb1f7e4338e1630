package de.lorbevik.business.android.aldi_at_ahead;

/**
 * Empty final class with no members and no state.
 */
public final class StubHolderF {}
