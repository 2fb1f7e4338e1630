/*
 * Binds a layout with an image, a loader, a close button and an info text, and one included bar
 * layout. It maps the root into six slots and hands them to BaseOfflineBarBinding. Its only own
 * state is dirtyFlags: bit 0x2 marks a full rebind and bit 0x1 a change reported by the included
 * binding. executeBindings clears both bits without reading them and then only runs the included
 * binding's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass on to
 * toolbar as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_hu.R;

public class ActivityThreeSixtyImageBinding extends BaseOfflineBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Six slots: 0 is the root container, 1 the included bar, and 2 to 5 the ids in viewIdMap. The
    // include is attached inside slot 0.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(0, new String[]{"view_offline_online_bar"}, new int[]{1}, new
        int[]{R.layout.view_offline_online_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.product_image_360, 2);
    viewIdMap.put(R.id.loader_animation, 3);
    viewIdMap.put(R.id.close_button, 4);
    viewIdMap.put(R.id.info_textview, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then lowers it to 0x2.
   */
  private long dirtyFlags = -1;

  public ActivityThreeSixtyImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
      root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
        includedLayouts, viewIdMap));
  }

  private ActivityThreeSixtyImageBinding(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[5],
        (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader)
            bindings[3], (ToolbarBinding)
            bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android
            .widget.ImageView) bindings[2]);
    // Must run after super has assigned toolbar, since it registers this binding as the container
    // of that included binding.
    this.setContainedBinding(this.toolbar);
    this.container.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so its first pass is also a full one.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending inside the bar counts as pending here, even when this binding's own flags
    // are 0.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared here, so any id is accepted and reported as set, and nothing is
    // stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the included bar; any other id returns false.
        return onOfflineBarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onOfflineBarChanged(ToolbarBinding Binding, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for a change of the whole included binding
      case 0: {
        synchronized (this) {
          // executeBindings never tests this bit; returning true is what reports the change to
          // ViewDataBinding.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // Flags are cleared first, then the bar's pending bindings run in this same pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
