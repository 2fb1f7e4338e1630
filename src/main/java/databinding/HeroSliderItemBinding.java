/*
 * Holds the two views of a hero slider item, its call-to-action button and its image. It provides
 * inflate and bind factories for that layout. The class is abstract and binds no variables. The
 * factories return the instance the data binding mapper creates for the layout, and this class
 * only exposes its views.
 */
package databinding;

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
 * Binding of layout view_hero_slider_item: the views the screen code takes.
 */
public abstract class HeroSliderItemBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton ctaButton;

  @NonNull
  public final android.widget.ImageView heroSliderImage;

  /**
   * The views arrive already looked up by the concrete binding; this constructor only stores them.
   */
  protected HeroSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton ctaButton, android.widget.ImageView heroSliderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaButton = ctaButton;
    this.heroSliderImage = heroSliderImage;
  }

  @NonNull
  public static HeroSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeroSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeroSliderItemBinding>inflateInternal(inflater, R.layout.view_hero_slider_item, root, attachToRoot, component);
  }

  @NonNull
  public static HeroSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<HeroSliderItemBinding>inflateInternal(inflater, R.layout.view_hero_slider_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeroSliderItemBinding bind(@NonNull View view) {
    // The given view is expected to be the root of view_hero_slider_item; the result is cast to
    // this type.
    return (HeroSliderItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_hero_slider_item);
  }
}
