/*
 * Groups four int identifiers as constants; the private constructor keeps the class from being
 * instantiated.
 */
package app.ids;

/** Resource ID constants. */
public final class LayoutIds {
  private LayoutIds() {}
  public static final int layoutIdA = 2131166184;
  public static final int layoutIdB = 2131166210;
  public static final int layoutIdC = 2131166214;
  public static final int layoutIdD = 2131166215;
}
