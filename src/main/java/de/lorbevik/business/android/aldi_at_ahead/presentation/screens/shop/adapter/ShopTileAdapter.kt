/*
 * Turns a list of tile view models into RecyclerView rows for the shop screen, with one view type,
 * layout and holder class per model kind. getItemViewType maps each item to a type constant,
 * onCreateViewHolder inflates the matching data-binding layout and builds its holder, and
 * onBindViewHolder casts the holder and model back to those same classes, so all three dispatch
 * tables must stay in step. List updates go through ListAdapter with TileDiffCallback, which
 * decides which rows move, appear or rebind. Clicks and scroll events from the holders reach the
 * single TileListener given at construction, some directly and some through this adapter's own
 * DatesCarouselHolder.CarouselListener overrides.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import availability.AvailabilityListeners
import app.carousel.CarouselViewHolder
import app.carouselmodel.CarouselViewModel
import app.carouselmodel.PreiskickCarouselViewModel
import app.databinding.AbstractHomeContentTileBinding
import app.databinding.CardContentTileBinding
import app.databinding.CarouselBinding
import app.databinding.CarouselBindingBase
import app.databinding.CategoryTileBinding
import app.databinding.DropshipNoteBinding
import app.databinding.FeatureTileBinding
import app.databinding.GenericMobileTileBinding
import app.databinding.GreetingTileBinding
import app.databinding.HeroTileBinding
import app.databinding.MBoxTileBinding
import app.databinding.PreiskickCarouselTileBinding
import app.databinding.SpecialBuyNoteBinding
import app.databinding.UnsupportedTileBinding
import de.lorbevik.business.android.aldi_hu.R
import app.model.EmptyResult
import app.model.ErrorResult
import carousel.holder.CarouselViewHolder as PreiskickCarouselViewHolder
import app.tiles.CategoryTileViewModel
import app.tiles.ClickableTile
import app.tiles.ContentTileViewModel
import app.tiles.FeatureTileViewModel
import app.tiles.GenericMobileTileViewModel
import app.tiles.GreetingTileViewModel
import app.tiles.HomeHighlightedTile
import app.tiles.MBoxTileViewModel
import app.tiles.TileViewModel
import app.placeholder.ClickableBannerHolder
import app.placeholder.ClickableBrochureHolder
import app.placeholder.ClickableHeroHolder
import app.placeholder.ClickableHeroTileHolder
import app.placeholder.ClickableTileHolder
import app.placeholder.DatesCarouselHolder
import app.placeholder.DropshipNoteHolder
import app.placeholder.PlaceholderViewHolder
import app.placeholder.PriceViewHolder
import app.placeholder.SearchSuggestionHolder
import app.placeholder.StoreInfoHolder
import app.placeholder.UnsupportedTileViewHolder

/**
 * The adapter itself only passes availabilityListeners on to the special-buy and dropship note
 * holders; listener is shared by every holder that takes one.
 */
class ShopTileAdapter(
	private val listener: TileListener,
	private val availabilityListeners: AvailabilityListeners
) :
	ListAdapter<TileViewModel, RecyclerView.ViewHolder>(TileDiffCallback.itemCallback),
	DatesCarouselHolder.CarouselListener {

	/**
	 * Receives all row events. It extends CarouselViewHolder.CarouselListener, which is why
	 * onDateSelected can call onPhotoTapped and why this listener can be handed straight to the
	 * carousel holders.
	 */
	interface TileListener: CarouselViewHolder.CarouselListener{
		fun onTileClick(position: Int)
		/**
		 * Has an empty default body, so implementers that ignore hero scrolling need not override
		 * it; onHeroScrolled forwards here.
		 */
		fun onItemMoved(fromPosition: Int, toPosition: Int) {}
		/**
		 * Called only by the greeting tile's brochure click; its map click goes to onTileClick
		 * instead.
		 */
		fun onGreetingItemClick(position: Int)
	}

	/**
	 * The first matching branch wins, so a model that is an instance of several listed types gets
	 * the earliest one; for example, a model that is both a ClickableTile and a
	 * ContentTileViewModel becomes TYPE_HERO_TILE. Items matching no branch get -1, which
	 * onCreateViewHolder turns into the unsupported-tile holder and onBindViewHolder leaves
	 * unbound.
	 */
	override fun getItemViewType(position: Int): Int {
		return when {
			getItem(position) is CategoryTileViewModel -> TYPE_CATEGORY_TILE
			getItem(position) is FeatureTileViewModel -> TYPE_FEATURE_TILE
			getItem(position) is CarouselViewModel -> TYPE_CAROUSEL
			getItem(position) is PreiskickCarouselViewModel -> TYPE_PREISKICK_CAROUSEL
			getItem(position) is ClickableTile -> TYPE_HERO_TILE
			getItem(position) is GreetingTileViewModel -> TYPE_GREETING_TILE
			getItem(position) is HomeHighlightedTile -> TYPE_HOME_HIGHLIGHT_TILE
			getItem(position) is GenericMobileTileViewModel -> TYPE_GENERIC_MOBILE_TILE
			// Content tiles split into two view types: only ContentTypeVariantB uses the home
			// content layout, and every other type uses the card layout.
			getItem(position) is ContentTileViewModel -> {
				when ((getItem(position) as ContentTileViewModel).type) {
					ContentTileViewModel.ContentType.ContentTypeVariantB -> TYPE_HOME_CONTENT_TILE
					else -> TYPE_CONTENT_TILE
				}
			}
			getItem(position) is MBoxTileViewModel -> TYPE_MBOX_TILE
			// EmptyResult and ErrorResult rows carry no tile data; their class alone selects the
			// special-buy note or the dropship note row.
			getItem(position) is EmptyResult -> TYPE_SPECIAL_BUY_NOTE
			getItem(position) is ErrorResult -> TYPE_DROPSHIP_NOTE
			else -> -1
		}
	}

	/**
	 * Recomputes the view type from the item rather than reading it from the holder. The casts
	 * hold because RecyclerView reuses holders only for the view type they were created for. A -1
	 * type matches no branch, so unsupported rows are created but never bound.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (getItemViewType(position)) {
			TYPE_CATEGORY_TILE -> (holder as ClickableHeroHolder).bindModel(getItem(position) as CategoryTileViewModel)
			TYPE_FEATURE_TILE -> (holder as SearchSuggestionHolder).bindModel(getItem(position) as FeatureTileViewModel)
			TYPE_CONTENT_TILE -> (holder as ClickableTileHolder).bindModel(getItem(position) as ContentTileViewModel)
			TYPE_HOME_CONTENT_TILE -> (holder as ClickableBrochureHolder).bindModel(getItem(position) as ContentTileViewModel)
			TYPE_GENERIC_MOBILE_TILE -> (holder as ClickableBannerHolder).bindModel(getItem(position) as GenericMobileTileViewModel)
			TYPE_HERO_TILE -> (holder as ClickableHeroTileHolder).bindModel(getItem(position) as ClickableTile)
			TYPE_GREETING_TILE -> (holder as StoreInfoHolder).bindModel(getItem(position) as GreetingTileViewModel)
			TYPE_HOME_HIGHLIGHT_TILE -> (holder as DatesCarouselHolder).bindModel(getItem(position) as HomeHighlightedTile)
			TYPE_CAROUSEL -> (holder as CarouselViewHolder).setCarousel(getItem(position) as CarouselViewModel)
			TYPE_PREISKICK_CAROUSEL -> (holder as PreiskickCarouselViewHolder).bind(getItem(position) as PreiskickCarouselViewModel)
			// An MBox with an empty name hides the placeholder and a named one shows it; both
			// calls receive the same content.
			TYPE_MBOX_TILE -> {
				val mbox = getItem(position) as MBoxTileViewModel
				if (mbox.mboxName.isEmpty())
					(holder as PlaceholderViewHolder).hidePlaceholder(mbox.content)
				else
					(holder as PlaceholderViewHolder).showPlaceholder(mbox.content)
			}
			// Both note rows pass no model to their holders.
			TYPE_SPECIAL_BUY_NOTE-> {
				(holder as PriceViewHolder).bindPriceText()
			}
			TYPE_DROPSHIP_NOTE -> {
				(holder as DropshipNoteHolder).bindText()
			}
		}
	}

	/**
	 * Each branch must return the holder class that onBindViewHolder casts to for the same type; a
	 * mismatch surfaces as a ClassCastException at bind time.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			TYPE_CATEGORY_TILE -> createCategoryTileViewHolder(parent)
			TYPE_FEATURE_TILE -> createFeatureTileViewHolder(parent)
			TYPE_CONTENT_TILE -> createContentTileViewHolder(parent)
			TYPE_HOME_CONTENT_TILE -> createHomeContentTileViewHolder(parent)
			TYPE_GENERIC_MOBILE_TILE -> createGenericMobileTileViewHolder(parent)
			TYPE_HERO_TILE -> createHeroTileViewHolder(parent)
			TYPE_GREETING_TILE -> createGreetingTileViewHolder(parent)
			TYPE_HOME_HIGHLIGHT_TILE -> createHomeHighlightTileViewHolder(parent)
			TYPE_CAROUSEL -> createCarouselViewHolder(parent)
			TYPE_PREISKICK_CAROUSEL -> createPreiskickCarouselViewHolder(parent)
			TYPE_MBOX_TILE -> createMBoxTileViewHolder(parent)
			TYPE_SPECIAL_BUY_NOTE -> createSpecialBuyNoteViewHolder(parent)
			TYPE_DROPSHIP_NOTE -> createDropshipNoteViewHolder(parent)
			else -> createUnsupportedTileViewHolder(parent)
		}
	}

	/**
	 * Called by DatesCarouselHolder instances, which get this adapter as their listener; these
	 * three overrides relay their events to the outer listener.
	 */
	override fun onHeroScrolled(fromPosition: Int, toPosition: Int) {
		listener.onItemMoved(fromPosition, toPosition)
	}

	override fun onTileClick(position: Int) {
		listener.onTileClick(position)
	}

	/**
	 * A negative row or column is dropped without notifying the listener; for example, (2, -1)
	 * returns early while (2, 0) reaches onPhotoTapped.
	 */
	override fun onDateSelected(row: Int, column: Int) {
		if (column < 0 || row < 0) {
			return
		}
		listener.onPhotoTapped(row, column)
	}

	/**
	 * The layout is inflated with the parent but with attachToParent false, because RecyclerView
	 * adds the item view itself and the parent only supplies layout params. The cast to the
	 * generated binding class fails at creation if the layout yields a different binding. The
	 * other create methods follow the same pattern.
	 */
	private fun createHeroTileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_hero_tile,
			group,
			false
		) as HeroTileBinding
		// The position reported by the holder is passed to the listener unchanged.
		return ClickableHeroTileHolder(binding, object : ClickableHeroTileHolder.ClickListener {
			override fun onItemClick(position: Int) {
				listener.onTileClick(position)
			}
		})
	}

	/**
	 * MBox rows use createChildViewHolder, which builds the PlaceholderViewHolder that
	 * onBindViewHolder expects for TYPE_MBOX_TILE.
	 */
	private fun createMBoxTileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		return createChildViewHolder(group)
	}

	/**
	 * The constants are positive and distinct, leaving -1 for unmatched items. A new type needs a
	 * new value and a branch in all three dispatch methods.
	 */
	companion object {
		// View types returned by getItemViewType
		private const val TYPE_CATEGORY_TILE = 1
		private const val TYPE_FEATURE_TILE = 2
		private const val TYPE_CONTENT_TILE = 3
		private const val TYPE_HOME_CONTENT_TILE = 4
		private const val TYPE_GENERIC_MOBILE_TILE = 5
		private const val TYPE_HERO_TILE = 6
		private const val TYPE_GREETING_TILE = 7
		private const val TYPE_HOME_HIGHLIGHT_TILE = 8
		private const val TYPE_CAROUSEL = 9
		private const val TYPE_PREISKICK_CAROUSEL = 10
		private const val TYPE_MBOX_TILE = 11
		private const val TYPE_SPECIAL_BUY_NOTE = 12
		private const val TYPE_DROPSHIP_NOTE = 13
	}

	private fun createContentTileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_card_content_tile,
			group,
			false
		) as CardContentTileBinding
		return ClickableTileHolder(binding, object : ClickableTileHolder.ClickListener {
			override fun onItemClick(position: Int) {
				listener.onTileClick(position)
			}
		})
	}

	/**
	 * Used only for ContentTypeVariantB content tiles. Its binding is cast to
	 * AbstractHomeContentTileBinding, not to a concrete card binding.
	 */
	private fun createHomeContentTileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_home_content_tile,
			group,
			false
		) as AbstractHomeContentTileBinding
		return ClickableBrochureHolder(binding, object : ClickableBrochureHolder.ClickListener {
			override fun onItemClick(position: Int) {
				listener.onTileClick(position)
			}
		})
	}

	private fun createGenericMobileTileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_generic_mobile_tile,
			group,
			false
		) as GenericMobileTileBinding
		return ClickableBannerHolder(binding, object : ClickableBannerHolder.ClickListener {
			override fun onItemClick(position: Int) {
				listener.onTileClick(position)
			}
		})
	}

	private fun createFeatureTileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_feature_tile,
			group,
			false
		) as FeatureTileBinding
		return SearchSuggestionHolder(binding, object : SearchSuggestionHolder.ClickListener {
			override fun onItemClick(position: Int) {
				listener.onTileClick(position)
			}
		})
	}

	private fun createGreetingTileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(group.context),
				R.layout.view_holder_greeting_tile,
				group,
				false
			) as GreetingTileBinding;

		// Greeting holders get two listeners: the map click goes to onTileClick and the brochure
		// click to onGreetingItemClick, both with the position the holder reports.
		return StoreInfoHolder(binding, object : StoreInfoHolder.MapClickListener {
				override fun onItemClick(position: Int) {
					listener.onTileClick(position)
				}
			}, object : StoreInfoHolder.BrochureClickListener {
				override fun onItemClick(position: Int) {
					listener.onGreetingItemClick(position)
				}
			})
	}

	private fun createHomeHighlightTileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_home_highlight_tile,
			group,
			false
		) as CarouselBindingBase
		// Passes this adapter, not the outer listener, so date taps go through the negative-index
		// check in onDateSelected first.
		return DatesCarouselHolder(binding, this)
	}

	private fun createChildViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_mbox_tile,
			group,
			false
		) as MBoxTileBinding
		// This holder gets no listener, so MBox rows send no events through this adapter.
		return PlaceholderViewHolder(binding)
	}

	private fun createCarouselViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_carousel_tile,
			group, false
		) as CarouselBinding
		// Both carousel holders get the outer listener directly and bypass the adapter's relay
		// methods.
		return CarouselViewHolder(binding, listener)
	}

	private fun createPreiskickCarouselViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_preiskick_carousel_tile,
			group, false
		) as PreiskickCarouselTileBinding
		return PreiskickCarouselViewHolder(binding, listener)
	}

	private fun createCategoryTileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_category_tile,
			group, false
		) as CategoryTileBinding
		return ClickableHeroHolder(binding, object : ClickableHeroHolder.ClickListener {
			override fun onItemClick(position: Int) {
				listener.onTileClick(position)
			}
		})
	}

	private fun createUnsupportedTileViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			LayoutInflater.from(group.context),
			R.layout.view_holder_unsupported_tile,
			group, false
		) as UnsupportedTileBinding
		// Fallback for view type -1; it gets no listener and is never bound.
		return UnsupportedTileViewHolder(binding)
	}

	private fun createSpecialBuyNoteViewHolder(group: ViewGroup): PriceViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(group.context),
			R.layout.view_specialbuy_note,
			group, false
		) as SpecialBuyNoteBinding

		// The two note holders are the only ones given a context and availabilityListeners.
		return PriceViewHolder(binding, group.context, availabilityListeners)
	}

	private fun createDropshipNoteViewHolder(group: ViewGroup): DropshipNoteHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(group.context), R.layout.view_dropship_note,
		group, false,
		) as DropshipNoteBinding

		return DropshipNoteHolder(binding,group.context,availabilityListeners)
	}
}
