/*
 * Gives a maintenance dialog typed access to its title, description, image and a primary button
 * text view, and creates bindings for layout dialog_maintenance_mode. Every factory method ends in
 * inflateInternal or bind for that layout, and the constructor only stores the four views it is
 * handed.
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
 * Binding of layout dialog_maintenance_mode: the views the screen code takes.
 */
public abstract class MaintenanceDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ImageView image;

  /**
   * A TextView, so the button label is set as plain text.
   */
  @NonNull
  public final android.widget.TextView primaryButtonText;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The views arrive as description, image, primaryButtonText, title; three of them are TextViews,
   * so only argument position decides which field each one lands in.
   */
  protected MaintenanceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.ImageView image, android.widget.TextView primaryButtonText, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.primaryButtonText = primaryButtonText;
    this.title = title;
  }

  @NonNull
  public static MaintenanceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, as the one-argument inflate and bind also do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaintenanceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaintenanceDialogBinding>inflateInternal(inflater, R.layout.dialog_maintenance_mode, root, attachToRoot, component);
  }

  @NonNull
  public static MaintenanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MaintenanceDialogBinding>inflateInternal(inflater, R.layout.dialog_maintenance_mode, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaintenanceDialogBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from dialog_maintenance_mode.
    return (MaintenanceDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_maintenance_mode);
  }
}
