/*
 * Binds the search tab: a root, twelve views by id and two included bindings for consent and the
 * search bar, fifteen slots in all. The two setters mark one shared dirty bit and ask for a pass.
 * That pass writes the near-me label into its button when one is set, then runs the included
 * bindings, whose invalidation and pending state this binding also forwards.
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
 * Binding of layout fragment_search_tab (tag "layout/fragment_search_tab_0"): finds the views by id; variables are kept for the screen
 * code to read.
 */
public class FragmentSearchTabBinding extends app.databinding.FragmentSearchTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Both includes sit under the root and take slots 12 and 13.
    sIncludes.setIncludes(0, new String[] {"view_search_consent", "view_search_bar_row"}, new int[] {12, 13}, new int[] {R.layout.view_search_consent, R.layout.view_search_bar_row});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_switcher, 1);
    sViewsWithIds.put(R.id.favourite_store_group, 2);
    sViewsWithIds.put(R.id.favourite_store_label, 3);
    sViewsWithIds.put(R.id.favourite_store_text, 4);
    sViewsWithIds.put(R.id.near_me_button, 5);
    sViewsWithIds.put(R.id.near_me_layout, 6);
    sViewsWithIds.put(R.id.query_label, 7);
    sViewsWithIds.put(R.id.recent_search_group, 8);
    sViewsWithIds.put(R.id.recent_search_header, 9);
    sViewsWithIds.put(R.id.recent_search_list, 10);
    // The show-all text takes slot 14, after the includes, so slot numbers don't follow the order
    // of this list; the constructor casts by number.
    sViewsWithIds.put(R.id.recent_search_show_all, 14);
    sViewsWithIds.put(R.id.suggestions_list, 11);
  }

  private long mDirtyFlags = -1;

  public FragmentSearchTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentSearchTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor's parameters, not the slot numbers, so each
    // slot index must stay paired with its cast.
    super(bindingComponent, root, 0
        , (databinding.ViewSearchConsentBinding) bindings[12]
        , (android.widget.ViewAnimator) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (databinding.ViewSearchBarRowBinding) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.consentLayout);
    setContainedBinding(this.searchBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setErrorViewModel(@Nullable java.lang.Object errorViewModel) {
    // Kept for the screen code; since it raises the same bit as the label, setting it also
    // re-applies a non-null label on the next pass.
    this.mErrorViewModel = errorViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setNearMeLabel(@Nullable java.lang.String nearMeLabel) {
    this.mNearMeLabel = nearMeLabel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    consentLayout.invalidateAll();
    searchBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own bits first, then the consent and search bar bindings; any pending one answers true.
    if (consentLayout.hasPendingBindings()) {
      return true;
    }
    if (searchBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String nearMeLabel = mNearMeLabel;
    // A null label leaves whatever text the button already has; it is never cleared here.
    // invalidateAll sets the same bit, so the label is re-applied after construction or a reset.
    if ((dirtyFlags & 0x1L) != 0 && nearMeLabel != null) {
      this.nearMeButton.setText(nearMeLabel);
    }
    // Children run after this binding's own update, the consent layout first.
    executeBindingsOn(consentLayout);
    executeBindingsOn(searchBar);
  }
}
