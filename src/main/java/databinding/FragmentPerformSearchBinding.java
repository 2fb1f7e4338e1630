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
 * Binding of layout fragment_perform_search. No view of it is bound yet: the screens that show
 * this layout name the views they use.
 */
public class FragmentPerformSearchBinding extends ViewDataBinding {
  // The views are looked up on the root once the base constructor has stored it (field
  // initializers run right after the super call).
  /** Search field of the screen (id search_view). */
  @NonNull
  public final androidx.appcompat.widget.SearchView searchView = getRoot().findViewById(R.id.search_view);

  /** Link that closes the search (id cancel_button). */
  @NonNull
  public final android.widget.TextView cancelButton = getRoot().findViewById(R.id.cancel_button);

  /** Tab strip: products, recipes, stores (id tab_layout). */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout = getRoot().findViewById(R.id.tab_layout);

  /** Pager with one search tab per page (id view_pager). */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager = getRoot().findViewById(R.id.view_pager);

  /** Note that store availability may differ (id store_availability_disclaimer). */
  @NonNull
  public final android.widget.TextView storeAvailabilityDisclaimer = getRoot().findViewById(R.id.store_availability_disclaimer);

  private FragmentPerformSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  public FragmentPerformSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentPerformSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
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
  }
}
