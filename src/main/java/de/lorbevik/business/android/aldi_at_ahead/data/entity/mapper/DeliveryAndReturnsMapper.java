/*
 * Converts a DeliveryAndReturnsResponse into a DeliveryAndReturnsModel in three parts: mapDetails
 * fills the header texts and links, mapItems builds the product rows, and the headline is copied
 * unchanged. Missing strings become empty strings, and a row is kept only when it carries a
 * product code.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import delivery.DeliveryAndReturnsDetails;
import delivery.DeliveryAndReturnsItem;
import delivery.DeliveryAndReturnsProducts;
import delivery.DeliveryAndReturnsResponse;

import deliverymodel.DeliveryAndReturnsDetailsModel;
import deliverymodel.DeliveryAndReturnsItemModel;
import deliverymodel.DeliveryAndReturnsModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeliveryAndReturnsMapper extends BaseMapper<DeliveryAndReturnsResponse, DeliveryAndReturnsModel> {

    /**
     * All five text and link fields default to an empty string, so the details model never holds a
     * null string.
     */
    private DeliveryAndReturnsDetailsModel mapDetails(DeliveryAndReturnsDetails details) {
        return new DeliveryAndReturnsDetailsModel(firstNonNull(details.getTitle(), ""),
                firstNonNull(details.getDeliveryText(), ""),
                firstNonNull(details.getReturnsText(), ""),
                firstNonNull(details.getDeliveryLink(), ""),
                firstNonNull(details.getReturnsLink(), ""));
    }

    private List<DeliveryAndReturnsItemModel> mapItems(DeliveryAndReturnsProducts item) {
        // A null products block gives an empty list, so the model receives a list on both paths.
        if (item == null) {
            return new ArrayList<>();
        }
        List<DeliveryAndReturnsItemModel> itemArrayList = new ArrayList<>();
        for (DeliveryAndReturnsItem itemResponse : item.getItems()) {
            // TextUtils.isEmpty is true for both null and "", so rows lacking a product code are
            // dropped. The kept rows stay in response order.
            if (!TextUtils.isEmpty(itemResponse.getProductCode())) {
                // A missing price becomes "0.0", and every price is trimmed, e.g. " 4,99 " becomes
                // "4,99". The quantity is copied as it is.
                itemArrayList.add(new DeliveryAndReturnsItemModel(firstNonNull(itemResponse.getName(), ""),
                        itemResponse.getQuantity(),
                        firstNonNull(itemResponse.getPrice(), "0.0").trim(),
                        firstNonNull(itemResponse.getImageUrl(), ""),
                        firstNonNull(itemResponse.getDeliveryDate(), ""),
                        firstNonNull(itemResponse.getReturnDate(), ""),
                        firstNonNull(itemResponse.getStatus(), ""),
                        firstNonNull(itemResponse.getProductCode(), "")));
            }
        }
        return itemArrayList;
    }

    @Inject
    public DeliveryAndReturnsMapper() {
    }

    @NonNull
    @Override
    public DeliveryAndReturnsModel map(@NonNull DeliveryAndReturnsResponse source) {
        return new DeliveryAndReturnsModel(mapDetails(source.getDetails()), mapItems(source.getProducts()), source.getHeadline());
    }
}
