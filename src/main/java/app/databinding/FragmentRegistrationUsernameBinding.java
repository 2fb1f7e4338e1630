/*
 * Binds layout fragment_registration_username to a typed object. It holds an EditTextLayout named
 * etUsername, three error TextViews and six nested ViewLabelCheckboxBinding instances, plus one
 * bindable variable, mViewModel. The nested fields are binding objects themselves, so their views
 * are reached through them rather than directly. The view model is typed as plain Object:
 * getViewModel returns the protected field, and setViewModel is abstract and left to a subclass.
 * Instances come from inflate or bind with R.layout.fragment_registration_username.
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
 * Binding of layout fragment_registration_username: the views the screen code takes.
 */
public abstract class FragmentRegistrationUsernameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView NLDMTypeErrorMessage;

  /**
   * A nested binding, not a view. Its own fields hold the views of the included row.
   */
  @NonNull
  public final databinding.ViewLabelCheckboxBinding combinedCheckbox;

  @NonNull
  public final databinding.ViewLabelCheckboxBinding dm;

  @NonNull
  public final android.widget.TextView errorMessage;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout etUsername;

  @NonNull
  public final databinding.ViewLabelCheckboxBinding nls;

  @NonNull
  public final databinding.ViewLabelCheckboxBinding nlsdm;

  @NonNull
  public final databinding.ViewLabelCheckboxBinding pp;

  @NonNull
  public final databinding.ViewLabelCheckboxBinding tc;

  @NonNull
  public final android.widget.TextView typeErrorMessage;

  /**
   * Declared as Object, so any value can be stored and readers must cast. It starts null because
   * no constructor sets it.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * Takes ten views after the three base-class arguments, in declaration order, and assigns each
   * one once.
   */
  protected FragmentRegistrationUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView NLDMTypeErrorMessage, databinding.ViewLabelCheckboxBinding combinedCheckbox, databinding.ViewLabelCheckboxBinding dm, android.widget.TextView errorMessage, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout etUsername, databinding.ViewLabelCheckboxBinding nls, databinding.ViewLabelCheckboxBinding nlsdm, databinding.ViewLabelCheckboxBinding pp, databinding.ViewLabelCheckboxBinding tc, android.widget.TextView typeErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NLDMTypeErrorMessage = NLDMTypeErrorMessage;
    this.combinedCheckbox = combinedCheckbox;
    this.dm = dm;
    this.errorMessage = errorMessage;
    this.etUsername = etUsername;
    this.nls = nls;
    this.nlsdm = nlsdm;
    this.pp = pp;
    this.tc = tc;
    this.typeErrorMessage = typeErrorMessage;
  }

  /**
   * Abstract, so a subclass decides how the value is stored and how the layout is refreshed. Null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegistrationUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegistrationUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationUsernameBinding>inflateInternal(inflater, R.layout.fragment_registration_username, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentRegistrationUsernameBinding>inflateInternal(inflater, R.layout.fragment_registration_username, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegistrationUsernameBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_registration_username tree. The cast narrows the base
    // class result.
    return (FragmentRegistrationUsernameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_registration_username);
  }
}
