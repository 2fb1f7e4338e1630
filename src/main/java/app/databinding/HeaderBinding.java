/*
 * Abstract holder for a header layout. It keeps final references to two guidelines, an icon, a
 * label, a subtitle and the container, and declares the title as a bindable value. A concrete
 * subclass passes the views to the constructor and implements setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected String mTitle;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, AppCompatImageView icon, TextView label, TextView subtitle,
      Guideline endGuideline, ConstraintLayout container) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.icon = icon;
    this.label = label;
    this.subtitle = subtitle;
    this.endGuideline = endGuideline;
    this.container = container;
  }

  public abstract void setTitle(@Nullable String title);
}
