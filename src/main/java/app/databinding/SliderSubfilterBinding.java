/*
 * Exposes the views of the range filter screen: a range seek bar with minimum and maximum labels
 * and values, apply and clear buttons, a toolbar, and an included toolbar binding. It also holds
 * two bindable button texts. The text setters are abstract, so a subclass stores each text and
 * updates the buttons when bindings run, and the getters return the last stored text.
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
 * Binding of layout activity_subfilter_slider: the views the screen code takes.
 */
public abstract class SliderSubfilterBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton applyButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton clearButton;

  /**
   * Each end of the range has a label view and a separate value view, making four text views in
   * all.
   */
  @NonNull
  public final android.widget.TextView maxLabel;

  @NonNull
  public final android.widget.TextView maxValue;

  @NonNull
  public final android.widget.TextView minLabel;

  @NonNull
  public final android.widget.TextView minValue;

  @NonNull
  public final com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar rangeSeekbar;

  /**
   * The class holds both a toolbar view field and an included toolbar binding, and
   * toolbarContainer reaches the views inside the included layout.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  @NonNull
  public final app.databinding.ToolbarBinding toolbarContainer;

  /**
   * Stays null until setApplyText is called, so getApplyText can return null.
   */
  @Bindable
  protected java.lang.String mApplyText;

  @Bindable
  protected java.lang.String mClearText;

  protected SliderSubfilterBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton applyButton, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton clearButton, android.widget.TextView maxLabel, android.widget.TextView maxValue, android.widget.TextView minLabel, android.widget.TextView minValue, com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar rangeSeekbar, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar, app.databinding.ToolbarBinding toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.maxLabel = maxLabel;
    this.maxValue = maxValue;
    this.minLabel = minLabel;
    this.minValue = minValue;
    this.rangeSeekbar = rangeSeekbar;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Abstract here; the subclass keeps the value in mApplyText, which getApplyText then returns.
   */
  public abstract void setApplyText(@Nullable java.lang.String applyText);

  @Nullable
  public java.lang.String getApplyText() {
    return mApplyText;
  }

  /**
   * Works like setApplyText, but for the clear button text, which is kept in mClearText.
   */
  public abstract void setClearText(@Nullable java.lang.String clearText);

  @Nullable
  public java.lang.String getClearText() {
    return mClearText;
  }

  @NonNull
  public static SliderSubfilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderSubfilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four factories target the activity_subfilter_slider layout and differ only in the
    // parent, the attach flag and the component.
    return ViewDataBinding.<SliderSubfilterBinding>inflateInternal(inflater, R.layout.activity_subfilter_slider, root, attachToRoot, component);
  }

  @NonNull
  public static SliderSubfilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout parameters for the root, so the caller
    // supplies them when attaching it.
    return ViewDataBinding.<SliderSubfilterBinding>inflateInternal(inflater, R.layout.activity_subfilter_slider, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderSubfilterBinding bind(@NonNull View view) {
    // The cast succeeds only for a view inflated from this layout.
    return (SliderSubfilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_subfilter_slider);
  }
}
