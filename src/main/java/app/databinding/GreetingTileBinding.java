/*
 * Gives typed access to the greeting text and the two images of view_holder_greeting_tile. It has
 * no bindable variables, so callers set these views directly. Instances come from the inflate
 * overloads or from bind, which resolve the layout through ViewDataBinding.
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
 * Binding of layout view_holder_greeting_tile: the views the screen code takes.
 */
public abstract class GreetingTileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView brochureImage;

  @NonNull
  public final android.widget.TextView greeting;

  @NonNull
  public final android.widget.ImageView mapMarker;

  /**
   * Keeps the views the subclass passes in, in the order brochure image, greeting, map marker;
   * swapping the two ImageView arguments would still compile but would mix up the images.
   */
  protected GreetingTileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView brochureImage, android.widget.TextView greeting, android.widget.ImageView mapMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brochureImage = brochureImage;
    this.greeting = greeting;
    this.mapMarker = mapMarker;
  }

  @NonNull
  public static GreetingTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreetingTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate variants either end here or call inflateInternal with the same layout id,
    // so changing the layout resource means changing both places.
    return ViewDataBinding.<GreetingTileBinding>inflateInternal(inflater, R.layout.view_holder_greeting_tile, root, attachToRoot, component);
  }

  @NonNull
  public static GreetingTileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<GreetingTileBinding>inflateInternal(inflater, R.layout.view_holder_greeting_tile, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GreetingTileBinding bind(@NonNull View view) {
    // Binds a view already inflated from view_holder_greeting_tile.
    return (GreetingTileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_greeting_tile);
  }
}
