/*
 * Binds one string to the single AppCompatTextView at the root of a recent-search row. setText, or
 * setVariable, stores the value and sets dirty bit 0, while invalidateAll sets bit 1.
 * executeBindings takes and clears the flags under the lock, then writes the text if either bit
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewRecentSearchItemBinding extends SingleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AppCompatTextView mboundView0;
    // bit 0: text changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;

    public ViewRecentSearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views to map; with no includes and no views found only by id,
        // bindings[0] is the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewRecentSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mboundView0 = (AppCompatTextView) bindings[0];
        // Clears the binding tag on the view once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate after setting any in-progress bindings.
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        // explicit recycling
        this.text = text;
        // acquire lock for recycling
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // 94 is the same id that setVariable matches, so observers of that id hear about the
        // change.
        notifyPropertyChanged(94);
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
        // explicit recycling
        String text = this.text;

        // The mask 3 covers both bits: after invalidateAll the flags are 2, and 2 & 3 is nonzero,
        // so the text is written even if setText was never called.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, text);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never handles a
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (94 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
