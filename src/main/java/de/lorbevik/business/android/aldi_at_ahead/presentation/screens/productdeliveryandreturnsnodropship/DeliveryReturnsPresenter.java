/*
 * Loads delivery and returns entries through ItemListInteractor, converting them with
 * ItemListMapper. It shows only entries whose tag name matches one of the ";"-separated tags
 * stored by loadItems. Filtering runs at display time in showItems, so it uses the tag from the
 * latest loadItems call. selectTag forwards any non-blank value to the view's openUrl, and load
 * errors only reach Timber.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ItemListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ItemListMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import model.DeliveryReturnItem;
import timber.log.Timber;

public class DeliveryReturnsPresenter extends BasePresenter<DeliveryReturnsView, ItemListInteractor> {

    /**
     * Set by loadItems and read later, when results arrive, by filterItems.
     */
    private String tag;

    @NonNull
    private final ItemListMapper mapper;

    @Inject
    public DeliveryReturnsPresenter(@NonNull DeliveryReturnsView view,
                                    @NonNull ItemListInteractor interactor,
                                    @NonNull ItemListMapper mapper) {
        super(view, interactor);

        this.mapper = mapper;
    }

    public void loadItems(String tag) {
        this.tag = tag;
        // The interactor receives a success callback, an error callback and mapper::map as the
        // mapping step.
        interactor.loadItems(this::onItemsLoaded, this::onLoadError, mapper::map);
    }

    public void selectTag(String tag) {
        // A blank value such as "  " trims to length 0 and opens nothing.
        if (tag != null && tag.trim().length() != 0) {
            applyToView(view -> openUrlInView(tag, view));
        }
    }

    private void onLoadError(Throwable throwable) {
        // Only the message is logged. The view is not told about the failure.
        Timber.e(throwable.getMessage());
    }

    private void onItemsLoaded(List<DeliveryReturnItem> items) {
        // An empty result never reaches the view, so any earlier list stays on screen.
        if (!items.isEmpty()) {
            applyToView(view -> showItems(items, view));
        }
    }

    // Keeps the first item matching each ";"-separated tag, in tag order.
    private List<DeliveryReturnItem> filterItems(List<DeliveryReturnItem> wsItems) {
        List<DeliveryReturnItem> filteredItems = new ArrayList<>();
        // Trailing empty parts are dropped by split. For example, "a;b;a" with items named "A" and
        // "B" gives [A, B, A]: repeated tags repeat items, and tags with no match add nothing.
        List<String> tags = Arrays.asList(tag.split(";"));
        for (String itemTag : tags) {
            // Each tag scans the whole list from the start, so the cost is the number of tags
            // times the number of items.
            DeliveryReturnItem deliveryReturnItem = Stream.of(wsItems)
                    .filter(localItem -> matchesTag(itemTag, localItem))
                    .findFirst()
                    .orElse(null);
            if (deliveryReturnItem != null) {
                filteredItems.add(deliveryReturnItem);
            }
        }
        return filteredItems;
    }

    private static void openUrlInView(String tag, DeliveryReturnsView view) {
        view.openUrl(tag);
    }

    private static boolean matchesTag(String itemTag, DeliveryReturnItem e) {
        // The match ignores case. A null tag name never matches, since equalsIgnoreCase returns
        // false for null.
        return itemTag.equalsIgnoreCase(e.getTagName());
    }

    private void showItems(List<DeliveryReturnItem> items, DeliveryReturnsView view) {
        List<DeliveryReturnItem> filteredItems = filterItems(items);
        view.showDeliveryItems(filteredItems);
    }
}
