/*
 * Binds a rating form layout of 28 slots: text fields, two dropdowns, two checkboxes with their
 * error texts, an included star row and a submit button. All of these go to BaseRatingFormBinding
 * except the scroll root and the form container, which are kept private here. Its one variable is
 * the submit text. setSubmitText stores it, sets bit 0x2, notifies id 125 and requests a rebind,
 * and executeBindings writes it to submitButton when bit 0x2 or 0x4 is set. The included stars
 * binding is kept in step: invalidation, pending checks, the lifecycle owner and execution all
 * pass on to ratingStars, and its changes come back as local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.adapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_hu.R;

public class FragmentRatingWriteBinding extends BaseRatingFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // 28 slots: 0 is the scroll root, 1 the form container, 2 the submit button, 3 the included
    // stars, and 4 to 27 come from viewIdMap.
    includedLayouts = new ViewDataBinding.IncludedLayouts(28);
    // The stars layout is included inside slot 1, and its binding goes to slot 3.
    includedLayouts.setIncludes(1, new String[]{"view_rating_stars"}, new int[]{3}, new int[]{R
        .layout.view_rating_stars});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.screen_title, 4);
    viewIdMap.put(R.id.divider1, 5);
    viewIdMap.put(R.id.required_fields_message, 6);
    viewIdMap.put(R.id.divider2, 7);
    viewIdMap.put(R.id.overall_rating_title, 8);
    viewIdMap.put(R.id.overall_rating_advice, 9);
    viewIdMap.put(R.id.rating_star_error, 10);
    viewIdMap.put(R.id.divider3, 11);
    viewIdMap.put(R.id.rating_title, 12);
    viewIdMap.put(R.id.rating_text, 13);
    viewIdMap.put(R.id.age_dropdown_title, 14);
    viewIdMap.put(R.id.age_dropdown, 15);
    viewIdMap.put(R.id.gender_dropdown_title, 16);
    viewIdMap.put(R.id.gender_dropdown, 17);
    viewIdMap.put(R.id.rating_username, 18);
    viewIdMap.put(R.id.rating_email, 19);
    viewIdMap.put(R.id.checkbox_layout, 20);
    viewIdMap.put(R.id.privacy_checkbox, 21);
    viewIdMap.put(R.id.rating_privacy_text, 22);
    viewIdMap.put(R.id.rating_privacy_error, 23);
    viewIdMap.put(R.id.terms_checkbox, 24);
    viewIdMap.put(R.id.rating_term_text, 25);
    viewIdMap.put(R.id.rating_term_error, 26);
    viewIdMap.put(R.id.email_advice, 27);
  }

  /**
   * All bits are set at first; the constructor's invalidateAll lowers this to 0x4.
   */
  private long dirtyFlags = -1;
  @NonNull
  private final NestedScrollView scrollContainer;
  @NonNull
  private final ConstraintLayout formLayout;

  public FragmentRatingWriteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28,
        includedLayouts, viewIdMap));
  }

  private FragmentRatingWriteBinding(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    // Local field count 1 leaves room for one observed field, which onFieldChange treats as the
    // stars binding.
    super(bindingComponent, root, 1
        , (de.lorbevik.business.android.aldi_at_ahead.presentation
            .reusable_components.AldiSpinner) bindings[15], (androidx
        .appcompat.widget.AppCompatTextView) bindings[14], (androidx.constraintlayout.widget
        .ConstraintLayout) bindings[20], (android.view.View) bindings[5], (android.view.View)
        bindings[7], (android.view.View) bindings[11], (androidx.appcompat.widget.AppCompatTextView)
        bindings[27], (de.lorbevik.business.android.aldi_at_ahead.presentation
        .reusable_components.AldiSpinner) bindings[17], (androidx.appcompat.widget
        .AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView)
        bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx
        .appcompat.widget.AppCompatCheckBox) bindings[21], (de.lorbevik.business.android
        .aldi_at_ahead.presentation.reusable_components.edittextlayout
        .EditTextNormalLayout) bindings[19], (androidx.appcompat.widget.AppCompatTextView)
        bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[22], (androidx
        .appcompat.widget.AppCompatTextView) bindings[10], (IconRowBinding)
        bindings[3], (androidx.appcompat.widget
        .AppCompatTextView) bindings[26], (androidx.appcompat.widget.AppCompatTextView) bindings[25],
        (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components
            .edittextlayout.EditTextNormalLayout) bindings[13], (de.lorbevik.business
        .android.aldi_at_ahead.presentation.reusable_components.edittextlayout
            .EditTextNormalLayout) bindings[12], (de.lorbevik.business.android
        .aldi_at_ahead.presentation.reusable_components.edittextlayout
        .EditTextNormalLayout) bindings[18], (androidx.appcompat.widget.AppCompatTextView)
        bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (de.lorbevik
        .business.android.aldi_at_ahead.presentation.reusable_components.general_button
        .PrimaryButton) bindings[2], (androidx.appcompat.widget.AppCompatCheckBox) bindings[24]);
    // Slots 0 and 1 are not in viewIdMap and are found by tag, so their tags are cleared once
    // mapping is done.
    this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollContainer.setTag(null);
    this.formLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.formLayout.setTag(null);
    // Runs after super has assigned ratingStars, and registers this binding as its container.
    setContainedBinding(this.ratingStars);
    // submitButton, slot 2, also has no id entry and carries the bound text, so its tag is cleared
    // too.
    this.submitButton.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full-rebind bit makes the first pass write mSubmitText to the button, even while it
      // is null.
      dirtyFlags = 0x4L;
    }
    // The stars binding also gets a full invalidation, so its first pass is complete as well.
    ratingStars.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending pass inside the stars row keeps this binding pending too.
    if (ratingStars.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 125 matches the id notified by setSubmitText. Any other id returns false. A non-String
    // value fails at the cast.
    if (125 == variableId) {
      setSubmitText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The same owner is passed to the stars binding, so both bindings share one lifecycle owner.
    ratingStars.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the stars binding; any other id returns false.
        return onRatingStarsChanged((IconRowBinding) object, fieldId);
    }
    return false;
  }

  private boolean onRatingStarsChanged(IconRowBinding Binding, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for a change of the whole included binding
      case 0: {
        synchronized (this) {
          // executeBindings does not test bit 0x1; returning true is what reports the change.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and zeroing under one lock means a setSubmitText call made meanwhile sets 0x2 for
      // the next pass.
      this.dirtyFlags = 0;
    }
    java.lang.String submitText = mSubmitText;
    // flag bits: 0x1 rating stars, 0x2 submit text, 0x4 full rebind
    long dirtyFlags1 = dirtyFlags & 6;
    // Mask 6 passes 0x2 or 0x4. For example, flags 0x1 alone give 0, so a change in the stars row
    // does not rewrite the button text.
    if (dirtyFlags1 != 0) {
      // The submit text is written to submitButton.
      ButtonBindingAdapters.bindPrimaryButtonViewText(this.submitButton, submitText);
    }
    // Runs on every pass whatever the flags, so the stars row carries out its own pending bindings
    // here.
    ViewDataBinding.executeBindingsOn(ratingStars);
  }

  @Override
  public void setSubmitText(@Nullable java.lang.String SubmitText) {
    // Stored before the flag is raised, so a pass that sees 0x2 reads this value.
    this.mSubmitText = SubmitText;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // 125 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(125);
    super.requestRebind();
  }
}
