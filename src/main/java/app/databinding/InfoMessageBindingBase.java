/*
 * Holds the message and title text views of the info message for a subclass; it has no factories
 * or variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the info message: its message and title texts.
 */
public abstract class InfoMessageBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoTitle;

  /**
   * The message comes before the title; both are AppCompatTextView, so swapped arguments would
   * still compile.
   */
  protected InfoMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView infoMessage, androidx.appcompat.widget.AppCompatTextView infoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoMessage = infoMessage;
    this.infoTitle = infoTitle;
  }
}
