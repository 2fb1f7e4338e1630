/*
 * Binds a category layout whose ConstraintLayout root holds one text view; it declares no
 * variables, so binding only clears a dirty flag. The id table places the text view at slot 1 and
 * the root at slot 0, and both go to the parent constructor. The constructor then marks the
 * binding dirty so that a first pass is scheduled.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_hu.R;

public class SpecialBuyCategoryBinding extends SpecialBuyCategoryBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The category text view goes to slot 1; slot 0 is the root layout.
        sViewsWithIds.put(R.id.specialbuy_category_text, 1);
    }

    private long mDirtyFlags = -1L;

    public SpecialBuyCategoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one text view registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SpecialBuyCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed as the layout field first and the text view second, matching slots 0
        // and 1.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]);
        // The root was found at slot 0 and its tag is cleared once it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the one bit; it marks that a first pass is still due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, since there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass only marks the binding as up to date.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
