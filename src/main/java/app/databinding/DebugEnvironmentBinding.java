/*
 * Exposes a debug screen's information list, an environment spinner and a switch toggle through
 * final fields, with static factories that inflate the layout or wrap a view already inflated from
 * it.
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
 * Binding of layout fragment_debug_information: the views the screen code takes.
 */
public abstract class DebugEnvironmentBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set here, so the list shows nothing until the screen code
   * supplies them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView debugInfoRecyclerView;

  /**
   * Its entries and selection listener are not set in this class and must be attached by whatever
   * uses the binding.
   */
  @NonNull
  public final android.widget.Spinner environmentSpinner;

  /**
   * SwitchCompat from AppCompat, so its checked state is read and set through the standard
   * compound button methods.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat hybrisHealthyToggle;

  /**
   * Takes the list, spinner and toggle in that order; each has a distinct type, so a swap would
   * not compile.
   */
  protected DebugEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView debugInfoRecyclerView, android.widget.Spinner environmentSpinner, androidx.appcompat.widget.SwitchCompat hybrisHealthyToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugInfoRecyclerView = debugInfoRecyclerView;
    this.environmentSpinner = environmentSpinner;
    this.hybrisHealthyToggle = hybrisHealthyToggle;
  }

  /**
   * Forwards to the four-argument form, using the default component.
   */
  @NonNull
  public static DebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the screen is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DebugEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_debug_information, root, attachToRoot, component);
  }

  @NonNull
  public static DebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the view is returned detached.
    return ViewDataBinding.<DebugEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_debug_information, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DebugEnvironmentBinding bind(@NonNull View view) {
    // The cast fails unless the view was inflated from fragment_debug_information.
    return (DebugEnvironmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_debug_information);
  }
}
