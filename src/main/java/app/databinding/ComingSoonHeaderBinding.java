/*
 * Exposes the title text of the coming soon header layout through one final field, with static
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
 * Binding of layout view_specialbuy_coming_soon_header_item: the views the screen code takes.
 */
public abstract class ComingSoonHeaderBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes; it is final and set once.
   */
  @NonNull
  public final android.widget.TextView comingSoonTitle;

  /**
   * Stores the title view the subclass located; component, root and count go to ViewDataBinding.
   */
  protected ComingSoonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView comingSoonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comingSoonTitle = comingSoonTitle;
  }

  /**
   * Shortcut that adds DataBindingUtil's default component.
   */
  @NonNull
  public static ComingSoonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the header to root; false with a non-null root only borrows root's
   * layout parameters.
   */
  @NonNull
  public static ComingSoonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComingSoonHeaderBinding>inflateInternal(inflater, R.layout.view_specialbuy_coming_soon_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ComingSoonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the header is returned detached and has no parent layout parameters.
    return ViewDataBinding.<ComingSoonHeaderBinding>inflateInternal(inflater, R.layout.view_specialbuy_coming_soon_header_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComingSoonHeaderBinding bind(@NonNull View view) {
    // Requires a view that was inflated from view_specialbuy_coming_soon_header_item, or the cast
    // fails.
    return (ComingSoonHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_specialbuy_coming_soon_header_item);
  }
}
