/*
 * Shows a StarRatings model as five star icons plus an accessibility label on the root.
 * setIconModel, or setVariable id 117, stores the model, raises dirty bit 1, notifies property 117
 * and requests a rebind; invalidateAll raises bit 2. executeBindings takes the flags, reads the
 * star array and average from the model, and formats the label from a string resource using that
 * average. It then applies the label and each star state, the states through
 * ImageBindingAdapters.bindStarFilling. The root layout is held in this class, while the five
 * icons live in IconRowBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.ImageBindingAdapters;
import app.rating.StarRatings;
import de.lorbevik.business.android.aldi_hu.R;

public class RatingBinding extends IconRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdToIndex = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the first pass binds everything. After that, bit 1 means a new model
     * and bit 2 means invalidateAll.
     */
    private long dirtyFlags = -1L;

    public RatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    @Override
    public void setIconModel(@Nullable StarRatings iconModel) {
        this.mIconModel = iconModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final StarRatings iconModel = this.mIconModel;

        // These stay null when the model or its star array is null, and each icon then receives
        // null.
        StarRatings.StarState star3 = null;
        StarRatings.StarState star4 = null;
        StarRatings.StarState star5 = null;
        String localRootLayoutResourcesGetStringAccessibilityStarratingLabelDouble = null;
        StarRatings.StarState star1 = null;
        StarRatings.StarState star2 = null;

        if ((dirtyFlags & 3) != 0) {
            // Without a model the label still shows an average of 0.0
            double average = 0.0;
            StarRatings.StarState[] stars = null;
            if (iconModel != null) {
                stars = iconModel.getStars();
                // Read alongside the stars, so both come from the same model reference captured
                // above.
                average = iconModel.getAverage();
            }
            if (stars != null) {
                // getFromArray returns null for an index outside the array. A model with three
                // stars leaves star4 and star5 null instead of throwing.
                star1 = ViewDataBinding.getFromArray(stars, 0);
                star2 = ViewDataBinding.getFromArray(stars, 1);
                star3 = ViewDataBinding.getFromArray(stars, 2);
                star4 = ViewDataBinding.getFromArray(stars, 3);
                star5 = ViewDataBinding.getFromArray(stars, 4);
            }
            // The average is the format argument, for example 4.5 from a model or 0.0 with no
            // model. How it is printed is set by the resource.
            localRootLayoutResourcesGetStringAccessibilityStarratingLabelDouble = rootLayout.getResources().getString(R.string.accessibility_starrating_label, average);
        }

        if ((dirtyFlags & 3) != 0) {
            // setContentDescription is guarded by an API level 4 check. At or above that level,
            // each pass replaces the previous description with the new label.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(localRootLayoutResourcesGetStringAccessibilityStarratingLabelDouble);
            }
            // All five icons are passed their state even when it is null. How a null state is
            // drawn is left to the adapter.
            ImageBindingAdapters.bindStarFilling(this.firstIcon, star1);
            ImageBindingAdapters.bindStarFilling(this.secondIcon, star2);
            ImageBindingAdapters.bindStarFilling(this.thirdIcon, star3);
            ImageBindingAdapters.bindStarFilling(this.fourthIcon, star4);
            ImageBindingAdapters.bindStarFilling(this.fifthIcon, star5);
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

    private RatingBinding(DataBindingComponent bindingComponent, View root, Object[] uncheckedBindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) uncheckedBindings[1]
                , (android.widget.ImageView) uncheckedBindings[2]
                , (android.widget.ImageView) uncheckedBindings[3]
                , (android.widget.ImageView) uncheckedBindings[4]
                , (android.widget.ImageView) uncheckedBindings[5]);
        // The root is cast here rather than in the base call. The cast fails if slot 0 is not a
        // ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) uncheckedBindings[0];
        // All six views had binding tags. They are cleared so that only the binding stored by
        // setRootTag remains.
        this.rootLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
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
        boolean variableSet = true;
        switch (variableId) {
            case 117:
                // A non-StarRatings value fails the cast. Null clears the model, so the next pass
                // binds no stars and a label built from 0.0.
                setIconModel((StarRatings) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
