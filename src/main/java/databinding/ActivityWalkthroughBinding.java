/*
 * Binds the walkthrough layout directly on ViewDataBinding, with final view fields filled once by
 * a private constructor from the array built by mapBindings. No values are pushed into the views.
 * Apart from keeping its own dirty bit, the binding forwards invalidation, pending checks, the
 * lifecycle owner and execution to the included toolbar binding held in slot 5. Callers use the
 * public constructor, which maps the views before the private ones store them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Walkthrough screen (layout activity_walkthrough): skip link, page pager, page indicator, start
 * button and the offline banner.
 */
public class ActivityWalkthroughBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final androidx.viewpager.widget.ViewPager pager;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.PagerIndicator indicator;

  @NonNull
  public final android.widget.Button startButton;

  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  /**
   * Receives views already cast from the mapped array and passes the local field count on to the
   * superclass unchanged.
   */
  private ActivityWalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionButton, androidx.viewpager.widget.ViewPager pager, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.PagerIndicator indicator, android.widget.Button startButton, app.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.pager = pager;
    this.indicator = indicator;
    this.startButton = startButton;
    this.toolbar = toolbar;
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits under the root in slot 0. Its binding lands in slot 5, which is later cast
    // to ToolbarBinding for the toolbar field.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {5}, new int[] {R.layout.view_offline_online_bar});
    // Id to slot: action button 1, pager 2, indicator 3, start button 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.pager, 2);
    sViewsWithIds.put(R.id.indicator, 3);
    sViewsWithIds.put(R.id.start_button, 4);
  }

  /**
   * -1 keeps every bit set until invalidateAll narrows the flags to the single bit 0x1.
   */
  private long mDirtyFlags = -1;

  public ActivityWalkthroughBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityWalkthroughBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.PagerIndicator) bindings[3]
        , (android.widget.Button) bindings[4]
        , (app.databinding.ToolbarBinding) bindings[5]);
    // Makes the toolbar binding route its rebind requests through this binding, so both are
    // executed together.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the child as well means that a full rebind also refreshes the toolbar.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, because this layout takes no variables.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included binding on the same lifecycle owner as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset under the lock. After that, the only work left is running the
      // toolbar's pending bindings.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
