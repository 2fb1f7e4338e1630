/*
 * Holds references to a search field's EditText and clear button inside a root ConstraintLayout,
 * and binds no data. mapBindings places the edit text in slot 1 and the clear button in slot 2.
 * The private constructor passes them to SearchBarBinding with the clear button first.
 * executeBindings only sets dirtyFlags to zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

public class SearchFieldBinding extends SearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();

    static {
        viewIdToIndex.put(R.id.edit_text, 1);
        viewIdToIndex.put(R.id.clear_button, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public SearchFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two id-mapped views.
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
            // Any nonzero value makes hasPendingBindings true until the next executeBindings sets
            // it back to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] uncheckedBindings) {
        // Order matters: the first argument is slot 2 (clear_button) and the second is slot 1
        // (edit_text). Swapping them would fail the casts, since an edit text is not an image
        // view.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) uncheckedBindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) uncheckedBindings[1]);
        // The root is cast and stored here because SearchBarBinding takes only the two child
        // views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) uncheckedBindings[0];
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
        // Returns true for any id, though nothing is stored.
        switch (variableId) {
            default:
                return true;
        }
    }
}
