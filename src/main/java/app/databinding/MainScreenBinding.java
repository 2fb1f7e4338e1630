/*
 * Binds a screen shell whose root and view flipper include four child layouts, plus a view stub
 * and several views found by id. Setting the primary, content or footer view model does three
 * things: it registers the model for change events, marks a dirty bit and requests a rebind.
 * executeBindings then pushes each changed model into emptyStateBinding, buttonSectionBinding or
 * noResultsEmptyFilterStateBinding and runs every child binding. Bits 0x1, 0x10, 0x20 and 0x40
 * come from child bindings, 0x2, 0x4 and 0x8 from the three models, and 0x100 from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import databinding.LayoutEmptyStateBinding;
import databinding.LayoutNoResultsEmptyFilterStateBinding;
import databinding.LayoutNoResultsStateBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Screen shell binding. It holds four included layouts and a view stub, and forwards three
 * view models into the included bindings.
 */
public class MainScreenBinding extends ScreenShellBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    // Thirteen slots: index 0 is the root, which includes the layout at slot 5. Index 1 is the
    // view flipper, which includes the three state layouts at slots 2 to 4.
    INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    INCLUDES.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {5}, new int[] {R.layout.view_offline_online_bar});
    INCLUDES.setIncludes(1, new String[] {"layout_empty_state", "layout_no_results_state", "layout_no_results_empty_filter_state"}, new int[] {2, 3, 4}, new int[] {R.layout.layout_empty_state, R.layout.layout_no_results_state, R.layout.layout_no_results_empty_filter_state});
    SPARSE_VIEW_IDS = new SparseIntArray();
    // Views reached only by id take slots 6 to 12, after the included layouts.
    SPARSE_VIEW_IDS.put(R.id.loader, 6);
    SPARSE_VIEW_IDS.put(R.id.view_stub, 7);
    SPARSE_VIEW_IDS.put(R.id.secondary_toolbar, 8);
    SPARSE_VIEW_IDS.put(R.id.message_container, 9);
    SPARSE_VIEW_IDS.put(R.id.toolbar, 10);
    SPARSE_VIEW_IDS.put(R.id.overlay_background, 11);
    SPARSE_VIEW_IDS.put(R.id.overlay_logo, 12);
  }

  /**
   * Starts at -1, then the constructor's invalidateAll replaces it with 0x100; any nonzero value
   * means a rebind is pending.
   */
  private long dirtyFlags = -1L;
  public MainScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings walks the view tree and returns an array of 13 slots, filled from the include
    // and id tables above.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 13, INCLUDES, SPARSE_VIEW_IDS));
  }
  private MainScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // 7 is the number of observable local fields, matching ids 0 to 6 in onFieldChange. The
    // arguments follow the order the superclass constructor declares, not slot order.
    super(bindingComponent, view, 7
        , (ToolbarBinding) bindings[5]
        , (LayoutEmptyStateBinding) bindings[2]
        , (LayoutNoResultsStateBinding) bindings[3]
        , (LayoutNoResultsEmptyFilterStateBinding) bindings[4]
        , (AldiLoader) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (InfoMessageContainer) bindings[9]
        , (View) bindings[11]
        , (AldiLoader) bindings[12]
        , (LinearLayout) bindings[8]
        , (AldiToolbar) bindings[10]
        , (ViewFlipper) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[7])
        );
    // Each include becomes a contained binding of this one, so its rebind requests are routed
    // through this binding and run in the same pass.
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.emptyStateBinding);
    setContainedBinding(this.buttonSectionBinding);
    setContainedBinding(this.noResultsEmptyFilterStateBinding);
    // Clears the tags that mapping used to find these views; setRootTag then attaches this binding
    // to the root view.
    this.rootLayout.setTag(null);
    this.viewFlipper.setTag(null);
    // Lets a binding inflated from the stub later be linked back to this one.
    this.viewStubProxy.setContainingBinding(this);
    setRootTag(view);
    // This call must come last, after the fields and contained bindings are in place, because it
    // calls into each child.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR. 0x100 is part of every mask in executeBindings, so the
      // next pass pushes all three models whatever bits were set before.
      dirtyFlags = 0x100L;
    }
    // Children are invalidated as well, so their own views are fully rebound on the next pass.
    emptyStateBinding.invalidateAll();
    buttonSectionBinding.invalidateAll();
    noResultsEmptyFilterStateBinding.invalidateAll();
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has dirty bits or any include does; the checks stop at the first
    // hit.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (emptyStateBinding.hasPendingBindings()) {
      return true;
    }
    if (buttonSectionBinding.hasPendingBindings()) {
      return true;
    }
    if (noResultsEmptyFilterStateBinding.hasPendingBindings()) {
      return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids 37, 36 and 35 match those the setters pass to notifyPropertyChanged. An unknown id
    // returns false, so the caller learns this layout does not declare it.
    switch(variableId) {
      case 37 :
        setPrimaryViewModel((BaseViewModel) variable);
        break;
      case 18 :
        setViewModel((BaseViewModel) variable);
        break;
      case 36 :
        setContentViewModel((ScreenStateViewModel) variable);
        break;
      case 35 :
        setFooterViewModel((ScreenStateViewModel) variable);
        break;
      default :
        return false;
    }
    return true;
  }

  @Override
  public void setPrimaryViewModel(@Nullable BaseViewModel primaryViewModel) {
    // Registering under local field id 1 routes later change events of this model to onFieldChange
    // case 1.
    updateRegistration(1, primaryViewModel);
    this.primaryViewModel = primaryViewModel;
    synchronized(this) {
      // OR keeps the other pending bits; 0x2 selects the emptyStateBinding update in
      // executeBindings.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    // notifyPropertyChanged informs listeners on this binding, and requestRebind schedules
    // executeBindings.
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void setContentViewModel(@Nullable ScreenStateViewModel contentViewModel) {
    // Registered as local field 2; bit 0x4 later sends this model to buttonSectionBinding.
    updateRegistration(2, contentViewModel);
    this.contentViewModel = contentViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setFooterViewModel(@Nullable ScreenStateViewModel footerViewModel) {
    // Registered as local field 3; bit 0x8 later sends this model to
    // noResultsEmptyFilterStateBinding.
    updateRegistration(3, footerViewModel);
    this.footerViewModel = footerViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each include gets the same owner, so any lifecycle-aware data it observes follows this
    // binding's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    buttonSectionBinding.setLifecycleOwner(lifecycleOwner);
    noResultsEmptyFilterStateBinding.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the local field id an observable was registered under; the setters register
    // ids 1 to 3. Any other id returns false, and no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeButtonSectionBinding((LayoutNoResultsStateBinding) object, fieldId);
      case 1 :
        return onChangePrimaryViewModel((BaseViewModel) object, fieldId);
      case 2 :
        return onChangeContentViewModel((ScreenStateViewModel) object, fieldId);
      case 3 :
        return onChangeFooterViewModel((ScreenStateViewModel) object, fieldId);
      case 4 :
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
      case 5 :
        return onChangeEmptyStateBinding((LayoutEmptyStateBinding) object, fieldId);
      case 6 :
        return onChangeNoResultsEmptyFilterStateBinding((LayoutNoResultsEmptyFilterStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeButtonSectionBinding(LayoutNoResultsStateBinding ButtonSectionBinding,
      int fieldId) {
    // Only field id 0 sets a bit and returns true, which lets the base class request a rebind; any
    // other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePrimaryViewModel(BaseViewModel PrimaryViewModel, int fieldId) {
    // Bit 0x2 is shared with setPrimaryViewModel, so a change event pushes the primary model to
    // emptyStateBinding again.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentViewModel(ScreenStateViewModel ContentViewModel, int fieldId) {
    // Bit 0x4 pushes the content model to buttonSectionBinding again on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooterViewModel(ScreenStateViewModel FooterViewModel, int fieldId) {
    // Bit 0x8 pushes the footer model to noResultsEmptyFilterStateBinding again on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bits 0x1, 0x10, 0x20 and 0x40 appear in no mask of executeBindings. They only keep
        // hasPendingBindings true until the next pass clears them.
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyStateBinding(LayoutEmptyStateBinding EmptyStateBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoResultsEmptyFilterStateBinding(
      LayoutNoResultsEmptyFilterStateBinding NoResultsEmptyFilterStateBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and cleared under the lock, so a change arriving during this pass sets
    // fresh bits and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Local copies give one consistent set of models for this pass even if a setter runs
    // meanwhile.
    BaseViewModel primaryViewModel = this.primaryViewModel;
    ScreenStateViewModel contentViewModel = this.contentViewModel;
    ScreenStateViewModel footerViewModel = this.footerViewModel;

    // Example: after only setContentViewModel the flags are 0x4. Then 0x4 & 0x102 is 0 and 0x4 &
    // 0x104 is nonzero, so only buttonSectionBinding is updated. After invalidateAll (0x100), all
    // three updates run.
    if ((dirtyFlags & 0x102L) != 0) {
      this.emptyStateBinding.setViewModel(primaryViewModel);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      this.buttonSectionBinding.setViewModel(contentViewModel);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      this.noResultsEmptyFilterStateBinding.setViewModel(footerViewModel);
    }
    // Every include is executed whatever the bits, after any new model has been handed to it
    // above.
    executeBindingsOn(emptyStateBinding);
    executeBindingsOn(buttonSectionBinding);
    executeBindingsOn(noResultsEmptyFilterStateBinding);
    executeBindingsOn(toolbarBinding);
    // The stub's binding exists only after the stub is inflated, hence the null check.
    if(this.viewStubProxy.getBinding() != null) {
      executeBindingsOn(this.viewStubProxy.getBinding());
    }
  }
}
