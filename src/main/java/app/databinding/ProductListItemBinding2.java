/*
 * Binds a product tile layout to a ProductCellViewModel and to several plain String and boolean
 * variables. Each setter stores its value, sets one bit in dirtyFlags and requests a rebind.
 * Property changes from the observed view model and included bindings reach onFieldChange by local
 * slot and set further bits. executeBindings takes and clears the flags, reads the view model only
 * for the groups that are dirty, derives visibilities and enabled states, and pushes them to views
 * and adapter methods. It then runs the four included bindings. Every mask that guards a view
 * update contains 0x80000, the bit invalidateAll sets, so a full invalidation refreshes
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.adapters.BadgeBindingAdapters;
import app.databinding.adapters.ButtonBindingAdapters;
import app.databinding.adapters.ImageBindingAdapters;
import app.databinding.adapters.ListBindingAdapters;
import app.databinding.adapters.ProductBindingAdapters;
import app.rating.StarRatings;
import app.store2.DepositInformation;
import de.lorbevik.business.android.aldi_hu.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import viewmodels.BasketButtonViewModel;

public class ProductListItemBinding2 extends ProductTileBinding {

	/**
	 * Describes the four layouts included under the root (binding index 0), placed at binding
	 * slots 15 to 18 of the 31-slot array that mapBindings fills.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;

	/**
	 * Views with ids but no binding expressions, mapped to slots 19 to 30 so mapBindings can still
	 * place them in the bindings array for the superclass fields.
	 */
	@Nullable
	private static final SparseIntArray viewIds;

	@NonNull
	private final ConstraintLayout rootLayout;
	/**
	 * Low bits (0x1 to 0x80000) each mark one variable or observed object as changed. Higher bits
	 * are only ever ORed into the local copy inside executeBindings, to record which side of a
	 * condition was taken. Always read and written under synchronized(this). The -1 start value is
	 * replaced by invalidateAll in the constructor.
	 */
	private long dirtyFlags = -1L;

	static {
		// 31 must match the array size passed to mapBindings in the public constructor, because
		// every slot index below addresses that array.
		includedLayouts = new ViewDataBinding.IncludedLayouts(31);
		includedLayouts.setIncludes(0,
				new String[]{"view_list_product_price", "view_online_only_product_tag", "view_regional_product_tag", "view_rating_stars_with_counter"},
				new int[]{15, 16, 17, 18},
				new int[]{R.layout.view_list_product_price,
						R.layout.view_online_only_product_tag,
						R.layout.view_regional_product_tag,
						R.layout.view_rating_stars_with_counter});

		viewIds = new SparseIntArray();
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.start_guideline, 19);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.end_guideline, 20);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.end_guideline1, 21);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.product_info_top_barrier, 22);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.discontinued_label, 23);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.product_info_barrier, 24);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.barrier, 25);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.energy_layout, 26);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.energy_label, 27);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.bottom_space, 28);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.bottom_space1, 29);
		viewIds.put(de.lorbevik.business.android.aldi_hu.R.id.error_text, 30);
	}

	/**
	 * mapBindings walks the inflated root and returns an array in which each view or included
	 * binding sits at the slot index given by includedLayouts and viewIds, or by its tag.
	 */
	public ProductListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includedLayouts, viewIds));
	}

	/**
	 * The 5 passed to the superclass is the number of local observed slots, matching localFieldId
	 * 0 to 4 in onFieldChange. Each cast relies on the slot layout from the static block, so a
	 * layout change that moves a view breaks these casts.
	 */
	private ProductListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 5
				, (SecondaryButtonSmall) bindings[13]
				, (BasketButton) bindings[10]
				, (AppCompatImageView) bindings[2]
				, (Barrier) bindings[25]
				, (Space) bindings[28]
				, (Space) bindings[29]
				, (AppCompatTextView) bindings[7]
				, (AppCompatTextView) bindings[23]
				, (Guideline) bindings[20]
				, (Guideline) bindings[21]
				, (AppCompatImageView) bindings[27]
				, (LinearLayout) bindings[26]
				, (AppCompatTextView) bindings[14]
				, (AppCompatTextView) bindings[30]
				, (AppCompatImageView) bindings[4]
				, (AppCompatImageView) bindings[3]
				, (BasketButton) bindings[12]
				, (SecondaryButton) bindings[11]
				, (AppCompatTextView) bindings[5]
				, (OnlineOnlyProductTagBinding) bindings[16]
				, (AppCompatTextView) bindings[6]
				, (AppCompatImageView) bindings[1]
				, (Barrier) bindings[24]
				, (Barrier) bindings[22]
				, (ListProductPriceBinding) bindings[15]
				, (RatingStarsBinding) bindings[18]
				, (SecondaryTextBinding) bindings[17]
				, (SeeOptionButton) bindings[8]
				, (SeeOptionButton) bindings[9]
				, (Guideline) bindings[19]
		);
		// Tags used during mapping are cleared once the views are resolved. Included bindings are
		// registered with setContainedBinding instead, so their pending state and rebinds are tied
		// to this binding.
		this.secondaryButtonSmall.setTag(null);
		this.basketButton.setTag(null);
		this.productImage.setTag(null);
		this.titleText.setTag(null);
		this.priceText.setTag(null);
		this.infoIcon.setTag(null);
		this.favoriteIcon.setTag(null);
		this.secondaryBasketButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.secondaryButton.setTag(null);
		this.discountText.setTag(null);
		setContainedBinding(this.stepperView);
		this.labelText.setTag(null);
		this.labelIcon.setTag(null);
		setContainedBinding(this.quantityView);
		setContainedBinding(this.badgeView);
		setContainedBinding(this.variantView);
		this.leftOptionButton.setTag(null);
		this.rightOptionButton.setTag(null);
		// invalidateAll runs last so the first executeBindings pass populates every view,
		// including the static see-options label that only bit 0x80000 refreshes.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Overwrites any pending bits with 0x80000 alone; that is enough because every update mask
		// includes it.
		synchronized (this) {
			this.dirtyFlags = 0x80000L;
		}
		// Included bindings keep their own dirty state, so they are invalidated separately to make
		// their views refresh on the same pass.
		this.quantityView.invalidateAll();
		this.stepperView.invalidateAll();
		this.variantView.invalidateAll();
		this.badgeView.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Only this binding's own flags need the lock. The included bindings are asked afterwards,
		// and any one of them still pending makes the whole tile pending.
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.quantityView.hasPendingBindings()) {
			return true;
		}
		if (this.stepperView.hasPendingBindings()) {
			return true;
		}
		if (this.variantView.hasPendingBindings()) {
			return true;
		}
		if (this.badgeView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Only fieldId 0 counts as a change and sets bit 0x8. Returning false for other ids tells the
	 * base class not to request a rebind. No mask in executeBindings tests bit 0x8, so the effect
	 * of such a change is the rebind pass that ends in executeBindingsOn for the included
	 * bindings.
	 */
	private boolean onChangePriceBinding(ListProductPriceBinding PriceBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setDescription(@Nullable String description) {
		// The value is kept in the field title. executeBindings reads it back as description and
		// applies it to the basket button text under mask 0x80020.
		this.title = description;
		synchronized (this) {
			this.dirtyFlags |= 32L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public void setFooter(@Nullable String footer) {
		// Kept in price under bit 0x40. It reaches the secondary basket button text through mask
		// 0x80040.
		this.price = footer;
		synchronized (this) {
			this.dirtyFlags |= 64L;
		}
		notifyPropertyChanged(68);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// The owner is forwarded to all four included bindings so any LiveData they observe
		// follows the same lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		this.quantityView.setLifecycleOwner(lifecycleOwner);
		this.stepperView.setLifecycleOwner(lifecycleOwner);
		this.variantView.setLifecycleOwner(lifecycleOwner);
		this.badgeView.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Each view-model property id gets its own bit, so only the views that depend on it refresh.
	 * For example, fieldId 83 sets 0x8000. In executeBindings, 0x8000 & 0xfe010 is nonzero, but
	 * 0x8000 & 0x80010 is zero, so the full read is skipped. Mask 0x88010 matches, so only
	 * quantity and the see-options text are recomputed and rebound at the basket counter and right
	 * option button. fieldId 0 sets 0x10, which is part of every view-model mask.
	 */
	private boolean onChangeViewModel(ProductCellViewModel ViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 16L;
			}
			return true;
		} else if (fieldId == 93) {
			synchronized (this) {
				this.dirtyFlags |= 4096L;
			}
			return true;
		} else if (fieldId == 4) {
			synchronized (this) {
				this.dirtyFlags |= 8192L;
			}
			return true;
		} else if (fieldId == 53) {
			synchronized (this) {
				this.dirtyFlags |= 16384L;
			}
			return true;
		} else if (fieldId == 83) {
			synchronized (this) {
				this.dirtyFlags |= 32768L;
			}
			return true;
		} else if (fieldId == 5) {
			synchronized (this) {
				this.dirtyFlags |= 65536L;
			}
			return true;
		} else if (fieldId == 69) {
			synchronized (this) {
				this.dirtyFlags |= 131072L;
			}
			return true;
		} else if (fieldId == 3) {
			synchronized (this) {
				this.dirtyFlags |= 262144L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeOnlineOnlyTag(OnlineOnlyProductTagBinding OnlineOnlyTag, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeRatingStars((RatingStarsBinding) object, fieldId);
			case 1:
				return onChangeRegionalTag((SecondaryTextBinding) object, fieldId);
			case 2:
				return onChangeOnlineOnlyTag((OnlineOnlyProductTagBinding) object, fieldId);
			case 3:
				return onChangePriceBinding((ListProductPriceBinding) object, fieldId);
			case 4:
				return onChangeViewModel((ProductCellViewModel) object, fieldId);
		}
		return false;
	}

	/**
	 * Sets bit 0x1 for a whole-object change. Like the other included-binding bits, it is not
	 * tested by any mask in executeBindings.
	 */
	private boolean onChangeRatingStars(RatingStarsBinding RatingStars, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRegionalTag(SecondaryTextBinding RegionalTag, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setImageUrl(@Nullable String imageUrl) {
		// Stored in subtitle under bit 0x80. It becomes the left option button text through mask
		// 0x80080.
		this.subtitle = imageUrl;
		synchronized (this) {
			this.dirtyFlags |= 128L;
		}
		notifyPropertyChanged(99);
		super.requestRebind();
	}

	@Override
	public void setSelected(boolean selected) {
		// Bit 0x100 belongs to the saved-marker mask 0x81110, so toggling selection re-evaluates
		// both animated icons.
		this.isSelected = selected;
		synchronized (this) {
			this.dirtyFlags |= 256L;
		}
		notifyPropertyChanged(105);
		super.requestRebind();
	}

	@Override
	public void setAvailable(boolean available) {
		// Bit 0x200 drives only the right option button visibility, through mask 0x80200.
		this.available = available;
		synchronized (this) {
			this.dirtyFlags |= 512L;
		}
		notifyPropertyChanged(106);
		super.requestRebind();
	}

	@Override
	public void setTitle(@Nullable String title) {
		// Stored in unitPrice under bit 0x400. It is passed to the right option button as its
		// quantity text under mask 0x80400.
		this.unitPrice = title;
		synchronized (this) {
			this.dirtyFlags |= 1024L;
		}
		notifyPropertyChanged(98);
		super.requestRebind();
	}

	@Override
	public void setSubtitle(@Nullable String subtitle) {
		// Stored in imageUrl under bit 0x800. It becomes the secondary button text under mask
		// 0x80800.
		this.imageUrl = subtitle;
		synchronized (this) {
			this.dirtyFlags |= 2048L;
		}
		notifyPropertyChanged(77);
		super.requestRebind();
	}

	@Override
	public void setListingViewModel(@Nullable ProductCellViewModel listingViewModel) {
		// updateRegistration must run before the field is replaced. It stops observing the
		// previous model in slot 4 and starts observing the new one, so later property changes
		// arrive in onChangeViewModel. Passing null only unregisters. Bit 0x10 then refreshes
		// every view fed by the model.
		updateRegistration(4, listingViewModel);
		this.listingViewModel = listingViewModel;
		synchronized (this) {
			this.dirtyFlags |= 16L;
		}
		notifyPropertyChanged(140);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (6 == variableId) {
			setDescription((String) variable);
		} else if (68 == variableId) {
			setFooter((String) variable);
		} else if (99 == variableId) {
			setImageUrl((String) variable);
		} else if (105 == variableId) {
			setSelected((Boolean) variable);
		} else if (106 == variableId) {
			setAvailable((Boolean) variable);
		} else if (98 == variableId) {
			setTitle((String) variable);
		} else if (77 == variableId) {
			setSubtitle((String) variable);
		} else if (140 == variableId) {
			setListingViewModel((ProductCellViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared under the lock. A setter that runs during binding then
		// sets fresh bits and schedules another pass, instead of being wiped by this one.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Local names follow the setter parameters, not the fields they are read from.
		String description = this.title;
		String footer = this.price;
		String imageUrl = this.subtitle;
		boolean selected = this.isSelected;
		boolean available = this.available;
		String title = this.unitPrice;
		String subtitle = this.imageUrl;
		ProductCellViewModel listingViewModel = this.listingViewModel;

		// Mask 0x81110 covers the model, selection and the fieldId 93 bit. The selected branch
		// adds 0x80000000 and 0x200000000, which later allow isSaved to be read and notSaved to be
		// derived. The unselected branch adds bits that no later check tests.
		long selectedMask = dirtyFlags & 0x81110L;
		if (selectedMask != 0L) {
			if (selected) {
				dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000L;
			} else {
				dirtyFlags = dirtyFlags | 0x40000000L | 0x100000000L;
			}
		}

		long availableMask = dirtyFlags & 0x80200L;
		int energyLabelVisibility = View.GONE;
		int rightOptionButtonVisibility;
		// The fallback 0 is never applied to a view, because the update at the end is guarded by
		// the same mask 0x80200.
		if (availableMask != 0L) {
			dirtyFlags |= available ? 0x800000L : 0x400000L;
			rightOptionButtonVisibility = available ? View.VISIBLE : View.GONE;
		} else {
			rightOptionButtonVisibility = 0;
		}

		boolean shouldDisplayRating;
		boolean bundle;
		int onlineLabelVisibility;
		boolean addButtonEnabled;
		String seeOptionsWithQuantityText;
		String addCaseText;
		int quantity;
		BasketButtonViewModel addButtonState;
		String comingSoonDate;
		boolean addBundleButtonEnabled;
		int maxOrderQuantity;
		String badge;
		boolean taxIncluded;
		boolean showOptionsButton;
		String salesUnit;
		String depositPrice;
		String formattedPreiskickPrice;
		int regionalTagVisibility;
		int priceVisibility;
		String spectrum;
		String formattedPreiskickWasPrice;
		int totalStarRating;
		String name;
		boolean enableLiefertButton;
		boolean shouldShowDepositType;
		String formattedPreiskickComparisionPrice;
		boolean hasSpectrum;
		String depositText;
		String productImageUrl;
		boolean showAddButton;
		boolean hasStock;
		StarRatings averageRating;
		// 0xfe010 is the union of every bit that requires reading the view model: 0x10, the
		// per-property bits 0x2000 to 0x40000, and 0x80000. If none is set, every derived value
		// keeps a neutral default.
		if ((dirtyFlags & 0xfe010L) != 0L) {
			long viewModelMask = dirtyFlags & 0x80010L;
			// A full model change or invalidation reads every plain getter once. A null model
			// yields false, 0 and null, which hide or clear the dependent views.
			if (viewModelMask != 0L) {
				boolean showPrice;
				DepositInformation depositInformationModel;
				int minOrderQuantity;
				boolean onlineLabelShown;
				String energyRatingSheetLink;
				boolean regionalProduct;
				if (listingViewModel != null) {
					showPrice = listingViewModel.isShowPrice();
					showAddButton = listingViewModel.showAddButton();
					totalStarRating = listingViewModel.getTotalStarRating();
					depositInformationModel = listingViewModel.getDepositInformationModel();
					spectrum = listingViewModel.getSpectrum();
					showOptionsButton = listingViewModel.isShowOptionsButton();
					salesUnit = listingViewModel.getSalesUnit();
					averageRating = listingViewModel.getAverageRating();
					shouldShowDepositType = listingViewModel.shouldShowDepositType();
					badge = listingViewModel.getBadge();
					minOrderQuantity = listingViewModel.getMinOrderQuantity();
					onlineLabelShown = listingViewModel.isOnlineLabelShown();
					formattedPreiskickWasPrice = listingViewModel.getFormattedPreiskickWasPrice();
					taxIncluded = listingViewModel.isTaxIncluded();
					name = listingViewModel.getName();
					formattedPreiskickComparisionPrice = listingViewModel.getFormattedPreiskickComparisionPrice();
					energyRatingSheetLink = listingViewModel.getEnergyRatingSheetLink();
					shouldDisplayRating = listingViewModel.isShouldDisplayRating();
					formattedPreiskickPrice = listingViewModel.getFormattedPreiskickPrice();
					comingSoonDate = listingViewModel.getComingSoonDate();
					bundle = listingViewModel.isBundle();
					regionalProduct = listingViewModel.isRegionalProduct();
					productImageUrl = listingViewModel.getImageUrl();
					enableLiefertButton = listingViewModel.enableLiefertButton();
				} else {
					showPrice = false;
					showAddButton = false;
					totalStarRating = 0;
					showOptionsButton = false;
					shouldShowDepositType = false;
					minOrderQuantity = 0;
					onlineLabelShown = false;
					taxIncluded = false;
					shouldDisplayRating = false;
					bundle = false;
					regionalProduct = false;
					enableLiefertButton = false;
					depositInformationModel = null;
					spectrum = null;
					salesUnit = null;
					averageRating = null;
					badge = null;
					formattedPreiskickWasPrice = null;
					name = null;
					formattedPreiskickComparisionPrice = null;
					energyRatingSheetLink = null;
					formattedPreiskickPrice = null;
					comingSoonDate = null;
					productImageUrl = null;
				}
				// These branch bits record which side each condition took. Among the flags set in
				// this block, only 0x8000000000 (rating shown) and 0x20000000 (has spectrum) are
				// tested later.
				if (viewModelMask != 0L) {
					dirtyFlags |= showPrice ? 0x200000L : 0x100000L;
				}
				if ((dirtyFlags & 0x80010L) != 0L) {
					dirtyFlags |= onlineLabelShown ? 0x20000000000L : 0x10000000000L;
				}
				if ((dirtyFlags & 0x80010L) != 0L) {
					dirtyFlags |= shouldDisplayRating ? 0x8000000000L : 0x4000000000L;
				}
				if ((dirtyFlags & 0x80010L) != 0L) {
					dirtyFlags |= regionalProduct ? 0x800000000L : 0x400000000L;
				}
				priceVisibility = showPrice ? View.VISIBLE : View.GONE;
				// The case label is formatted from the button's own resources with
				// minOrderQuantity. It gets 0 when there is no model.
				addCaseText = this.secondaryButtonSmall.getResources()
						.getString(R.string.productlist_addcase_button, minOrderQuantity);
				onlineLabelVisibility = onlineLabelShown ? View.VISIBLE : View.GONE;
				regionalTagVisibility = regionalProduct ? View.VISIBLE : View.GONE;
				if (depositInformationModel != null) {
					depositPrice = depositInformationModel.getDepositPrice();
					depositText = depositInformationModel.getDepositText();
				} else {
					depositText = null;
					depositPrice = null;
				}
				// A null string counts as not empty. A null spectrum gives hasSpectrum true, and a
				// null energy sheet link makes the energy label VISIBLE; only an empty string
				// hides them.
				boolean spectrumEmpty = spectrum != null ? spectrum.isEmpty() : false;
				boolean energyRatingSheetLinkEmpty = energyRatingSheetLink != null ? energyRatingSheetLink.isEmpty() : false;
				hasSpectrum = !spectrumEmpty;
				boolean hasEnergyRatingSheet = !energyRatingSheetLinkEmpty;
				if ((dirtyFlags & 0x80010L) != 0L) {
					dirtyFlags |= hasSpectrum ? 0x20000000L : 0x10000000L;
				}
				if ((dirtyFlags & 0x80010L) != 0L) {
					dirtyFlags |= hasEnergyRatingSheet ? 0x8000000L : 0x4000000L;
				}
				if (hasEnergyRatingSheet) {
					energyLabelVisibility = View.VISIBLE;
				}
			} else {
				// These defaults are never applied, because every consumer is guarded by mask
				// 0x80010, which is clear in this branch.
				onlineLabelVisibility = 0;
				regionalTagVisibility = 0;
				priceVisibility = 0;
				energyLabelVisibility = 0;
				showAddButton = false;
				totalStarRating = 0;
				showOptionsButton = false;
				shouldShowDepositType = false;
				hasSpectrum = false;
				taxIncluded = false;
				shouldDisplayRating = false;
				bundle = false;
				enableLiefertButton = false;
				addCaseText = null;
				depositText = null;
				spectrum = null;
				salesUnit = null;
				averageRating = null;
				badge = null;
				depositPrice = null;
				formattedPreiskickWasPrice = null;
				name = null;
				formattedPreiskickComparisionPrice = null;
				formattedPreiskickPrice = null;
				comingSoonDate = null;
				productImageUrl = null;
			}
			// Each remaining getter is read only when its own property bit, 0x10 or 0x80000 is
			// set. For example, addButtonState is read for 0x90010, which includes the fieldId 5
			// bit 0x10000.
			if ((dirtyFlags & 0x90010L) != 0L && listingViewModel != null) {
				addButtonState = listingViewModel.getAddButtonState();
			} else {
				addButtonState = null;
			}
			if ((dirtyFlags & 0xc0010L) != 0L && listingViewModel != null) {
				addBundleButtonEnabled = listingViewModel.isAddBundleButtonEnabled();
			} else {
				addBundleButtonEnabled = false;
			}
			long addButtonEnabledMask = dirtyFlags & 0x86010L;
			if (addButtonEnabledMask != 0L) {
				if (listingViewModel != null) {
					addButtonEnabled = listingViewModel.isAddButtonEnabled();
				} else {
					addButtonEnabled = false;
				}
				// Bit 0x2000000 records an enabled add button, so stock can be re-read below even
				// when the stock mask itself is clean.
				dirtyFlags |= addButtonEnabled ? 0x2000000L : 0x1000000L;
			} else {
				addButtonEnabled = false;
			}
			if ((dirtyFlags & 0xa0010L) != 0L && listingViewModel != null) {
				maxOrderQuantity = listingViewModel.getMaxOrderQuantity();
			} else {
				maxOrderQuantity = 0;
			}
			hasStock = (dirtyFlags & 0x84010L) != 0L && listingViewModel != null ? listingViewModel.isHasStock() : false;
			if ((dirtyFlags & 0x88010L) != 0L) {
				if (listingViewModel != null) {
					quantity = listingViewModel.getQuantity();
				} else {
					quantity = 0;
				}
				// The see-options label is formatted with the current quantity, for example the
				// value 3 when the model reports 3 items.
				seeOptionsWithQuantityText = this.rightOptionButton.getResources()
						.getString(R.string.button_seeoptions_with_quantity_label, quantity);
			} else {
				quantity = 0;
				seeOptionsWithQuantityText = null;
			}
		} else {
			energyLabelVisibility = 0;
			onlineLabelVisibility = 0;
			showAddButton = false;
			enableLiefertButton = false;
			regionalTagVisibility = 0;
			totalStarRating = 0;
			showOptionsButton = false;
			shouldShowDepositType = false;
			hasSpectrum = false;
			taxIncluded = false;
			shouldDisplayRating = false;
			priceVisibility = 0;
			bundle = false;
			addButtonEnabled = false;
			hasStock = false;
			quantity = 0;
			addBundleButtonEnabled = false;
			maxOrderQuantity = 0;
			comingSoonDate = null;
			productImageUrl = null;
			badge = null;
			name = null;
			addCaseText = null;
			averageRating = null;
			spectrum = null;
			depositPrice = null;
			formattedPreiskickWasPrice = null;
			formattedPreiskickComparisionPrice = null;
			salesUnit = null;
			formattedPreiskickPrice = null;
			depositText = null;
			addButtonState = null;
			seeOptionsWithQuantityText = null;
		}

		// The rating shows only when the shouldDisplayRating branch was taken and the average is
		// above zero. A null rating counts as 0.0.
		boolean hasPositiveRating = (dirtyFlags & 0x8000000000L) != 0L
				&& (averageRating != null ? averageRating.getAverage() : 0.0) > 0.0;
		boolean energyClassLegacy;
		boolean notSaved;
		boolean saved;
		// 0x2a2000000 combines the branch bits for has spectrum, selected and add enabled. Without
		// any of them, the saved and legacy flags stay false.
		if ((dirtyFlags & 0x2a2000000L) != 0L) {
			energyClassLegacy = (dirtyFlags & 0x20000000L) != 0L && listingViewModel != null
					? listingViewModel.isEnergyClassLegacy() : false;
			// isSaved is read only while selected (bits 0x80000000 or 0x200000000). For example,
			// if selected is true and isSaved is false, notSaved becomes true, so the favorite
			// icon shows and the info icon hides.
			if ((dirtyFlags & 0x280000000L) != 0L) {
				if (listingViewModel != null) {
					saved = listingViewModel.isSaved();
				} else {
					saved = false;
				}
				notSaved = (dirtyFlags & 0x200000000L) != 0L ? !saved : false;
			} else {
				notSaved = false;
				saved = false;
			}
			// When only fieldId 4 changed (bit 0x2000), the stock mask 0x84010 is clear and
			// hasStock was left false at the earlier read. Re-reading it here keeps
			// addButtonActive correct.
			if ((dirtyFlags & 0x2000000L) != 0L && listingViewModel != null) {
				hasStock = listingViewModel.isHasStock();
			}
		} else {
			notSaved = false;
			energyClassLegacy = false;
			saved = false;
		}

		long addButtonMask = dirtyFlags & 0x86010L;
		boolean addButtonActive;
		if (addButtonMask != 0L) {
			// The add button is active only if it is enabled and in stock. Bit 0x2000000000 then
			// permits reading displayOptionsButton.
			addButtonActive = addButtonEnabled ? hasStock : false;
			dirtyFlags |= addButtonActive ? 0x2000000000L : 0x1000000000L;
		} else {
			addButtonActive = false;
		}

		long viewModelChanged = dirtyFlags & 0x80010L;
		// The legacy energy class shows only with a non-empty spectrum, and the rating only when
		// shouldDisplayRating is true. Outside a full refresh, both are forced false, but they are
		// consumed only under the same mask.
		if (viewModelChanged != 0L) {
			if (!hasSpectrum) {
				energyClassLegacy = false;
			}
			if (!shouldDisplayRating) {
				hasPositiveRating = false;
			}
		} else {
			energyClassLegacy = false;
			hasPositiveRating = false;
		}

		// saved markers are only shown while the item is selected
		long savedMask = dirtyFlags & 0x81110L;
		// Bit 0x1000 (fieldId 93), selection 0x100 and the model bits all route through this mask
		// to the two animated icons.
		if (savedMask != 0L) {
			if (!selected) {
				saved = false;
			}
			if (!selected) {
				notSaved = false;
			}
		} else {
			saved = false;
			notSaved = false;
		}

		// Both option buttons share one enabled state: true only when the add button is active and
		// the model asks to display options.
		boolean displayOptionsButton = (dirtyFlags & 0x2000000000L) != 0L && listingViewModel != null
				? listingViewModel.displayOptionsButton() : false;
		long optionsMask = dirtyFlags & 0x86010L;
		boolean optionsButtonEnabled = optionsMask != 0L && addButtonActive ? displayOptionsButton : false;

		// Pushes every plain model value. Setters on the included bindings only mark them dirty;
		// their views update in the executeBindingsOn calls at the end.
		if (viewModelChanged != 0L) {
			ButtonBindingAdapters.bindSecondaryButtonSmallText(this.secondaryButtonSmall, addCaseText);
			ButtonBindingAdapters.bindBasketVisibility(this.basketButton, showAddButton);
			BadgeBindingAdapters.setBadge(this.productImage, badge);
			ImageBindingAdapters.setBadgeImage(this.productImage, badge);
			ProductBindingAdapters.bindComingSoonProduct(this.titleText, comingSoonDate);
			ListBindingAdapters.setVisible(this.priceText, energyClassLegacy);
			this.priceText.setText(spectrum);
			this.secondaryBasketButton.setEnabled(enableLiefertButton);
			ButtonBindingAdapters.bindBasketVisibility(this.secondaryBasketButton, enableLiefertButton);
			TextViewBindingAdapter.setText(this.discountText, name);
			this.stepperView.getRoot().setVisibility(onlineLabelVisibility);
			this.labelText.setVisibility(energyLabelVisibility);
			ImageBindingAdapters.bindCenterCrop(this.labelIcon, productImageUrl);
			this.quantityView.getRoot().setVisibility(priceVisibility);
			this.quantityView.setDepositText(depositText);
			this.quantityView.setBundle(bundle);
			this.quantityView.setPreiskickPrice(formattedPreiskickPrice);
			this.quantityView.setSalesUnit(salesUnit);
			this.quantityView.setTaxIncluded(taxIncluded);
			this.quantityView.setPreiskickComparisonPrice(formattedPreiskickComparisionPrice);
			this.quantityView.setPreiskickWasPrice(formattedPreiskickWasPrice);
			this.quantityView.setDepositPrice(depositPrice);
			this.quantityView.setShowDepositType(shouldShowDepositType);
			this.badgeView.setTotalStarRating(totalStarRating);
			this.badgeView.setAverageRating(averageRating);
			this.badgeView.setRatingVisible(hasPositiveRating);
			this.variantView.getRoot().setVisibility(regionalTagVisibility);
			ListBindingAdapters.setVisible(this.leftOptionButton, showOptionsButton);
		}
		// Each group below is guarded by the mask of the bits that feed it, so a single property
		// change touches only its own adapter calls.
		if ((dirtyFlags & 0xc0010L) != 0L) {
			ButtonBindingAdapters.bindSmallButtonEnabled(this.secondaryButtonSmall, addBundleButtonEnabled);
		}
		if ((dirtyFlags & 0x90010L) != 0L) {
			ButtonBindingAdapters.bindBasketViewModel(this.basketButton, addButtonState);
		}
		if ((dirtyFlags & 0x88010L) != 0L) {
			ButtonBindingAdapters.bindBasketCounterAmount(this.basketButton, quantity);
			ButtonBindingAdapters.bindSeeOptionButtonViewText(this.rightOptionButton, seeOptionsWithQuantityText);
		}
		// The basket enabled state and both option buttons refresh together, because they depend
		// on the same enabled, stock and model bits.
		if (optionsMask != 0L) {
			ButtonBindingAdapters.bindBasketEnabled(this.basketButton, addButtonActive);
			ButtonBindingAdapters.bindSeeOptionButtonEnabled(this.leftOptionButton, optionsButtonEnabled);
			ButtonBindingAdapters.bindSeeOptionButtonEnabled(this.rightOptionButton, optionsButtonEnabled);
		}
		if ((dirtyFlags & 0xa0010L) != 0L) {
			ButtonBindingAdapters.bindBasketMaxOrder(this.basketButton, maxOrderQuantity);
		}
		if ((dirtyFlags & 0x84010L) != 0L) {
			ButtonBindingAdapters.bindBasketStockAvailable(this.basketButton, hasStock);
		}
		if ((dirtyFlags & 0x80020L) != 0L) {
			ButtonBindingAdapters.bindBasketText(this.basketButton, description);
		}
		if (savedMask != 0L) {
			ImageBindingAdapters.bindAnimatedVisibility(this.infoIcon, saved);
			ImageBindingAdapters.bindAnimatedVisibility(this.favoriteIcon, notSaved);
		}
		if ((dirtyFlags & 0x80040L) != 0L) {
			ButtonBindingAdapters.bindBasketLieferText(this.secondaryBasketButton, footer);
		}
		if ((dirtyFlags & 0x80800L) != 0L) {
			ButtonBindingAdapters.bindSecondaryButtonViewText(this.secondaryButton, subtitle);
		}
		// Only 0x80000 guards this, so the fixed see-options label is set on invalidation,
		// including the first bind, and never changes afterwards.
		if ((dirtyFlags & 0x80000L) != 0L) {
			SeeOptionButton button = this.leftOptionButton;
			ButtonBindingAdapters.bindSeeOptionButtonViewText(button,
					button.getResources().getString(R.string.button_seeoptions_label));
		}
		if ((dirtyFlags & 0x80080L) != 0L) {
			ButtonBindingAdapters.bindSeeOptionButtonText(this.leftOptionButton, imageUrl);
		}
		// Uses the visibility computed from available under the same 0x80200 mask, so the fallback
		// value is never applied.
		if ((dirtyFlags & 0x80200L) != 0L) {
			this.rightOptionButton.setVisibility(rightOptionButtonVisibility);
		}
		if ((dirtyFlags & 0x80400L) != 0L) {
			ButtonBindingAdapters.bindSeeOptionButtonTextWithQuantity(this.rightOptionButton, title);
		}
		// Included bindings run last so they render the variables set on them earlier in this
		// pass.
		executeBindingsOn(this.quantityView);
		executeBindingsOn(this.stepperView);
		executeBindingsOn(this.variantView);
		executeBindingsOn(this.badgeView);
	}
}
