/*
 * Binds view_coming_soon_guest_card, with its card content tile as the one referenced view. The
 * static factories inflate the layout or bind an existing view through ViewDataBinding. There are
 * no variables, so content is set on the tile directly.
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
 * Binding of layout view_coming_soon_guest_card: the views the screen code takes.
 */
public abstract class GuestCardBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CardContentTile cardContentTile;

  /**
   * Stores the tile after the super call; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected GuestCardBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CardContentTile cardContentTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContentTile = cardContentTile;
  }

  @NonNull
  public static GuestCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuestCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuestCardBinding>inflateInternal(inflater, R.layout.view_coming_soon_guest_card, root, attachToRoot, component);
  }

  @NonNull
  public static GuestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller is responsible for placing the returned root.
    return ViewDataBinding.<GuestCardBinding>inflateInternal(inflater, R.layout.view_coming_soon_guest_card, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuestCardBinding bind(@NonNull View view) {
    // Binds by layout id with the default component, then casts.
    return (GuestCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_coming_soon_guest_card);
  }
}
