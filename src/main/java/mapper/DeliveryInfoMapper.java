package mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import deliverymodel.DeliveryAndReturnsModel;
import model.DeliveryInfo;

import javax.inject.Inject;

/**
 * Builds the delivery-and-returns text of a product page from the content service's model and the
 * product's own values: the delivery time period and the sale period (from, to). The caller sets
 * those three fields before each load; map reads them when the model arrives. The parts are HTML
 * fragments that DeliveryReturnsPresenter joins: delivery text and period, sale period, then the
 * returns text as the description.
 */
public class DeliveryInfoMapper {

    @Nullable public String fromDate;
    @Nullable public String toDate;
    @Nullable public String deliveryTimePeriod;

    @Inject
    public DeliveryInfoMapper() {
        // Empty constructor for injection
    }

    @NonNull
    public DeliveryInfo map(@NonNull DeliveryAndReturnsModel model) {
        String deliveryTime = model.getDetails().getDeliveryText();
        if (!isEmpty(deliveryTimePeriod)) {
            deliveryTime = deliveryTime.isEmpty() ? deliveryTimePeriod : deliveryTime + " " + deliveryTimePeriod;
        }
        String saleFrom = isEmpty(fromDate) ? "" : "<br>" + fromDate;
        String saleTo = isEmpty(toDate) ? "" : (isEmpty(fromDate) ? "<br>" : " - ") + toDate;
        return new DeliveryInfo(deliveryTime, saleFrom, saleTo, model.getDetails().getReturnsText());
    }

    private static boolean isEmpty(@Nullable String value) {
        return value == null || value.isEmpty();
    }
}
