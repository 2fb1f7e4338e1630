/*
 * Binds a product card whose only data is the title of a PromoTypeViewModel. setListing, or
 * setVariable with id 140, stores the model, sets dirty bit 1, notifies property 140 and schedules
 * a rebind. invalidateAll sets bit 2 instead. executeBindings takes and clears the flags under the
 * lock. If either bit was set, it writes the model's title into the title text view, or null when
 * there is no model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;
import de.lorbevik.business.android.aldi_hu.R;

public class ProductCardBinding extends ListingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // The title view in slot 1 is not found by id. It is the tagged view whose tag the
        // constructor clears later.
        viewIdToIndex.put(R.id.product_card, 2);
        viewIdToIndex.put(R.id.image_view, 3);
    }

    private long dirtyFlags = -1L;

    public ProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    @Override
    public void setListing(@Nullable PromoTypeViewModel listing) {
        this.mListing = listing;
        synchronized (this) {
            // OR keeps any pending invalidate bit 2, so both bits survive until the next pass.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting happen in one locked step. A setListing that lands during the
            // pass therefore marks a bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final PromoTypeViewModel listing = this.mListing;
        // Mask 3 covers both bits. After invalidateAll alone the flags are 2, and 2 & 3 = 2, so
        // the title is still read.
        String titleString = (dirtyFlags & 3) != 0 ? listing != null ? listing.getTitle() : null : null;

        if ((dirtyFlags & 3) != 0) {
            // A null title, whether the model is missing or returns null, is passed to the adapter
            // as is.
            TextViewBindingAdapter.setText(this.title, titleString);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // Both views carried binding tags that mapBindings used. They are cleared so those tags do
        // not stay on the views.
        container.setTag(null);
        title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // A value of another type throws ClassCastException at this cast. Null is accepted and
            // gives a null title on the next pass.
            case 140:
                setListing((PromoTypeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
