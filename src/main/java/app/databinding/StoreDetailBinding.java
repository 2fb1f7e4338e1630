/*
 * Binds a store details screen to a StoreDetailsViewModel, a button title and an included product
 * stock row. setItem and setTitle store their value, set a dirty bit and request a rebind, and
 * model change callbacks set the same bits through onFieldChange. executeBindings takes and clears
 * the dirty bits under a lock, then adds more bits derived from the model to pick texts and
 * visibilities. It writes the views and finishes by running the included row's own pass.
 * hasPendingBindings, invalidateAll and setLifecycleOwner also forward to the included row, so the
 * two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.adapters.ButtonBindingAdapters;
import app.databinding.adapters.StoreBindingAdapters;

import databinding.ViewProductStockBinding;
import storelocator.StoreDetailsViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus;

import java.util.List;

public class StoreDetailBinding extends ContentScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 0x1: item, 0x2: product stock include, 0x4: title, 0x8: invalidate all
    private long mDirtyFlags = -1L;
    static {
        // Slot 1, the content layout, holds an include of the product stock layout whose binding
        // is placed in slot 19. 43 is the total slot count, and the constructor passes the same
        // number to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1,
                new String[]{"view_product_stock"},
                new int[]{19},
                new int[]{de.lorbevik.business.android.aldi_hu.R.layout.view_product_stock});
        // Each id maps to its slot in the bindings array; these views are found by id rather than
        // by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.store_name, 20);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.store_localised_address, 21);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.shop_distance, 22);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.store_status_barrier, 23);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.divider_top, 24);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.favourite_info, 25);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.commentsTextView, 26);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.swipeable_icon, 27);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.divider_1, 28);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.divider_2, 29);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.divider_3, 30);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.divider_comments, 31);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.divider_4, 32);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.times_view, 33);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.ic_time, 34);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.arrow, 35);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.opening_times, 36);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.start_guideline, 37);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.end_guideline, 38);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.ic_address, 39);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.ic_phone, 40);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.accessibility_header, 41);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_hu.R.id.phone_view, 42);

    }

    /**
     * @param bindingComponent The binding component for inflating the view.
     * @param root             The root view.
     */
    public StoreDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 0x4 and notifies property id 32, the same id that setVariable accepts for the
     * title. The button text is rewritten only on a pass where 0x4 or 0x8 is set.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits above 0x8 are set only in this local copy to record derived cases: 0x10/0x20 not
        // closed or closed, 0x40/0x80 notice hidden or shown, 0x100/0x200 info list non-empty or
        // empty, 0x400/0x800 not closing soon or closing soon, 0x1000/0x2000 info list present or
        // null, 0x4000/0x8000 closing date non-empty or empty, 0x10000/0x20000 closing date
        // present or null.
        long dirtyFlags;
        String title;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        title = this.mTitle;
        StoreDetailsViewModel item = mItem;
        // 0x9 means the item changed or everything was invalidated. Only then are model fields
        // read; otherwise every derived value falls back to a default and the item-driven views
        // are not written.
        long itemFlags = dirtyFlags & 0x9L;
        List<String> infoList;
        boolean closed;
        String closingDate;
        boolean infoListNull;
        boolean closingDateNull;
        String description;
        boolean serviceActive;
        String address;
        boolean secondaryButtonVisible;
        AvailabilityStatus availabilityStatus;
        String statusText;
        String serviceLabel;
        boolean serviceEnabled;
        if (itemFlags != 0L) {
            // A null item binds as an empty store: not closed, no services, and null for every
            // text and the list.
            if (item != null) {
                description = item.getDescription();
                infoList = item.getInfoList();
                serviceActive = item.isServiceActive();
                serviceLabel = item.getServiceLabel();
                closed = item.isClosed();
                address = item.getAddress();
                secondaryButtonVisible = item.isSecondaryButtonVisible();
                availabilityStatus = item.getAvailabilityStatus();
                closingDate = item.getClosingDate();
                statusText = item.getStatusText();
                serviceEnabled = item.isServiceEnabled();
            } else {
                serviceActive = false;
                closed = false;
                secondaryButtonVisible = false;
                serviceEnabled = false;
                description = null;
                infoList = null;
                serviceLabel = null;
                address = null;
                availabilityStatus = null;
                closingDate = null;
                statusText = null;
            }
            if (itemFlags != 0L) {
                if (closed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Null is recorded apart from empty because isEmpty may only be called on non-null
            // values; further down, null is treated as empty.
            infoListNull = infoList == null;
            closingDateNull = closingDate == null;
            if ((dirtyFlags & 0x9L) != 0L) {
                if (infoListNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (closingDateNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            infoListNull = false;
            closed = false;
            closingDateNull = false;
            serviceActive = false;
            secondaryButtonVisible = false;
            serviceEnabled = false;
            infoList = null;
            closingDate = null;
            description = null;
            serviceLabel = null;
            address = null;
            availabilityStatus = null;
            statusText = null;
        }
        boolean closingDateEmpty;
        // isEmpty runs only when bit 0x10000 has marked the date as non-null; a null date is
        // turned into empty a few lines below.
        if ((dirtyFlags & 0x10000L) != 0L && closingDate != null) {
            closingDateEmpty = closingDate.isEmpty();
        } else {
            closingDateEmpty = false;
        }
        boolean infoListEmpty;
        if ((dirtyFlags & 0x1000L) != 0L && infoList != null) {
            infoListEmpty = infoList.isEmpty();
        } else {
            infoListEmpty = false;
        }
        long emptyFlags = dirtyFlags & 0x9L;
        int infoVisibility;
        if (emptyFlags != 0L) {
            // Null is folded into empty here, so a null or empty info list makes the info views
            // GONE and a non-empty list shows them.
            if (infoListNull) {
                infoListEmpty = true;
            }
            if (closingDateNull) {
                closingDateEmpty = true;
            }
            if (emptyFlags != 0L) {
                dirtyFlags |= infoListEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (closingDateEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if (infoListEmpty) {
                infoVisibility = View.GONE;
            } else {
                infoVisibility = View.VISIBLE;
            }
        } else {
            infoVisibility = View.VISIBLE;
            closingDateEmpty = false;
        }
        // isClosingSoon is read only when the closing date is non-empty (0x4000); with no date,
        // closingSoon stays false.
        long closingSoonFlags = dirtyFlags & 0x4000L;
        boolean closingSoon;
        if (closingSoonFlags != 0L) {
            if (item != null) {
                closingSoon = item.isClosingSoon();
            } else {
                closingSoon = false;
            }
            if (closingSoonFlags != 0L) {
                if (closingSoon) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            closingSoon = false;
        }
        // When the store is not closing soon, closed is read again from the item. With a null
        // item, the earlier value is kept.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (item != null) {
                closed = item.isClosed();
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (closed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // Without a non-empty closing date, noticeVisibility defaults to VISIBLE, but
        // closedVisibility below ignores it in that case.
        long noticeFlags = dirtyFlags & 0x4000L;
        int noticeVisibility;
        if (noticeFlags != 0L) {
            // the notice is shown when the store is closed or about to close
            boolean showNotice;
            if (closingSoon) {
                showNotice = true;
            } else {
                showNotice = closed;
            }
            if (noticeFlags != 0L) {
                dirtyFlags |= showNotice ? 0x80L : 0x40L;
            }
            if (!showNotice) {
                noticeVisibility = View.GONE;
            } else {
                noticeVisibility = View.VISIBLE;
            }
        } else {
            noticeVisibility = View.VISIBLE;
        }
        long bindFlags = dirtyFlags & 0x9L;
        int closedVisibility;
        if (bindFlags != 0L) {
            // For example, a non-empty date with closingSoon false and closed false gives
            // noticeVisibility GONE, so the closing views hide. A null or empty date hides them
            // whatever the other flags are.
            closedVisibility = !closingDateEmpty ? noticeVisibility : View.GONE;
        } else {
            closedVisibility = View.VISIBLE;
        }
        // Both labels are formatted with closingDate as their argument. Bit 0x10 picks the
        // will-close label and 0x20 the closed label.
        String noticeText = (dirtyFlags & 0x10L) != 0L
                ? valueText.getResources()
                .getString(de.lorbevik.business.android.aldi_hu.R.string.storelocator_closedstore_willclose_label, closingDate)
                : null;
        String closedText = (dirtyFlags & 0x20L) != 0L
                ? valueText.getResources()
                .getString(de.lorbevik.business.android.aldi_hu.R.string.storelocator_closedstore_closed_label, closingDate)
                : null;
        // For a closed store the closed label replaces the will-close label. When the item was not
        // rebound the text is null, but the views are not written either.
        if (bindFlags != 0L) {
            if (closed) {
                noticeText = closedText;
            }
        } else {
            noticeText = null;
        }
        // The closing views (details layout, two dividers, icon and value text) share
        // closedVisibility. The info views (divider7, label and secondary container) share
        // infoVisibility.
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(productName, description);
            detailsLayout.setVisibility(closedVisibility);
            divider2.setVisibility(closedVisibility);
            divider4.setVisibility(closedVisibility);
            divider7.setVisibility(infoVisibility);
            StoreBindingAdapters.setVisibleOrGone(secondaryButton, secondaryButtonVisible);
            closeIcon.setVisibility(closedVisibility);
            includedRow.setAvailabilityStatus(availabilityStatus);
            labelText.setVisibility(infoVisibility);
            secondaryContainer.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(valueText, noticeText);
            valueText.setVisibility(closedVisibility);
            // The two delivery notes get the same serviceEnabled and label, the pickup note also
            // gets serviceActive, and the last note is always passed false as its second flag.
            StoreBindingAdapters.isDeliveryAvailable(note1Text, serviceEnabled, serviceLabel);
            StoreBindingAdapters.isDeliveryAvailable(note2Text, serviceEnabled, serviceLabel);
            StoreBindingAdapters.isPickupServiceAvailable(note3Text, serviceEnabled, serviceActive);
            StoreBindingAdapters.setServiceAvailability(note4Text, serviceEnabled, false);
            TextViewBindingAdapter.setText(footerText, address);
            TextViewBindingAdapter.setText(actionText, statusText);
        }
        // 0xc covers a title change or invalidate all, and a title change alone leaves the
        // item-driven views above untouched.
        if ((dirtyFlags & 0xcL) != 0L) {
            ButtonBindingAdapters.bindPrimaryButtonViewText(addToCartButton, title);
        }
        // Called on every pass, after the included row's availability status was set above, so the
        // row's own bindings run in the same frame.
        executeBindingsOn(includedRow);
    }

    @Override
    public void setItem(@Nullable StoreDetailsViewModel Item) {
        // Registers the item at local field 0 so its change callbacks reach onFieldChange, then
        // notifies property id 122, the id setVariable accepts for the item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * Also true while only the included row has work pending, even when this binding's own flags
     * are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x8, which every item and title check includes, so the next pass rewrites all
     * views; the included row is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        includedRow.invalidateAll();
        requestRebind();
    }

    /**
     * Local ids follow registration order: 0 is the item and 1 is the product stock row. Returning
     * true tells the framework that the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStoreChanged((StoreDetailsViewModel) object, fieldId);
            case 1 :
                return onProductStockChanged((ViewProductStockBinding) object, fieldId);
        }
        return false;
    }

    private boolean onStoreChanged(StoreDetailsViewModel Store, int fieldId) {
        // fieldId 0 signals a change to the whole object; a change to one specific property
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    private boolean onProductStockChanged(ViewProductStockBinding ProductStock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }
    /**
     * The included row gets the same lifecycle owner, so any lifecycle-aware data it observes
     * follows this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedRow.setLifecycleOwner(lifecycleOwner);

    }

    /**
     * Ids 32 and 122 match the ids notified by setTitle and setItem. Any other id returns false,
     * and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setTitle((String) variable);
        }
        else if (122 == variableId) {
            setItem((StoreDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private StoreDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the item and the product stock row. Slot 0,
        // the root, is the NestedScrollView, and slot 19 is the included row's binding.
        super(bindingComponent, root, 2
                , (AccessibleViewGroup) bindings[41]
                , (AppCompatImageView) bindings[35]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[26]
                , (PrimaryButton) bindings[17]
                , (View) bindings[28]
                , (View) bindings[3]
                , (View) bindings[29]
                , (View) bindings[4]
                , (View) bindings[30]
                , (View) bindings[32]
                , (View) bindings[12]
                , (View) bindings[31]
                , (View) bindings[24]
                , (Guideline) bindings[38]
                , (SecondaryButton) bindings[18]
                , (TextView) bindings[25]
                , (AppCompatImageView) bindings[39]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[40]
                , (AppCompatImageView) bindings[34]
                , (BindableItemContainer) bindings[36]
                , (AccessibleViewGroup) bindings[42]
                , (ViewProductStockBinding) bindings[19]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[11]
                , (BindableItemContainer) bindings[16]
                , (TextView) bindings[7]
                , (AppCompatTextView) bindings[22]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (Guideline) bindings[37]
                , (TextView) bindings[10]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (AppCompatTextView) bindings[15]
                , (Barrier) bindings[23]
                , (View) bindings[27]
                , (ConstraintLayout) bindings[33]);
        // Clears the tags that mapBindings used to find these views during mapping.
        productName.setTag(null);
        detailsLayout.setTag(null);
        addToCartButton.setTag(null);
        divider2.setTag(null);
        divider4.setTag(null);
        divider7.setTag(null);
        secondaryButton.setTag(null);
        closeIcon.setTag(null);
        // Registers the included row as a child of this binding so it is handled along with this
        // one.
        setContainedBinding(includedRow);
        contentLayout.setTag(null);
        labelText.setTag(null);
        secondaryContainer.setTag(null);
        valueText.setTag(null);
        note1Text.setTag(null);
        note2Text.setTag(null);
        note3Text.setTag(null);
        note4Text.setTag(null);
        footerText.setTag(null);
        scrollView.setTag(null);
        actionText.setTag(null);
        setRootTag(root);
        // Leaves only 0x8 set, so the first pass binds every view and the title.
        invalidateAll();
    }

}
