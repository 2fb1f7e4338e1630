/*
 * Wraps an inflated view_store_details layout, whose root in slot 0 is a NestedScrollView that
 * contains an included view_product_stock layout. mapBindings fills a 37-slot array, and the
 * private constructor copies the slots into public final fields, links the included binding as
 * stockInfo and marks everything dirty. setViewModel stores any object and sets bit 0x1. On the
 * next rebind, executeBindings writes the phone number and today's hours only when that object is
 * a StoreDetailsViewModel, then runs the included binding. invalidateAll, hasPendingBindings and
 * executeBindings all pass through to stockInfo as well.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Binding of layout view_store_details (tag "layout/view_store_details_0"): finds the views by id; the view
 * model (a StoreDetailsViewModel) gives the phone number and today's hours, and is kept for the
 * screen code to read.
 */
public class ViewStoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View accessibilityHeader;

  @NonNull
  public final android.widget.TextView address;

  @NonNull
  public final android.widget.TextView closureMessageText;

  @NonNull
  public final android.view.View closureMessageViewgroup;

  @NonNull
  public final android.widget.TextView commentsTextView;

  @NonNull
  public final android.widget.TextView detailServicesLabel;

  @NonNull
  public final android.view.View detailsContainer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton directionsButton;

  @NonNull
  public final android.widget.ImageView directionsIcon;

  @NonNull
  public final android.view.View divider1CloseShopAlert;

  @NonNull
  public final android.view.View divider2CloseShopAlert;

  @NonNull
  public final android.view.View divider4;

  @NonNull
  public final android.view.View divider5;

  @NonNull
  public final android.view.View dividerComments;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton favouriteButton;

  @NonNull
  public final android.view.View favouriteInfo;

  @NonNull
  public final android.widget.ImageView icAlert;

  @NonNull
  public final android.widget.ImageView icPhone;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer openingTimes;

  /**
   * Comes from slot 36, placed after the include slots 34 and 35, which is why the array needs 37
   * entries.
   */
  @NonNull
  public final android.widget.TextView openingTimeToday;

  @NonNull
  public final android.widget.ImageView openingTimesArrow;

  @NonNull
  public final android.widget.LinearLayout openingTimesLayout;

  @NonNull
  public final android.view.View phoneView;

  @NonNull
  public final android.widget.TextView postalCode;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer serviceItems;

  @NonNull
  public final android.widget.TextView servicesHeader;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer servicesList;

  @NonNull
  public final android.widget.TextView shopCloseDate;

  /**
   * The included view_product_stock binding, typed only as ViewDataBinding; its refresh is driven
   * from this class's invalidateAll, hasPendingBindings and executeBindings.
   */
  @NonNull
  public final androidx.databinding.ViewDataBinding stockInfo;

  @NonNull
  public final android.widget.TextView storeAddress;

  @NonNull
  public final androidx.core.widget.NestedScrollView storeDetailsSheet;

  /**
   * Written by executeBindings from the view model's phone whenever bit 0x1 is dirty and the model
   * has the right type.
   */
  @NonNull
  public final android.widget.TextView storePhoneNumber;

  @NonNull
  public final android.widget.TextView storePostalCode;

  @NonNull
  public final android.widget.ImageView swipeableIcon;

  @NonNull
  public final android.widget.LinearLayout timesView;

  /**
   * Set only through setViewModel. executeBindings acts on it only when it is a
   * StoreDetailsViewModel, so null or any other type leaves the phone and hours texts as they
   * were.
   */
  @Nullable
  protected java.lang.Object mViewModel;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 37 matches the count given to mapBindings: slot 35 is the view that contains the include,
    // and slot 34 receives the included layout's binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(37);
    sIncludes.setIncludes(35, new String[] {"view_product_stock"}, new int[] {34}, new int[] {R.layout.view_product_stock});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.accessibility_header, 1);
    sViewsWithIds.put(R.id.address, 2);
    sViewsWithIds.put(R.id.closure_message_text, 3);
    sViewsWithIds.put(R.id.closure_message_viewgroup, 4);
    sViewsWithIds.put(R.id.comments_text_view, 5);
    sViewsWithIds.put(R.id.detail_services_label, 6);
    sViewsWithIds.put(R.id.details_container, 7);
    sViewsWithIds.put(R.id.directions_button, 8);
    sViewsWithIds.put(R.id.directions_icon, 9);
    sViewsWithIds.put(R.id.divider1_close_shop_alert, 10);
    sViewsWithIds.put(R.id.divider2_close_shop_alert, 11);
    sViewsWithIds.put(R.id.divider4, 12);
    sViewsWithIds.put(R.id.divider5, 13);
    sViewsWithIds.put(R.id.divider_comments, 14);
    sViewsWithIds.put(R.id.favourite_button, 15);
    sViewsWithIds.put(R.id.favourite_info, 16);
    sViewsWithIds.put(R.id.ic_alert, 17);
    sViewsWithIds.put(R.id.ic_phone, 18);
    sViewsWithIds.put(R.id.opening_times, 19);
    sViewsWithIds.put(R.id.opening_times_arrow, 20);
    sViewsWithIds.put(R.id.opening_times_layout, 21);
    sViewsWithIds.put(R.id.phone_view, 22);
    sViewsWithIds.put(R.id.postal_code, 23);
    sViewsWithIds.put(R.id.service_items, 24);
    sViewsWithIds.put(R.id.services_header, 25);
    sViewsWithIds.put(R.id.services_list, 26);
    sViewsWithIds.put(R.id.shop_close_date, 27);
    sViewsWithIds.put(R.id.store_address, 28);
    sViewsWithIds.put(R.id.store_details_sheet, 29);
    sViewsWithIds.put(R.id.store_phone_number, 30);
    sViewsWithIds.put(R.id.store_postal_code, 31);
    sViewsWithIds.put(R.id.swipeable_icon, 32);
    sViewsWithIds.put(R.id.times_view, 33);
    // The slot jumps from 33 to 36 because 34 and 35 already belong to the include.
    sViewsWithIds.put(R.id.opening_time_today, 36);
  }

  private long mDirtyFlags = -1;

  public ViewStoreDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Count 37 covers slots 0 through 36; a smaller count would leave out slot 36,
    // opening_time_today.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  private ViewStoreDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: no observable is registered, which matches onFieldChange returning false.
    super(bindingComponent, root, 0);
    // Each cast must match the view class in the layout, or construction ends in a
    // ClassCastException.
    this.accessibilityHeader = (android.view.View) bindings[1];
    this.address = (android.widget.TextView) bindings[2];
    this.closureMessageText = (android.widget.TextView) bindings[3];
    this.closureMessageViewgroup = (android.view.View) bindings[4];
    this.commentsTextView = (android.widget.TextView) bindings[5];
    this.detailServicesLabel = (android.widget.TextView) bindings[6];
    this.detailsContainer = (android.view.View) bindings[7];
    this.directionsButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[8];
    this.directionsIcon = (android.widget.ImageView) bindings[9];
    this.divider1CloseShopAlert = (android.view.View) bindings[10];
    this.divider2CloseShopAlert = (android.view.View) bindings[11];
    this.divider4 = (android.view.View) bindings[12];
    this.divider5 = (android.view.View) bindings[13];
    this.dividerComments = (android.view.View) bindings[14];
    this.favouriteButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[15];
    this.favouriteInfo = (android.view.View) bindings[16];
    this.icAlert = (android.widget.ImageView) bindings[17];
    this.icPhone = (android.widget.ImageView) bindings[18];
    this.openingTimes = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[19];
    this.openingTimeToday = (android.widget.TextView) bindings[36];
    this.openingTimesArrow = (android.widget.ImageView) bindings[20];
    this.openingTimesLayout = (android.widget.LinearLayout) bindings[21];
    this.phoneView = (android.view.View) bindings[22];
    this.postalCode = (android.widget.TextView) bindings[23];
    this.serviceItems = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[24];
    this.servicesHeader = (android.widget.TextView) bindings[25];
    this.servicesList = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[26];
    this.shopCloseDate = (android.widget.TextView) bindings[27];
    // Slot 34 holds the included layout's binding object rather than a View.
    this.stockInfo = (androidx.databinding.ViewDataBinding) bindings[34];
    this.storeAddress = (android.widget.TextView) bindings[28];
    this.storeDetailsSheet = (androidx.core.widget.NestedScrollView) bindings[0];
    this.storePhoneNumber = (android.widget.TextView) bindings[30];
    this.storePostalCode = (android.widget.TextView) bindings[31];
    this.swipeableIcon = (android.widget.ImageView) bindings[32];
    this.timesView = (android.widget.LinearLayout) bindings[33];
    ((View) bindings[0]).setTag(null);
    // The root's layout tag, already read by mapBindings, was cleared just above;
    // setContainedBinding makes stockInfo a child of this binding so that its rebinding follows
    // this one's.
    setContainedBinding(this.stockInfo);
    setRootTag(root);
    invalidateAll();
  }

  
  /**
   * Accepts any object and leaves the type check to executeBindings; callers must use this setter,
   * since setVariable refuses every id. Or-ing 0x1 keeps any bit already set, and requestRebind
   * schedules the pass. Example: after a finished pass the flags are 0, setViewModel(store) makes
   * them 1, and the next executeBindings writes the phone and hours.
   */
  public void setViewModel(@Nullable java.lang.Object viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The included binding is invalidated too, so a full refresh also redraws the stock line.
    stockInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work waiting in the included binding counts as pending here, even when this binding's own
    // flags are 0.
    if (stockInfo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, the view model included; setViewModel is the only way to set it.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing under the lock means a setViewModel call arriving during the pass sets
    // bit 0x1 again and earns another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The store's phone number, and today's hours: the week's first day (the week starts today).
    if ((dirtyFlags & 0x1L) != 0 && mViewModel instanceof storeviewmodel.StoreDetailsViewModel) {
      // Both the dirty bit and the type test must hold; otherwise the texts keep whatever they
      // showed before.
      storeviewmodel.StoreDetailsViewModel store = (storeviewmodel.StoreDetailsViewModel) mViewModel;
      this.storePhoneNumber.setText(store.getPhone());
      java.util.List<storeviewmodel.OpeningHoursViewModel> week = store.getOpeningTimes();
      // An empty list gives an empty string, so get(0) is never called on an empty list. With
      // three days listed, the first day's hours are shown.
      this.openingTimeToday.setText(!week.isEmpty() ? week.get(0).getHours() : "");
    }
    // The included stock binding runs after this binding's texts are set, whether or not bit 0x1
    // was dirty.
    executeBindingsOn(stockInfo);
  }
}
