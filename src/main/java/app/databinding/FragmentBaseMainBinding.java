/*
 * Concrete binding for a fragment shell: one mapBindings pass fills 13 slots with the views found
 * by id, the two LinearLayouts that host included layouts and four included bindings, which the
 * constructor then adopts as children. The one variable, the banner view model, is observed in
 * local field slot 0 and forwarded to the included offline banner binding; nothing else is bound
 * here. Dirty state uses two bits, 0x1 for a new or wholly changed banner model and 0x2 for
 * invalidateAll. executeBindings also drives the included bindings and whatever the content stub
 * inflated, while invalidation and the lifecycle owner are pushed to the four included bindings.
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
 * Fragment shell (layout fragment_base_main): toolbar, info messages, a flipper with one child
 * per content state (the content stub and the state layouts sit in the CONTENT child), the
 * offline banner and the loading overlay.
 */
public class FragmentBaseMainBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer;

  @NonNull
  public final android.widget.ViewFlipper viewFlipper;

  @NonNull
  public final android.view.View overlayBackground;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  @NonNull
  public final databinding.LayoutEmptyStateBinding stateEmptyLayout;

  @NonNull
  public final databinding.ViewErrorMessageBinding stateErrorLayout;

  @NonNull
  public final databinding.ViewInfoMessageRowBinding stateInfoLayout;

  @NonNull
  public final app.databinding.ToolbarBinding baseOfflineOnlineBanner;

  /**
   * ViewStubProxy.getBinding() stays null until the stub is inflated; after that it returns the
   * inflated layout's binding.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy contentStub;

  /**
   * Read once per pass in executeBindings and handed to the offline banner binding.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel mBannerViewModel;

  private FragmentBaseMainBinding(Object _bindingComponent, View _root, int _localFieldCount, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer, android.widget.ViewFlipper viewFlipper, android.view.View overlayBackground, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo, databinding.LayoutEmptyStateBinding stateEmptyLayout, databinding.ViewErrorMessageBinding stateErrorLayout, databinding.ViewInfoMessageRowBinding stateInfoLayout, app.databinding.ToolbarBinding baseOfflineOnlineBanner, androidx.databinding.ViewStubProxy contentStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.infoMessageContainer = infoMessageContainer;
    this.viewFlipper = viewFlipper;
    this.overlayBackground = overlayBackground;
    this.overlayLogo = overlayLogo;
    this.stateEmptyLayout = stateEmptyLayout;
    this.stateErrorLayout = stateErrorLayout;
    this.stateInfoLayout = stateInfoLayout;
    this.baseOfflineOnlineBanner = baseOfflineOnlineBanner;
    this.contentStub = contentStub;
  }


  @Nullable
  public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel getBannerViewModel() {
    return mBannerViewModel;
  }

  /**
   * 13 slots in all, one for each view or included binding the mapping pass fills.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // Slot 2 hosts the empty, error and info state layouts, whose bindings land in slots 7, 8 and
    // 9 in that order; the three arrays must stay index-aligned.
    sIncludes.setIncludes(2, new String[] {"layout_empty_state", "view_error_message", "view_info_message_row"}, new int[] {7, 8, 9}, new int[] {R.layout.layout_empty_state, R.layout.view_error_message, R.layout.view_info_message_row});
    // Slot 1 hosts the offline/online bar, whose binding is stored in slot 10.
    sIncludes.setIncludes(1, new String[] {"view_offline_online_bar"}, new int[] {10}, new int[] {R.layout.view_offline_online_bar});
    // Views found by id, each with its slot: toolbar 3, info container 4, flipper 5, content stub
    // 6, overlay 11, logo 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.info_message_container, 4);
    sViewsWithIds.put(R.id.view_flipper, 5);
    sViewsWithIds.put(R.id.overlay_background, 11);
    sViewsWithIds.put(R.id.overlay_logo, 12);
    sViewsWithIds.put(R.id.content_stub, 6);
  }

  @NonNull
  private android.widget.LinearLayout mboundView1;

  @NonNull
  private android.widget.LinearLayout mboundView2;

  /**
   * Starting at -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public FragmentBaseMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentBaseMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the count of observed-field slots; setBannerViewModel registers slot 0.
    this(bindingComponent, root, 5
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[3]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[4]
        , (android.widget.ViewFlipper) bindings[5]
        , (android.view.View) bindings[11]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[12]
        , (databinding.LayoutEmptyStateBinding) bindings[7]
        , (databinding.ViewErrorMessageBinding) bindings[8]
        , (databinding.ViewInfoMessageRowBinding) bindings[9]
        , (app.databinding.ToolbarBinding) bindings[10]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]));
    // Makes the included bindings children of this one, so a rebind one of them requests runs in
    // this binding's pass.
    setContainedBinding(this.stateEmptyLayout);
    setContainedBinding(this.stateErrorLayout);
    setContainedBinding(this.stateInfoLayout);
    setContainedBinding(this.baseOfflineOnlineBanner);
    this.contentStub.setContainingBinding(this);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    // Clears the tag that marked this host view for mapping; only the root keeps a tag, through
    // setRootTag.
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on root, so a later bind for the same root returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Children are marked dirty too, so the next pass rebinds their views along with this
    // binding's.
    stateEmptyLayout.invalidateAll();
    stateErrorLayout.invalidateAll();
    stateInfoLayout.invalidateAll();
    baseOfflineOnlineBanner.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The content stub's binding is not checked here, so changes pending only there do not count.
    if (stateEmptyLayout.hasPendingBindings()) {
      return true;
    }
    if (stateErrorLayout.hasPendingBindings()) {
      return true;
    }
    if (stateInfoLayout.hasPendingBindings()) {
      return true;
    }
    if (baseOfflineOnlineBanner.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Any id other than 18, the id also notified when the banner model is set, returns false so
   * callers can see the variable was not taken.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 18:
        setBannerViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setBannerViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel bannerViewModel) {
    // Moves the observer in slot 0 from the old model to the new one; null just drops it.
    updateRegistration(0, bannerViewModel);
    this.mBannerViewModel = bannerViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  /**
   * The content stub's binding does not get the owner here, only the four included bindings.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    stateEmptyLayout.setLifecycleOwner(lifecycleOwner);
    stateErrorLayout.setLifecycleOwner(lifecycleOwner);
    stateInfoLayout.setLifecycleOwner(lifecycleOwner);
    baseOfflineOnlineBanner.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // fieldId 0 is a whole-object change, which sets 0x1; a change to any single property
        // returns false and schedules nothing.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets a change that arrives mid-pass set the flags
      // again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel bannerViewModel = mBannerViewModel;
    // Example: after setBannerViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
    // banner gets the model; 0x2 from invalidateAll passes too; with 0 the call is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      this.baseOfflineOnlineBanner.setViewModel(bannerViewModel);
    }
    // Included bindings run on every pass, whether or not this binding's own flags were set.
    executeBindingsOn(stateEmptyLayout);
    executeBindingsOn(stateErrorLayout);
    executeBindingsOn(stateInfoLayout);
    executeBindingsOn(baseOfflineOnlineBanner);
    if (contentStub.getBinding() != null) {
      executeBindingsOn(contentStub.getBinding());
    }
  }
}
