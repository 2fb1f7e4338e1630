/*
 * Builds rounded GradientDrawable backgrounds, a pressed/normal StateListDrawable, and text
 * colours from hex strings. The pressed and normal variants differ only in alpha. Hex input is
 * checked against a #RRGGBB or #AARRGGBB pattern before Color.parseColor sees it, and invalid
 * input falls back to the caller's colour.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("squid:S1192")
public class DrawableUtils {

  /**
   * Accepts #RRGGBB or #AARRGGBB, in either letter case.
   */
  private static final String HEXCOLOR_PATTERN = "^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6})$";
  /**
   * Fully opaque on the 0–255 alpha scale.
   */
  private static final int NORMAL_ALPHA = 255;
  /**
   * About 78% opacity, which makes the pressed state visibly lighter.
   */
  private static final int PRESSED_ALPHA = 200;
  /**
   * In pixels; it applies to all four corners.
   */
  private static final float CORNER_RADIUS = 70.0f;

  public static StateListDrawable createPressedStateDrawable(int color) {
    StateListDrawable stateListDrawable = new StateListDrawable();

    Drawable pressedDrawable = createColorDrawable(color, true);

    Drawable normalDrawable = createColorDrawable(color, false);

    // The pressed state must be added before the empty state set, because StateListDrawable uses
    // the first matching entry and an empty set matches every state.
    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
    stateListDrawable.addState(new int[]{}, normalDrawable);

    return stateListDrawable;
  }

  public static GradientDrawable createColorDrawable(int color, boolean isPressed) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(color);
    drawable.setAlpha(isPressed ? PRESSED_ALPHA : NORMAL_ALPHA);
    drawable.setCornerRadius(CORNER_RADIUS);
    return drawable;
  }

  public static boolean isValidHexColor(String hexColor) {
    if (TextFormatUtils.isNullOrEmpty(hexColor)) {
      return false;
    }

    // The pattern is compiled on every call.
    Pattern pattern = Pattern.compile(HEXCOLOR_PATTERN);
    Matcher matcher = pattern.matcher(hexColor);
    return matcher.matches();
  }

  public static GradientDrawable createTopRightCornerDrawable(int colorInt) {
    GradientDrawable gradientDrawable = new GradientDrawable();

    gradientDrawable.setColor(colorInt);

    // GradientDrawable reads the radii as x/y pairs in the order top-left, top-right,
    // bottom-right, bottom-left, in pixels. Here only top-right gets 4 px.
    gradientDrawable.setCornerRadii(new float[]{
        0, 0,
        4, 4,
        0, 0,
        0, 0
    });

    return gradientDrawable;
  }

  public static GradientDrawable createBottomRoundedDrawable(int colorInt) {
    GradientDrawable gradientDrawable = new GradientDrawable();

    gradientDrawable.setColor(colorInt);

    // Rounds the last two pairs by 10 px, and leaves the first two pairs square.
    gradientDrawable.setCornerRadii(new float[]{
        0, 0,
        0, 0,
        10, 10,
        10, 10
    });

    return gradientDrawable;
  }


  public static GradientDrawable createBottomLeftCornerDrawable(int colorInt) {
    GradientDrawable gradientDrawable = new GradientDrawable();

    gradientDrawable.setColor(colorInt);

    gradientDrawable.setCornerRadii(new float[]{
        0f, 0f,
        0f, 0f,
        4f, 4f,
        0f, 0f
    });

    return gradientDrawable;
  }

  public static void setTextColorOrDefault(TextView textView, String hexColor, int defaultColor) {
    if (isValidHexColor(hexColor)) {
      // Reached only after validation, so parseColor gets a matching hex string.
      textView.setTextColor(Color.parseColor(hexColor));
    } else {
      textView.setTextColor(defaultColor);
    }
  }
}
