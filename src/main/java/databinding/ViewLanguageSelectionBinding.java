/*
 * Binds one language row: the item view model, set through setItem or through setVariable with id
 * 65, supplies the label shown in the unnamed text view at slot 1. setItem ORs bit 0x1 into
 * mDirtyFlags and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings copies and
 * clears the flags under the lock and, if either bit is set, rewrites the label. The check box at
 * slot 2 is only exposed as a field for the calling code.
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
 * One row of the language list (layout view_language_selection): the language label and its check
 * box.
 */
public class ViewLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @Bindable
  protected viewmodels.MultiLanguageListViewModel mItem;

  private ViewLanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }


  @Nullable
  public viewmodels.MultiLanguageListViewModel getItem() {
    return mItem;
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The text view at slot 1 is not listed here, yet mapBindings still returns it in slot 1; the
    // constructor takes it from there and clears its tag.
    sViewsWithIds.put(R.id.check_box, 2);
  }

  @NonNull
  private android.widget.TextView mboundView1;

  private long mDirtyFlags = -1;

  public ViewLanguageSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewLanguageSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[2]);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    switch (variableId) {
      // 65 is the variable id for item, the same id setItem passes to notifyPropertyChanged. Any
      // other id leaves the binding untouched and makes the method return false.
      case 65:
        setItem((viewmodels.MultiLanguageListViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable viewmodels.MultiLanguageListViewModel item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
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
    viewmodels.MultiLanguageListViewModel item = mItem;
    String itemLanguageLabel = null;
    // The mask 0x3 covers both the item bit and the invalidateAll bit, so the first pass after
    // construction also writes the label. A null item sets the label to null, which empties the
    // text.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemLanguageLabel = item.getLanguageLabel();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLanguageLabel);
    }
  }
}
