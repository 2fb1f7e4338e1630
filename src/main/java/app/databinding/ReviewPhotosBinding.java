/*
 * Holds view references for a review-photo screen. A close button, a title text and a ViewPager
 * sit in slots 1 to 3, under a root ConstraintLayout in slot 0. There are no variables, and
 * executeBindings only resets dirtyFlags. invalidateAll sets the flag to 1 and requests a rebind,
 * and hasPendingBindings stays true until that pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

public class ReviewPhotosBinding extends ReviewPhotosBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();

    static {
        // Slot numbers match the casts in the private constructor, so a change here needs the same
        // change there.
        viewIdToIndex.put(R.id.close_button, 1);
        viewIdToIndex.put(R.id.photo_title_text, 2);
        viewIdToIndex.put(R.id.review_photo_view_pager, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ReviewPhotosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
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

    private ReviewPhotosBinding(DataBindingComponent bindingComponent, View root, Object[] uncheckedBindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) uncheckedBindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) uncheckedBindings[2]
                , (androidx.viewpager.widget.ViewPager) uncheckedBindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) uncheckedBindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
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
        // Unlike the other variable-free bindings here, this returns false for every id. Callers
        // therefore see each variable as not belonging to this layout.
        switch (variableId) {
            default:
                return false;
        }
    }
}
