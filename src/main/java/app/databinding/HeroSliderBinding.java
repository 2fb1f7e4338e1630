/*
 * Binds view_hero_slider, which holds a ViewPager2 for the pages and a TabLayout used as dot
 * indicators. The class only holds the two references and builds instances from the layout. It
 * does not connect them, so code using it has to give viewPager an adapter and keep dots in step.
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
 * Binding of layout view_hero_slider: the views the screen code takes.
 */
public abstract class HeroSliderBinding extends ViewDataBinding {
  /**
   * The dots are tabs of a TabLayout; their count follows whatever the caller adds, not the
   * pager's page count.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout dots;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Arguments are stored in the order dots, then viewPager.
   */
  protected HeroSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout dots, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dots = dots;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HeroSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeroSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeroSliderBinding>inflateInternal(inflater, R.layout.view_hero_slider, root, attachToRoot, component);
  }

  @NonNull
  public static HeroSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached.
    return ViewDataBinding.<HeroSliderBinding>inflateInternal(inflater, R.layout.view_hero_slider, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeroSliderBinding bind(@NonNull View view) {
    // Binds an existing slider view and casts the result.
    return (HeroSliderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_hero_slider);
  }
}
