/*
 * Exposes the coming soon calendar card of its layout through one final field, with static
 * factories that inflate the layout or wrap a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_coming_soon_notification_item: the views the screen code takes.
 */
public abstract class ComingSoonBinding extends ViewDataBinding {
  /**
   * Typed as the custom calendar item class, so callers use its API directly; set once in the
   * constructor.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item.CalendarItem card;

  /**
   * Takes the card the subclass found; the other arguments go unchanged to ViewDataBinding.
   */
  protected ComingSoonBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item.CalendarItem card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  /**
   * Fills in the default component and delegates to the four-argument form.
   */
  @NonNull
  public static ComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false and a non-null root, the card gets root's layout parameters but is not
   * added to root.
   */
  @NonNull
  public static ComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComingSoonBinding>inflateInternal(inflater, R.layout.view_coming_soon_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the card is returned detached.
    return ViewDataBinding.<ComingSoonBinding>inflateInternal(inflater, R.layout.view_coming_soon_notification_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComingSoonBinding bind(@NonNull View view) {
    // The cast holds only for views inflated from view_coming_soon_notification_item.
    return (ComingSoonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_coming_soon_notification_item);
  }
}
