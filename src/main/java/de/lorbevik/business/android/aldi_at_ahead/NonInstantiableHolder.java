package de.lorbevik.business.android.aldi_at_ahead;

/**
 * The private constructor blocks instantiation from outside. The class has no other members.
 */
public final class NonInstantiableHolder {
  private NonInstantiableHolder() {
  }
}
