/*
 * Holds view references for a title input block inside a root ConstraintLayout. The views are a
 * title, advice text, character counter and limit, an edit text and an error message. The static
 * table maps their ids to slots 1 to 6, and mapBindings fills a seven-slot array. The private
 * constructor hands the six child views to TitleInputBindingBase in its own argument order and
 * keeps the root here. No data is bound; executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class TitleInputBinding extends TitleInputBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();

    static {
        // The title id comes from the androidx.media R class imported above; the other ids come
        // from the app's R. Slot 1 receives whichever view carries that constant's id.
        viewIdToIndex.put(R.id.title, 1);
        viewIdToIndex.put(de.lorbevik.business.android.aldi_hu.R.id.title_advice, 2);
        viewIdToIndex.put(de.lorbevik.business.android.aldi_hu.R.id.text_counter, 3);
        viewIdToIndex.put(de.lorbevik.business.android.aldi_hu.R.id.text_limit, 4);
        viewIdToIndex.put(de.lorbevik.business.android.aldi_hu.R.id.edit_text, 5);
        viewIdToIndex.put(de.lorbevik.business.android.aldi_hu.R.id.error_message, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public TitleInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six id-mapped views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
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
            // The flag is set to 1 under the lock, and the rebind is requested after the lock is
            // released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TitleInputBinding(DataBindingComponent bindingComponent, View root, Object[] uncheckedBindings) {
        // Arguments start with edit_text (slot 5) and error_message (slot 6), then the counter and
        // limit (3, 4), then the title and advice (1, 2). Five of them are cast to
        // AppCompatTextView, so putting the wrong slot among those would not fail the cast.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) uncheckedBindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) uncheckedBindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) uncheckedBindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) uncheckedBindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) uncheckedBindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) uncheckedBindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) uncheckedBindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the same
        // view.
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
        // Every id is reported as set, while no variable is kept.
        switch (variableId) {
            default:
                return true;
        }
    }
}
