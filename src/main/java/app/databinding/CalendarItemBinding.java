/*
 * Gives a calendar row three text views, found by id in the inflated root, and wraps layout
 * inflation and binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_calendar_item (tag "layout/view_calendar_item_0"): a calendar row: the day badge, a title and a subtitle, looked up by id.
 */
public abstract class CalendarItemBinding extends ViewDataBinding {
  /**
   * Field initializers run after the super constructor returns, so getRoot() already holds the
   * root view when these lookups run.
   */
  @NonNull
  public final android.widget.TextView dayText = getRoot().findViewById(R.id.day_text);

  @NonNull
  public final android.widget.TextView titleText = getRoot().findViewById(R.id.title_text);

  @NonNull
  public final android.widget.TextView subtitleText = getRoot().findViewById(R.id.subtitle_text);

  /**
   * Takes no views, unlike the other bindings here, because the fields look themselves up in the
   * root.
   */
  protected CalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * DataBindingUtil.inflate infers the binding type from the declared return type, so no cast is
   * written.
   */
  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_calendar_item, root, attachToRoot);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the row is created detached, for the caller to add.
    return DataBindingUtil.inflate(inflater, R.layout.view_calendar_item, null, false);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View view) {
    // Returns the binding associated with a view that is already inflated; the return type is
    // inferred just as it is for inflate.
    return DataBindingUtil.bind(view);
  }
}
