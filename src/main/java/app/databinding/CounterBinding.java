/*
 * Binds the counter layout. The constructor finds the root and the four views listed in
 * sViewsWithIds, passes them to BasketFixedBinding and schedules one rebind. The layout binds no
 * variables, so the single dirty bit only records that a rebind is pending until executeBindings
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_hu.R;

public class CounterBinding extends BasketFixedBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each value is a slot in the array that mapBindings fills. Slot 0 is kept for the root,
        // so numbering starts at 1.
        sViewsWithIds.put(R.id.counter_size_guide, 1);
        sViewsWithIds.put(R.id.remove_button, 2);
        sViewsWithIds.put(R.id.counter, 3);
        sViewsWithIds.put(R.id.add_button, 4);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to bit 0.
     */
    private long dirtyFlags = -1;

    public CounterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 5 is one more than the highest slot in sViewsWithIds (4), so the root at slot 0
        // also fits.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CounterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's parameter order, not slot order: slot 4 (add_button)
        // comes first, then the root at 0, counter at 3, the guideline at 1 and remove_button at
        // 2. A view of another type at any slot makes its cast throw.
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]);
        // The root is handed to the base as its container, so its tag is cleared through that
        // field once mapBindings has used it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0 is the only flag this binding has.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a rebind only clears the flag, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
