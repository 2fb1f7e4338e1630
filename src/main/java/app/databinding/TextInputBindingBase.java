/*
 * Groups the views of a text input field so that field logic can reach them without lookups. These
 * are the edit text, its title and advice texts, a character counter and limit, an error line, and
 * three icons for clearing, validity and password visibility. The constructor stores each view
 * once. There are no bindable variables or inflate helpers, so a subclass builds the instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the text input field: title, advice, counter, limit, the edit text, its error and its icons.
 */
public abstract class TextInputBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView clearTextIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView errorMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView fieldCorrectIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView passwordVisibilityIcon;

  /**
   * textCounter and textLimit are separate views, so updating the count as the text changes leaves
   * the limit text untouched.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textCounter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLimit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleAdvice;

  /**
   * Every field is final and set only here, so swapping a view means building a new binding.
   */
  protected TextInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView clearTextIcon, androidx.appcompat.widget.AppCompatEditText editText, androidx.appcompat.widget.AppCompatTextView errorMessage, androidx.appcompat.widget.AppCompatImageView fieldCorrectIcon, androidx.appcompat.widget.AppCompatImageView passwordVisibilityIcon, androidx.appcompat.widget.AppCompatTextView textCounter, androidx.appcompat.widget.AppCompatTextView textLimit, androidx.appcompat.widget.AppCompatTextView title, androidx.appcompat.widget.AppCompatTextView titleAdvice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearTextIcon = clearTextIcon;
    this.editText = editText;
    this.errorMessage = errorMessage;
    this.fieldCorrectIcon = fieldCorrectIcon;
    this.passwordVisibilityIcon = passwordVisibilityIcon;
    this.textCounter = textCounter;
    this.textLimit = textLimit;
    this.title = title;
    this.titleAdvice = titleAdvice;
  }
}
