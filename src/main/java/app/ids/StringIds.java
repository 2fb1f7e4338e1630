/*
 * Holds two int identifiers as static constants, with no instances allowed.
 */
package app.ids;

/** Resource ID constants. */
public final class StringIds {
  private StringIds() {}
  public static final int stringIdA = 2132017520;
  public static final int stringIdB = 2132017777;
}
