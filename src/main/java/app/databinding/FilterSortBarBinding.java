/*
 * Binds a filter-and-sort bar of eleven views with no variables. The static table puts the
 * divider, texts, icon, buttons, shadow and the two Groups into slots 1 to 10. mapBindings fills
 * an eleven-slot array with the root in slot 0. The private constructor then reorders those slots
 * into the argument order InfoBlockBinding takes. After setup the class only tracks dirtyFlags:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

public class FilterSortBarBinding extends InfoBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor. Slot 0 stays free for the
        // root ConstraintLayout.
        viewIdToIndex.put(R.id.divider, 1);
        viewIdToIndex.put(R.id.filter_text, 2);
        viewIdToIndex.put(R.id.filter_count, 3);
        viewIdToIndex.put(R.id.sort_text, 4);
        viewIdToIndex.put(R.id.sort_icon, 5);
        viewIdToIndex.put(R.id.filter_button, 6);
        viewIdToIndex.put(R.id.sort_button, 7);
        viewIdToIndex.put(R.id.shadow, 8);
        viewIdToIndex.put(R.id.sort_group, 9);
        viewIdToIndex.put(R.id.filter_group, 10);
    }

    private long dirtyFlags = -1L;

    public FilterSortBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten id-mapped views. A table index of 11 or more would fall outside
        // this array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private FilterSortBarBinding(DataBindingComponent bindingComponent, View root, Object[] uncheckedBindings) {
        // Arguments are not in slot order. For example, the second argument is slot 1 (divider)
        // but the third is slot 6 (filter_button). Changing the table means changing this list
        // too.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) uncheckedBindings[0]
                , (android.view.View) uncheckedBindings[1]
                , (android.view.View) uncheckedBindings[6]
                , (android.widget.TextView) uncheckedBindings[3]
                , (androidx.constraintlayout.widget.Group) uncheckedBindings[10]
                , (android.widget.TextView) uncheckedBindings[2]
                , (android.view.View) uncheckedBindings[8]
                , (android.view.View) uncheckedBindings[7]
                , (androidx.constraintlayout.widget.Group) uncheckedBindings[9]
                , (android.widget.ImageView) uncheckedBindings[5]
                , (android.widget.TextView) uncheckedBindings[4]);
        // this.root is the field the base constructor set from slot 0, not the parameter root. Its
        // tag is cleared before setRootTag stores the binding on the root view.
        this.root.setTag(null);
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
        switch (variableId) {
            default:
                return true;
        }
    }
}
