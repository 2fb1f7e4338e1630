/*
 * Binds a header made of a Barrier and a title TextView inside a ConstraintLayout, with no
 * variables. mapBindings fills three slots: root 0, barrier 1, title 2. The private constructor
 * passes them to HeaderBindingBase, clears the root's tag and registers the binding. invalidateAll
 * then schedules a pass that only resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

public class HeaderBinding2 extends HeaderBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();

    static {
        viewIdToIndex.put(R.id.barrier, 1);
        viewIdToIndex.put(R.id.header_title, 2);
    }

    private long dirtyFlags = -1L;

    public HeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 is the highest table index, 2, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The invalidate value is 1 here. executeBindings never tests it and simply sets the
            // field to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private HeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] uncheckedBindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) uncheckedBindings[1]
                , (android.widget.TextView) uncheckedBindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) uncheckedBindings[0]);
        // rootLayout is the base field filled from slot 0. Its layout tag is cleared before
        // setRootTag stores the binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything.
        switch (variableId) {
            default:
                return true;
        }
    }
}
