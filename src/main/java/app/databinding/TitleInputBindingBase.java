/*
 * Holds the six views of a title input field: the edit text, error line, counter, limit, title and
 * advice. It is a plain holder: the constructor assigns each field once, and there are no
 * variables or inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the title input field: the edit text, its error, counter, limit, title and advice.
 */
public abstract class TitleInputBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView errorMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textCounter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLimit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleAdvice;

  /**
   * Unlike TextInputBindingBase, it takes no icon views, so code that uses the clear, validity or
   * password icons cannot work with this binding.
   */
  protected TitleInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatEditText editText, androidx.appcompat.widget.AppCompatTextView errorMessage, androidx.appcompat.widget.AppCompatTextView textCounter, androidx.appcompat.widget.AppCompatTextView textLimit, androidx.appcompat.widget.AppCompatTextView title, androidx.appcompat.widget.AppCompatTextView titleAdvice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.errorMessage = errorMessage;
    this.textCounter = textCounter;
    this.textLimit = textLimit;
    this.title = title;
    this.titleAdvice = titleAdvice;
  }
}
