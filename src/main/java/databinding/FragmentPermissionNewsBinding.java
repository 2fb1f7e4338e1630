/*
 * Binds a root LinearLayout holding three included toggle-item layouts, and gives each include a
 * title string taken from resources. The public constructor has mapBindings fill four slots from
 * the tagged view tree: slot 0 is the root and slots 1 to 3 are the includes. The private
 * constructor takes those slots, registers each include as a contained binding and marks
 * everything dirty. invalidateAll, hasPendingBindings and executeBindings each also act on the
 * three child bindings, so a rebind here rebinds the items too. There are no variables or observed
 * fields, so only an invalidate leads to a new bind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout fragment_permission_news (tag "layout/fragment_permission_news_0"): the three
 * permission sections, each an included view_permission_toggle_item titled from the app's strings.
 */
public class FragmentPermissionNewsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the four binding slots. setIncludes on index 0 says the root holds three includes,
    // whose bindings go to slots 1, 2 and 3 in the order of the layout names.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"view_permission_toggle_item", "view_permission_toggle_item", "view_permission_toggle_item"},
        new int[] {1, 2, 3},
        new int[] {R.layout.view_permission_toggle_item, R.layout.view_permission_toggle_item, R.layout.view_permission_toggle_item});
    // Null because no view is looked up by id; the root and the includes are found through their
    // layout tags.
    sViewsWithIds = null;
  }

  /** The newsletter section (id newsletter). */
  @NonNull
  public final ViewPermissionToggleItemBinding newsletter;

  /** The direct marketing section (id direct_marketing). */
  @NonNull
  public final ViewPermissionToggleItemBinding directMarketing;

  /** The section for both together (id newsletter_and_direct_marketing). */
  @NonNull
  public final ViewPermissionToggleItemBinding newsletterAndDirectMarketing;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 sets every bit, so a new binding counts as pending before its first executeBindings; only
   * bit 0x1 is ever used after that.
   */
  private long mDirtyFlags = -1;

  public FragmentPermissionNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns four slots, with the included bindings already created in slots 1 to 3,
    // which the private constructor casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentPermissionNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.directMarketing = (ViewPermissionToggleItemBinding) bindings[2];
    this.newsletter = (ViewPermissionToggleItemBinding) bindings[1];
    this.newsletterAndDirectMarketing = (ViewPermissionToggleItemBinding) bindings[3];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the layout tag from the root LinearLayout once it has been mapped.
    this.mboundView0.setTag(null);
    // A contained binding gets this binding as its parent, so its binding work runs as part of
    // this one's passes.
    setContainedBinding(this.directMarketing);
    setContainedBinding(this.newsletter);
    setContainedBinding(this.newsletterAndDirectMarketing);
    setRootTag(root);
    // Sets flag 0x1 and asks for a rebind, so the titles are filled on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is shared with executeBindings, which reads and clears it under the same lock.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The children are invalidated as well, so their views refresh in the same pass as this
    // binding.
    newsletter.invalidateAll();
    directMarketing.invalidateAll();
    newsletterAndDirectMarketing.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when any child is pending, even if this binding's own flag is clear.
    return newsletter.hasPendingBindings() || directMarketing.hasPendingBindings()
        || newsletterAndDirectMarketing.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen in one locked step, so an invalidate that arrives during the
      // pass sets the flag again and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The titles are set only while bit 0x1 is dirty, which happens after construction or
    // invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      // app:title="@{@string/...}" on each include
      newsletter.setTitle(getRoot().getResources().getString(R.string.permissions_newslettertitle_label));
      directMarketing.setTitle(getRoot().getResources().getString(R.string.permissions_direct_marketing_label));
      newsletterAndDirectMarketing.setTitle(getRoot().getResources().getString(R.string.letteranddirectmarketing_screentitle_label));
    }
    // The included bindings run after their titles are set, so each item binds its new title in
    // this same pass.
    executeBindingsOn(newsletter);
    executeBindingsOn(directMarketing);
    executeBindingsOn(newsletterAndDirectMarketing);
  }
}
