/*
 * Gives screen code fixed references to a dialog's buttons, texts, scroll view and content
 * container, all received through a concrete subclass's constructor. It has no bindable variables
 * and no inflate helpers, so callers touch the dialog only through these final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the two-button text dialog binding (layout dialog_liefert): first and second button,
 * the text, its scroll view and container, and the title.
 */
public abstract class BaseDialogBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton button1;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2;

  /**
   * text and title share the TextView type, so their constructor positions must not be swapped.
   */
  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.ScrollView dialogScrollview;

  @NonNull
  public final android.widget.LinearLayout contentContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Each argument maps one-to-one onto the final field of the same name, and a subclass must pass
   * the views in exactly this order.
   */
  protected BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton button1, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2, android.widget.TextView text, android.widget.ScrollView dialogScrollview, android.widget.LinearLayout contentContainer, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.text = text;
    this.dialogScrollview = dialogScrollview;
    this.contentContainer = contentContainer;
    this.title = title;
  }
}
