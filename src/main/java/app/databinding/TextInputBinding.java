/*
 * Binds a text input layout whose nine child views (title, hint, counter, limit, edit field, error
 * text and three icons) are located by id and handed to the parent; it declares no variables. The
 * static table gives each id its slot, mapBindings fills a ten-slot array from the root down, and
 * the private constructor casts each slot to its view type. With no expressions, binding only sets
 * and clears a single dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media.R;

public class TextInputBinding extends TextInputBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 follow the order of the ids, e.g. edit_text goes to 5 and
        // password_visibility_icon to 9; slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.title_advice, 2);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.text_counter, 3);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.text_limit, 4);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.edit_text, 5);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.error_message, 6);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.clear_text_icon, 7);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.field_correct_icon, 8);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.password_visibility_icon, 9);
    }

    public TextInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order differs from slot order: slot 7 (clear_text_icon) is first,
        // then 5, 6, 8 and 9, then 3, 4, 1 and 2.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[7]
                , (AppCompatEditText) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]);
        // The root layout has no field in the parent, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // The single bit marks that a pass is due; there is no other variable to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass only clears the flag, and hasPendingBindings then returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
