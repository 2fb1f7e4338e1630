package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import deliverymodel.DeliveryAndReturnsDetailsModel;
import deliverymodel.DeliveryAndReturnsItemModel;
import deliverymodel.DeliveryAndReturnsModel;
import model.DeliveryReturnItem;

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
        return mapItems(entity.getItems(), entity.getDetails());
    }

    private List<DeliveryReturnItem> mapItems(List<DeliveryAndReturnsItemModel> items,
                                              DeliveryAndReturnsDetailsModel details) {
        List<DeliveryReturnItem> deliveryReturnsItemModels = new ArrayList<>();

        // The items list must be non-null, or the loop throws NullPointerException. An empty list
        // yields an empty, mutable ArrayList. An item with a return date links to the returns
        // page, any other to the delivery page.
        for (DeliveryAndReturnsItemModel item : items) {
            deliveryReturnsItemModels.add(new DeliveryReturnItem(
                    item.getName(),
                    item.getImageUrl(),
                    item.getQuantity(),
                    item.getPrice(),
                    item.getDeliveryDate(),
                    item.getReturnDate(),
                    item.getStatus(),
                    item.getProductCode(),
                    item.getReturnDate().isEmpty() ? details.getDeliveryLink() : details.getReturnsLink())
            );
        }
        return deliveryReturnsItemModels;
    }
}
