/*
 * Abstract holder for the views of an info-block layout: a ConstraintLayout, four divider views,
 * title, subtitle and caption texts, an icon and two Groups. It declares no bindable variables.
 * Subclasses only supply the views, and callers reach them through the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBlockBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView titleText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides the whole details set.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  /**
   * Works like detailsGroup, for the views it references.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  protected InfoBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ConstraintLayout root, View firstDivider, View secondDivider, TextView titleText,
                             Group detailsGroup, TextView subtitleText, View thirdDivider, View fourthDivider,
                             Group actionGroup, ImageView iconImage, TextView captionText) {
    // No fields are observed beyond _localFieldCount, and nothing is bound here.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleText = titleText;
    this.detailsGroup = detailsGroup;
    this.subtitleText = subtitleText;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.actionGroup = actionGroup;
    this.iconImage = iconImage;
    this.captionText = captionText;
  }
}
