/*
 * Concrete binding for the entry screen layout that maps sixteen slots, one of them an included
 * footer bar, and turns eight variables into button texts. Each setter stores its value in a
 * superclass field, sets its own dirty bit, notifies observers of the property and requests a
 * rebind. executeBindings then copies and clears the flags, writes only the texts whose bit or the
 * full-invalidate bit is set, and finally runs the footer's bindings. setVariable lets generic
 * callers reach the same setters by numeric id, and the lifecycle owner is passed on to the
 * footer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout activity_entry (tag "layout/activity_entry_0").
 */
public class ActivityEntryBinding extends LoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 15 holds the include, which belongs to the root; slots 1 to 3 and 11 to 14 come from
    // the id table below, while slots 4 to 10 have no entry there.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {15}, new int[] {R.layout.view_offline_online_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_icon, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.forgot_link, 11);
    sViewsWithIds.put(R.id.terms_link, 12);
    sViewsWithIds.put(R.id.divider, 13);
    sViewsWithIds.put(R.id.loader, 14);
  }

  private long mDirtyFlags = -1;

  public ActivityEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 15 go to the superclass in slot order.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[13]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[14]
        , (app.databinding.ToolbarBinding) bindings[15]);
    setContainedBinding(this.footerBar);
    // Tags of the seven buttons that executeBindings writes to are cleared after the superclass
    // has stored them, before the root gets this binding as its tag.
    this.loginButton.setTag(null);
    this.registerButton.setTag(null);
    this.facebookButton.setTag(null);
    this.googleButton.setTag(null);
    this.appleButton.setTag(null);
    this.twitterButton.setTag(null);
    this.guestButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 is the full-invalidate bit: each text branch in executeBindings also tests it, so an
      // invalidate rewrites all seven button texts.
      mDirtyFlags = 0x100L;
    }
    footerBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (footerBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids that are not listed fall to default and return false; a value of the wrong type makes
    // its cast throw ClassCastException.
    switch (variableId) {
      // Each case calls the typed setter whose notifyPropertyChanged call uses the same id.
      case 140:
        setViewModel((settings.model.FeatureFlags) variable);
        break;
      case 113:
        setEmail((String) variable);
        break;
      case 40:
        setButtonText((String) variable);
        break;
      case 134:
        setPassword((String) variable);
        break;
      case 11:
        setHeadline((String) variable);
        break;
      case 27:
        setSubtitle((String) variable);
        break;
      case 51:
        setTitle((String) variable);
        break;
      case 48:
        setFooter((String) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable settings.model.FeatureFlags viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is in none of the masks in executeBindings, so a new view model only marks the
      // binding dirty and notifies observers; no view text changes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  @Override
  public void setEmail(@Nullable String email) {
    this.mEmail = email;
    synchronized(this) {
      // Example: from clear flags, setEmail leaves 0x2; in executeBindings 0x2 & 0x102 is non-zero
      // only in the login-button branch, so just that text is updated.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public void setButtonText(@Nullable String buttonText) {
    this.mButtonText = buttonText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setPassword(@Nullable String password) {
    this.mPassword = password;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }

  @Override
  public void setHeadline(@Nullable String headline) {
    this.mHeadline = headline;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public void setFooter(@Nullable String footer) {
    this.mFooter = footer;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwards the owner so the included footer observes with the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    footerBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during the updates below sets
    // its bit again for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Setters store their value before setting their bit, and here the flags are taken before the
    // values are read, so the value behind any bit seen is already stored.
    settings.model.FeatureFlags viewModel = mViewModel;
    String email = mEmail;
    String buttonText = mButtonText;
    String password = mPassword;
    String headline = mHeadline;
    String subtitle = mSubtitle;
    String title = mTitle;
    String footer = mFooter;
    // The login button shows email, the register button subtitle and the guest button title; the
    // other four buttons take buttonText, password, headline and footer.
    if ((dirtyFlags & 0x102L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, email);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facebookButton, buttonText);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twitterButton, password);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appleButton, headline);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerButton, subtitle);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestButton, title);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.googleButton, footer);
    }
    // The footer's bindings run last on every pass, whether or not any of this binding's bits were
    // set.
    executeBindingsOn(footerBar);
  }
}
