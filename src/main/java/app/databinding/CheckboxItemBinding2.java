/*
 * Binds a checkbox row. mapBindings puts the root ConstraintLayout in slot 0, the checkbox in slot
 * 1 and its text view in slot 2. The private constructor hands them to CheckboxItemBindingBase in
 * the order checkbox, root, text. The one variable, a checked Boolean, arrives through setVariable
 * id 23 and is kept in a base field. executeBindings writes nothing to the views and only clears
 * dirtyFlags, which hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckboxItemBinding2 extends CheckboxItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();

    static {
        viewIdToIndex.put(androidx.appcompat.R.id.checkbox, 1);
        viewIdToIndex.put(de.lorbevik.business.android.aldi_hu.R.id.checkbox_text, 2);
    }

    private long dirtyFlags = -1L;

    public CheckboxItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two id-mapped views.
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
            // Bit 2 comes only from invalidateAll. setChecked sets no bit, so only this method and
            // the initial -1 make the binding pending.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private CheckboxItemBinding2(DataBindingComponent bindingComponent, View root, Object[] uncheckedBindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) uncheckedBindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) uncheckedBindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) uncheckedBindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setChecked(@Nullable java.lang.Boolean checked) {
        // Only stores the value. No dirty bit, notifyPropertyChanged or rebind follows, and
        // executeBindings does not read the field.
        this.checked = checked;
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
        // Ids other than 23 give false, telling the caller the variable is not part of this
        // layout. For 23, a null value is still accepted and stored.
        boolean variableSet = true;
        switch (variableId) {
            case 23:
                setChecked((java.lang.Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
