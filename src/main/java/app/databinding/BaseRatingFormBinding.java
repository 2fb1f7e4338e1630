/*
 * Gives screen code final references to every view of a review form, including a nested binding
 * for the included star row, and adds one bindable submit label. A concrete subclass passes all
 * views to a single long positional constructor and implements setSubmitText. Screen code reads
 * and drives the views through the final fields and sets the button label through that setter. No
 * validation or form state lives here: the fields only hold references set once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the write-review form binding (layout fragment_rating_write): star row, title, text,
 * name and email inputs, age and gender choices, privacy and terms check boxes with their texts
 * and errors, and the submit button with its bound label.
 */
public abstract class BaseRatingFormBinding extends ViewDataBinding {
  /**
   * ageSpinner and genderSpinner share a type, so each must stay in its own constructor position.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner ageSpinner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ageDropdownTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout checkboxLayout;

  /**
   * The three dividers are interchangeable by type, and only the constructor position decides
   * which is which.
   */
  @NonNull
  public final android.view.View divider1;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final android.view.View divider3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailInfo;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner genderSpinner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView genderDropdownTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView starsExtraInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView starsTitle;

  /**
   * dataPrivacyCheckbox and termsCheckbox share a type and sit far apart in the constructor.
   * Swapping them would compile yet hand screen code the wrong box.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox dataPrivacyCheckbox;

  /**
   * ratingEmail, ratingText, ratingTitle and ratingUsername share a type, so keep each at its own
   * constructor position.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout ratingEmail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dataPrivacyError;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dataPrivacyText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView starsEmptyError;

  /**
   * A binding object for an included layout, not a view. Its getRoot gives the star row's root
   * view.
   */
  @NonNull
  public final IconRowBinding ratingStars;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView termsError;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView termsText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout ratingText;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout ratingTitle;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout ratingUsername;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView requiredFieldInfo;

  /**
   * Most labels in this class are AppCompatTextView, so the compiler cannot catch a wrong order
   * among them in the constructor.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView marketingName;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton submitButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox termsCheckbox;

  /**
   * Null until a subclass assigns it. getSubmitText returns it as it is.
   */
  @Bindable
  protected String mSubmitText;

  /**
   * Twenty-six views, each assigned to the field of the same name in the order given. A subclass
   * must pass them in exactly this order.
   */
  protected BaseRatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner ageSpinner, androidx.appcompat.widget.AppCompatTextView ageDropdownTitle, androidx.constraintlayout.widget.ConstraintLayout checkboxLayout, android.view.View divider1, android.view.View divider2, android.view.View divider3, androidx.appcompat.widget.AppCompatTextView emailInfo, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner genderSpinner, androidx.appcompat.widget.AppCompatTextView genderDropdownTitle, androidx.appcompat.widget.AppCompatTextView starsExtraInfo, androidx.appcompat.widget.AppCompatTextView starsTitle, androidx.appcompat.widget.AppCompatCheckBox dataPrivacyCheckbox, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout ratingEmail, androidx.appcompat.widget.AppCompatTextView dataPrivacyError, androidx.appcompat.widget.AppCompatTextView dataPrivacyText, androidx.appcompat.widget.AppCompatTextView starsEmptyError, IconRowBinding ratingStars, androidx.appcompat.widget.AppCompatTextView termsError, androidx.appcompat.widget.AppCompatTextView termsText, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout ratingText, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout ratingTitle, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout ratingUsername, androidx.appcompat.widget.AppCompatTextView requiredFieldInfo, androidx.appcompat.widget.AppCompatTextView marketingName, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton submitButton, androidx.appcompat.widget.AppCompatCheckBox termsCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSpinner = ageSpinner;
    this.ageDropdownTitle = ageDropdownTitle;
    this.checkboxLayout = checkboxLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.emailInfo = emailInfo;
    this.genderSpinner = genderSpinner;
    this.genderDropdownTitle = genderDropdownTitle;
    this.starsExtraInfo = starsExtraInfo;
    this.starsTitle = starsTitle;
    this.dataPrivacyCheckbox = dataPrivacyCheckbox;
    this.ratingEmail = ratingEmail;
    this.dataPrivacyError = dataPrivacyError;
    this.dataPrivacyText = dataPrivacyText;
    this.starsEmptyError = starsEmptyError;
    this.ratingStars = ratingStars;
    this.termsError = termsError;
    this.termsText = termsText;
    this.ratingText = ratingText;
    this.ratingTitle = ratingTitle;
    this.ratingUsername = ratingUsername;
    this.requiredFieldInfo = requiredFieldInfo;
    this.marketingName = marketingName;
    this.submitButton = submitButton;
    this.termsCheckbox = termsCheckbox;
  }

  /**
   * Abstract, so the concrete subclass decides how the label reaches the submit button. Null is
   * permitted by the annotation.
   */
  public abstract void setSubmitText(@Nullable String submitText);

  @Nullable
  public String getSubmitText() {
    return mSubmitText;
  }
}
