package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.carouselmodel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter.DetailsCarouselAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;

/**
 * A titled, horizontally scrolling carousel of product and recipe cards, used on the product and
 * recipe detail pages and as a home/shop tile. The header comes from the {@link CarouselViewModel};
 * the cards are shown by {@link DetailsCarouselAdapter}. Every card event and every scroll event
 * goes to the one {@link CarouselListener} set with {@link #setListener}; without one they are
 * dropped.
 *
 * <p>The view builds its children itself (header, list, page indicator), so it needs no layout.
 */
public class DetailsCarousel extends LinearLayout {

    /**
     * Events of the carousel and of its cards. Every method has an empty default, so a screen
     * overrides only the events it handles. Positions are card positions in the carousel.
     *
     * <p>A card event also arrives under the name that the carousel tile of the home and shop
     * lists (app.carousel.CarouselViewHolder) takes it by: a tap on the card as onPhotoTapped, its
     * favourite icons as onPhotoRemoved, its energy label as onPhotoClicked, its energy data sheet
     * link as onPageChanged, a quantity change of its basket button as onRatingChanged, a confirmed
     * quantity as onRatingSubmitted and the button's focus as onFlagChanged.
     */
    public interface CarouselListener {
        /** The energy data sheet link of the card at the position was tapped. */
        default void onPageChanged(int page) { }

        /** The carousel started (true) or stopped (false) being dragged by the user. */
        default void onScrolled(boolean dragging) { }

        /** The card at position became visible for the first time since the items were set. */
        default void onItemVisible(int position) { }

        default void onItemClicked(int position) { }

        default void onAddToBasket(int position) { }

        default void onAddClicked(int position) { }

        default void onRemoveClicked(int position) { }

        /** The basket button of a card changed the quantity (increased: the primary action). */
        default void onQuantityChanged(int position, boolean increased, int quantity) { }

        /** The quantity chosen on a card was confirmed (approve: the primary action). */
        default void onOrderConfirmed(int position, boolean approve, int quantity) { }

        default void onAddWithQuantity(int position, boolean approve, int quantity) { }

        /** The basket button of a card gained or lost the input focus. */
        default void onFocusChanged(boolean focused) { }

        default void onWishlistClicked(int position) { }

        default void onFavouriteClicked(int position) { }

        default void onFavoriteToggled(int position, boolean saved, int index) { }

        default void onEnergyRatingClicked(int position) { }

        default void onEnergyDataSheetClicked(int position) { }

        default void onFlagChanged(boolean flagged) { }

        default void onRatingChanged(int rating, boolean reported, int count) { }

        default void onRatingSubmitted(int rating, boolean reported, int count) { }

        default void onPhotoClicked(int photoPosition) { }

        default void onPhotoRemoved(int photoPosition) { }

        default void onPhotoTapped(int photoPosition) { }
    }

    private final TextView headerView;
    private final RecyclerView recyclerView;
    private final TextView pageIndicatorView;
    private final DetailsCarouselAdapter adapter;
    private final LinearLayoutManager layoutManager;

    @Nullable
    private CarouselListener listener;

    private final List<ProductItemViewModel> items = new ArrayList<>();
    // Positions already reported through onItemVisible since the items were last set.
    private final List<Integer> reportedVisible = new ArrayList<>();
    private final Map<Integer, RatingCounts> ratingCounts = new HashMap<>();
    private final Map<Integer, Boolean> flags = new HashMap<>();
    // The place of this carousel among the tiles of its screen (for the screen's tracking).
    private int index;

    public DetailsCarousel(@NonNull Context context) {
        this(context, null);
    }

    public DetailsCarousel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailsCarousel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        int padding = dp(16);
        headerView = new TextView(context);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        headerView.setPadding(padding, padding, padding, dp(8));
        headerView.setVisibility(GONE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(dp(8), 0, dp(8), 0);
        adapter = new DetailsCarouselAdapter(new ForwardingListener());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (listener == null) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    listener.onScrolled(true);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener.onScrolled(false);
                    reportVisibleItems();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pageIndicatorView = new TextView(context);
        pageIndicatorView.setPadding(padding, dp(4), padding, dp(4));
        pageIndicatorView.setVisibility(GONE);
        addView(pageIndicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(@Nullable CarouselListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the carousel with the header and the cards of the view model (null cards are left
     * out) and starts at the first card; the same cards again (an update of their state, e.g.
     * after a basket change) keep the scroll position.
     */
    public void setViewModel(@NonNull CarouselViewModel viewModel) {
        String header = viewModel.getHeaderText();
        headerView.setText(header);
        headerView.setVisibility(header == null || header.isEmpty() ? GONE : VISIBLE);

        List<String> oldCodes = new ArrayList<>();
        for (ProductItemViewModel item : items) {
            oldCodes.add(item.getCode());
        }
        items.clear();
        for (ProductItemViewModel item : viewModel.getItemList()) {
            if (item != null) {
                items.add(item);
            }
        }
        List<String> newCodes = new ArrayList<>();
        for (ProductItemViewModel item : items) {
            newCodes.add(item.getCode());
        }
        boolean sameCards = oldCodes.equals(newCodes);
        reportedVisible.clear();
        ratingCounts.clear();
        flags.clear();
        adapter.submitList(new ArrayList<>(items), () -> {
            adapter.notifyDataSetChanged();
            if (!sameCards) {
                recyclerView.scrollToPosition(0);
            }
            post(this::reportVisibleItems);
        });
        setVisibility(VISIBLE);
    }

    /** Hides the whole carousel (an empty carousel is not shown). */
    public void hide() {
        setVisibility(GONE);
    }

    /** Scrolls so that the card at position is shown. */
    public void setPosition(int position) {
        if (position >= 0 && position < items.size()) {
            recyclerView.scrollToPosition(position);
        }
    }

    /** Replaces the card at position, e.g. after its product changed. */
    public void setListingItem(int position, @NonNull ProductItemViewModel item) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.set(position, item);
        adapter.submitList(new ArrayList<>(items), () -> adapter.notifyItemChanged(position));
    }

    /** The place of this carousel among the tiles of its screen. */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Shows "current / total" under the cards (current counted from 1); hidden when there is no
     * more than one page.
     */
    public void setImagePosition(int total, int current) {
        if (total > 1) {
            pageIndicatorView.setText(String.format(Locale.getDefault(), "%d / %d", current + 1, total));
            pageIndicatorView.setVisibility(VISIBLE);
        } else {
            pageIndicatorView.setVisibility(GONE);
        }
    }

    /**
     * Redraws the card at position after a basket or list action; a given product cell replaces
     * the card's view model.
     */
    public void setListingAction(@Nullable ProductCellViewModel viewModel, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (viewModel != null) {
            setListingItem(position, viewModel);
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /** Stores the helpful / not helpful counts and the reported state of the card at position. */
    public void updateRatingCounts(int position, @NonNull String helpful, @NonNull String notHelpful,
                                   boolean reported) {
        ratingCounts.put(position, new RatingCounts(helpful, notHelpful, reported));
        if (position >= 0 && position < items.size()) {
            adapter.notifyItemChanged(position);
        }
    }

    @Nullable
    public RatingCounts getRatingCounts(int position) {
        return ratingCounts.get(position);
    }

    /** Marks the card at position as flagged (or not) and tells the listener. */
    public void setFlag(int position, boolean flag) {
        Boolean old = flags.put(position, flag);
        if (position >= 0 && position < items.size()) {
            adapter.notifyItemChanged(position);
        }
        if (listener != null && (old == null || old != flag)) {
            listener.onFlagChanged(flag);
        }
    }

    public boolean isFlagged(int position) {
        Boolean flag = flags.get(position);
        return flag != null && flag;
    }

    private void reportVisibleItems() {
        if (listener == null || getVisibility() != VISIBLE) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return;
        }
        for (int position = first; position <= last; position++) {
            if (!reportedVisible.contains(position)) {
                reportedVisible.add(position);
                listener.onItemVisible(position);
            }
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Helpful and not helpful counts of a card, as shown, and whether it was reported. */
    public static final class RatingCounts {
        @NonNull public final String helpful;
        @NonNull public final String notHelpful;
        public final boolean reported;

        RatingCounts(@NonNull String helpful, @NonNull String notHelpful, boolean reported) {
            this.helpful = helpful;
            this.notHelpful = notHelpful;
            this.reported = reported;
        }
    }

    /** Hands the card events of the adapter to the listener set at the time of the event. */
    private final class ForwardingListener implements CarouselListener {
        @Override public void onPageChanged(int page) { if (listener != null) listener.onPageChanged(page); }
        @Override public void onScrolled(boolean dragging) { if (listener != null) listener.onScrolled(dragging); }
        @Override public void onItemVisible(int position) { if (listener != null) listener.onItemVisible(position); }
        @Override public void onItemClicked(int position) { if (listener != null) { listener.onItemClicked(position); listener.onPhotoTapped(position); } }
        @Override public void onAddToBasket(int position) { if (listener != null) listener.onAddToBasket(position); }
        @Override public void onAddClicked(int position) { if (listener != null) listener.onAddClicked(position); }
        @Override public void onRemoveClicked(int position) { if (listener != null) listener.onRemoveClicked(position); }
        @Override public void onQuantityChanged(int position, boolean increased, int quantity) { if (listener != null) { listener.onQuantityChanged(position, increased, quantity); listener.onRatingChanged(position, increased, quantity); } }
        @Override public void onOrderConfirmed(int position, boolean approve, int quantity) { if (listener != null) { listener.onOrderConfirmed(position, approve, quantity); listener.onRatingSubmitted(position, approve, quantity); } }
        @Override public void onAddWithQuantity(int position, boolean approve, int quantity) { if (listener != null) listener.onAddWithQuantity(position, approve, quantity); }
        @Override public void onFocusChanged(boolean focused) { if (listener != null) { listener.onFocusChanged(focused); listener.onFlagChanged(focused); } }
        @Override public void onWishlistClicked(int position) { if (listener != null) { listener.onWishlistClicked(position); listener.onPhotoRemoved(position); } }
        @Override public void onFavouriteClicked(int position) { if (listener != null) { listener.onFavouriteClicked(position); listener.onPhotoRemoved(position); } }
        @Override public void onFavoriteToggled(int position, boolean saved, int index) { if (listener != null) listener.onFavoriteToggled(position, saved, index); }
        @Override public void onEnergyRatingClicked(int position) { if (listener != null) { listener.onEnergyRatingClicked(position); listener.onPhotoClicked(position); } }
        @Override public void onEnergyDataSheetClicked(int position) { if (listener != null) { listener.onEnergyDataSheetClicked(position); listener.onPageChanged(position); } }
        @Override public void onFlagChanged(boolean flagged) { if (listener != null) listener.onFlagChanged(flagged); }
        @Override public void onRatingChanged(int rating, boolean reported, int count) { if (listener != null) listener.onRatingChanged(rating, reported, count); }
        @Override public void onRatingSubmitted(int rating, boolean reported, int count) { if (listener != null) listener.onRatingSubmitted(rating, reported, count); }
        @Override public void onPhotoClicked(int photoPosition) { if (listener != null) listener.onPhotoClicked(photoPosition); }
        @Override public void onPhotoRemoved(int photoPosition) { if (listener != null) listener.onPhotoRemoved(photoPosition); }
        @Override public void onPhotoTapped(int photoPosition) { if (listener != null) listener.onPhotoTapped(photoPosition); }
    }
}
