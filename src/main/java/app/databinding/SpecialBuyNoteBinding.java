/*
 * Exposes the two text views of the special buy note, a call-to-action text and a price text,
 * along with static factories that inflate the layout or bind an inflated view. It declares no
 * variables, so the code holding the binding writes both texts itself.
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
 * Binding of layout view_specialbuy_note: the views the screen code takes.
 */
public abstract class SpecialBuyNoteBinding extends ViewDataBinding {
  /**
   * Both are plain text views that a subclass passes in after finding them by id.
   */
  @NonNull
  public final android.widget.TextView ctaView;

  @NonNull
  public final android.widget.TextView priceText;

  protected SpecialBuyNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ctaView, android.widget.TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaView = ctaView;
    this.priceText = priceText;
  }

  @NonNull
  public static SpecialBuyNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecialBuyNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpecialBuyNoteBinding>inflateInternal(inflater, R.layout.view_specialbuy_note, root, attachToRoot, component);
  }

  @NonNull
  public static SpecialBuyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, which the caller must attach.
    return ViewDataBinding.<SpecialBuyNoteBinding>inflateInternal(inflater, R.layout.view_specialbuy_note, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecialBuyNoteBinding bind(@NonNull View view) {
    // Expects the view to come from view_specialbuy_note.
    return (SpecialBuyNoteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_specialbuy_note);
  }
}
