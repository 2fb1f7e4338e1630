/*
 * Groups four int identifiers as static final fields, read through the class without an instance.
 */
package app.ids;

/** Drawable resource ID constants. */
public final class DrawableIds {
  private DrawableIds() {}
  public static final int drawableIdA = 2131231226;
  public static final int drawableIdB = 2131231301;
  public static final int drawableIdC = 2131231468;
  public static final int drawableIdD = 2131231469;
}
