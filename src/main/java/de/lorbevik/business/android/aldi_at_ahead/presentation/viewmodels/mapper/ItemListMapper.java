package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import delivery.DeliveryAndReturnsItem;
import delivery.DeliveryAndReturnsModel;
import returns.DeliveryReturnItem;

/**
 * Turns a delivery-and-returns model into one item per entry, kept in the same order.
 */
public class ItemListMapper extends Mapper<DeliveryAndReturnsModel, List<DeliveryReturnItem>> {

    @Inject
    public ItemListMapper() {
    }

    @NonNull
    @Override
    public List<DeliveryReturnItem> map(@NonNull DeliveryAndReturnsModel entity) {
        return mapItems(entity.getItems());
    }

    private List<DeliveryReturnItem> mapItems(List<DeliveryAndReturnsItem> items) {
        List<DeliveryReturnItem> deliveryReturnsItemModels = new ArrayList<>();

        // The items list must be non-null, or the loop throws NullPointerException. An empty list
        // yields an empty, mutable ArrayList.
        for (DeliveryAndReturnsItem item : items) {
            deliveryReturnsItemModels.add(new DeliveryReturnItem(
                    item.getTitle(),
                    item.getIconUrl(),
                    item.getLinkUrl(),
                    item.getId(),
                    item.getDescription(),
                    item.getLinkText(),
                    item.getType())
            );
        }
        return deliveryReturnsItemModels;
    }
}
