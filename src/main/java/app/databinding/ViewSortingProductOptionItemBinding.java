/*
 * Binds a ProductTag's name into a sorting option row. setViewModel, or setVariable with id 140,
 * stores the tag, sets dirty bit 0 and requests a rebind. executeBindings then reads getName() and
 * writes it to sortingItemName. Three views are mapped: the root ConstraintLayout, the name
 * TextView and the selected icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag;
import de.lorbevik.business.android.aldi_hu.R;

public class ViewSortingProductOptionItemBinding extends ProductInfoBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The selected icon has an id but no binding tag, so mapBindings finds it through this id
        // and puts it at index 2, after the tagged root (0) and name (1).
        sViewsWithIds.put(R.id.sorting_item_selected_icon, 2);
    }

    // bit 0: view model changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;

    public ViewSortingProductOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the total of tagged views and views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewSortingProductOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        this.sortingItemName.setTag(null);
        this.sortingItemRoot.setTag(null);
        // Only the two tagged views have their tags cleared; the icon was found by id and is left
        // as it is.
        setRootTag(root);
        // invalidate after setting any in-progress bindings.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ProductTag ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 140 is the same id that setVariable checks.
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // acquire lock for recycling
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read some properties, explicitly recycling the values
        ProductTag viewModel = mViewModel;
        java.lang.String viewModelName = null;
        // The mask 0x3 takes both bits: the flags are 1 after setViewModel and 2 after
        // invalidateAll, and either case rereads the name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null name, from no view model or from getName, leaves sortingItemName empty.
            TextViewBindingAdapter.setText(this.sortingItemName, viewModelName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside ProductTag does not trigger a
        // rebind; only a new setViewModel or invalidateAll call does.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (140 == variableId) {
            setViewModel((ProductTag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
