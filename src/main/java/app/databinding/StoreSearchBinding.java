/*
 * Binds a store search screen: a BaseViewModel is handed to the included empty-state binding, and
 * a search query string becomes the secondary button's text. Setters record bits in dirtyFlags and
 * request a rebind, and executeBindings takes and clears those bits, updates only the views whose
 * inputs changed, then always flushes both included child bindings. The view tree is mapped once
 * into an 18-slot array whose slots feed the superclass constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.adapters.ButtonBindingAdapters;
import databinding.LayoutEmptyStateBinding;
import databinding.ViewGoogleServiceDisabledErrorBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel;
import de.lorbevik.business.android.aldi_hu.R;

/**
 * Concrete binding for the store search layout; it holds two variables, the view model and the
 * search query.
 */
public class StoreSearchBinding extends StoreSearchPageBinding {

    /**
     * Slot 1, the ViewFlipper, includes two layouts whose child bindings land in slots 3 and 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // 18 is the length of the whole mapped array, one past the highest slot in viewIdMap (17).
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(1
                , new String[]{"layout_empty_state", "view_google_service_disabled_error"}
                , new int[]{3, 4}
                , new int[]{R.layout.layout_empty_state,
                R.layout.view_google_service_disabled_error});
        // Views located by id rather than by binding tag take slots 5 to 17.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.powered_google, 5);
        viewIdMap.put(R.id.view_empty_state, 6);
        viewIdMap.put(R.id.recent_search_state, 7);
        viewIdMap.put(R.id.favourite_store_title, 8);
        viewIdMap.put(R.id.favourite_mark, 9);
        viewIdMap.put(R.id.favourite_store_text, 10);
        viewIdMap.put(R.id.favourite_separator, 11);
        viewIdMap.put(R.id.favourite_store_group, 12);
        viewIdMap.put(R.id.recent_search_title, 13);
        viewIdMap.put(R.id.recent_search_list, 14);
        viewIdMap.put(R.id.recent_search_group, 15);
        viewIdMap.put(R.id.searching_text, 16);
        viewIdMap.put(R.id.suggestions_list, 17);
    }

    /**
     * The scroll view at slot 0 is not passed to the superclass constructor, so it is kept here.
     */
    @NonNull
    private final NestedScrollView scrollView;

    /**
     * Bits: 0x1 view model, 0x2 empty-state child, 0x4 error child, 0x8 search query, 0x10 full
     * invalidation; the initial all-ones value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public StoreSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps the view tree once and hands the array to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, includedLayouts, viewIdMap));
    }

    private StoreSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 local field ids can be observed, matching cases 0 to 2 in onFieldChange; each cast
        // must match the view type at its slot.
        super(bindingComponent, view, 3
                , (LayoutEmptyStateBinding) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.view.View) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (ViewGoogleServiceDisabledErrorBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.view.View) bindings[6]
                , (android.widget.ViewFlipper) bindings[1]
        );
        // Links the included bindings as children so they follow this binding's lifecycle owner
        // and rebinds.
        setContainedBinding(this.layoutEmptyState);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Binding tags used to find these views during mapping are cleared afterwards.
        this.scrollView.setTag(null);
        this.secondaryButton.setTag(null);
        setContainedBinding(this.googleServiceDisabledError);
        this.searchContainer.setTag(null);
        // The root tag lets the binding be found from its view; invalidateAll then schedules the
        // first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 is in both masks used by executeBindings, so the full
            // rebind still updates everything.
            dirtyFlags = 0x10L;
        }
        layoutEmptyState.invalidateAll();
        googleServiceDisabledError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmptyState.hasPendingBindings()) {
            return true;
        }
        if (googleServiceDisabledError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 39 and 71 are the ids announced by the two setters; a value of the wrong
        // type for its id throws ClassCastException at the cast.
        if (39 == variableId) {
            setBaseViewModel((BaseViewModel) variable);
        } else if (71 == variableId) {
            setSearchQuery((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyState.setLifecycleOwner(lifecycleOwner);
        googleServiceDisabledError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseViewModel((BaseViewModel) object, fieldId);
            case 1:
                return onChangeHeaderState((LayoutEmptyStateBinding) object, fieldId);
            case 2:
                return onChangeEmptyStateItem((ViewGoogleServiceDisabledErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBaseViewModel(BaseViewModel baseViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the view model dirty; changes to single
        // properties return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderState(LayoutEmptyStateBinding headerState, int fieldId) {
        // Same rule for the empty-state child, bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyStateItem(ViewGoogleServiceDisabledErrorBinding emptyStateItem, int fieldId) {
        // Same rule for the error child, bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBaseViewModel(@Nullable BaseViewModel baseViewModel) {
        // Observes the new view model under local field id 0 and drops the observer on the
        // previous one.
        updateRegistration(0, baseViewModel);
        this.baseViewModel = baseViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setSearchQuery(@Nullable java.lang.String searchQuery) {
        // A String cannot be observed, so no registration is made; only this setter marks the
        // query dirty.
        this.searchQuery = searchQuery;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel baseViewModel = this.baseViewModel;
        java.lang.String searchQuery = this.searchQuery;

        // 0x18 is the query bit or the full-invalidate bit; example: setSearchQuery("abc") sets
        // 0x8, so only the button text is rewritten and the empty state is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            ButtonBindingAdapters.bindSecondaryButtonText(this.secondaryButton, searchQuery);
        }

        // 0x11 is the view model bit or the full-invalidate bit; a null model is passed through as
        // null.
        if ((dirtyFlags & 0x11L) != 0) {
            this.layoutEmptyState.setViewModel(baseViewModel);
        }

        // Both children are flushed on every pass, whatever the bits, so their own pending changes
        // are applied too.
        ViewDataBinding.executeBindingsOn(layoutEmptyState);
        ViewDataBinding.executeBindingsOn(googleServiceDisabledError);
    }
}
