/*
 * Binds the dialog layout: a LinearLayout root containing a scroll view, a text container with a
 * title and a description, and two buttons. mapBindings locates each view by id and hands it to
 * DialogBindingBase, while the root is kept here. With no bound variables, the dirty flag only
 * tracks that a rebind is due.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_hu.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public class DialogBinding2 extends DialogBindingBase {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_scrollview, 1);
        sViewsWithIds.put(R.id.text_container, 2);
        // The title id comes from the androidx.media R class. mapBindings matches on the integer
        // id, so this value must equal the id the layout gives the title view.
        sViewsWithIds.put(androidx.media.R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        // button_2 takes slot 5 and button_1 takes slot 6. The constructor casts slot 5 to
        // PrimaryButton and slot 6 to SecondaryButton.
        sViewsWithIds.put(R.id.button_2, 5);
        sViewsWithIds.put(R.id.button_1, 6);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public DialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in this order: slot 6 (button_1, as SecondaryButton), slot 5 (button_2,
        // as PrimaryButton), description at 4, scroll view at 1, text container at 2 and title at
        // 3. A view of a different type in the layout makes its cast throw.
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[6]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ScrollView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, standing for a full rebind.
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
        synchronized (this) {
            // Resetting the flags is the whole rebind, since no views take values from
            // expressions.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
