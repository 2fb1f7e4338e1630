/*
 * Holds eight views of the home highlight tile layout in final fields that the constructor sets
 * once, and offers static factories that inflate the layout or wrap a view already inflated from
 * it; screen code reads these fields to fill and wire the tile.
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
 * Binding of layout view_holder_home_highlight_tile: the views the screen code takes.
 */
public abstract class CarouselBindingBase extends ViewDataBinding {
  /**
   * Nothing in this class gives the list an adapter or a layout manager, so whatever uses the
   * binding has to supply both before the dates can show.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView carouselDates;

  @NonNull
  public final android.widget.TextView carouselHeaderText;

  @NonNull
  public final android.widget.TextView ctaButton;

  /**
   * Exposed as the custom slider type rather than as a plain View, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider.HeroSlider heroSlider;

  @NonNull
  public final android.widget.TextView highlightTitle;

  @NonNull
  public final android.widget.TextView onSaleLabel;

  /**
   * Typed as the custom button class, not as android.widget.Button, so the plain TextView
   * ctaButton and this button are different kinds of control.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton tileButton;

  @NonNull
  public final android.widget.ImageView tileImage;

  /**
   * The views arrive in a fixed order that the subclass must match; four of them are TextViews, so
   * swapping two of those would still compile and would bind the wrong view.
   */
  protected CarouselBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView carouselDates, android.widget.TextView carouselHeaderText, android.widget.TextView ctaButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider.HeroSlider heroSlider, android.widget.TextView highlightTitle, android.widget.TextView onSaleLabel, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton tileButton, android.widget.ImageView tileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselDates = carouselDates;
    this.carouselHeaderText = carouselHeaderText;
    this.ctaButton = ctaButton;
    this.heroSlider = heroSlider;
    this.highlightTitle = highlightTitle;
    this.onSaleLabel = onSaleLabel;
    this.tileButton = tileButton;
    this.tileImage = tileImage;
  }

  /**
   * Fills in DataBindingUtil's default component and forwards to the four-argument form.
   */
  @NonNull
  public static CarouselBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, layout parameters come from root while attaching
   * is left to the caller.
   */
  @NonNull
  public static CarouselBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarouselBindingBase>inflateInternal(inflater, R.layout.view_holder_home_highlight_tile, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<CarouselBindingBase>inflateInternal(inflater, R.layout.view_holder_home_highlight_tile, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarouselBindingBase bind(@NonNull View view) {
    // The cast requires a view tree that was inflated from view_holder_home_highlight_tile.
    return (CarouselBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_home_highlight_tile);
  }
}
