package app.cart.repository;

import app.items.StoreItem;

import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DeliveryOption;

import io.reactivex.b;
import io.reactivex.t_2;

import java.util.List;

/**
 * Items are addressed by id together with DeliveryOption, so saving or removing one needs both.
 */
public interface CartRepository {

    b clear();

    t_2<List<StoreItem>> loadItems(boolean isDelivery);

    b saveItem(String id, DeliveryOption deliveryOption, String quantity);

    b removeItem(String id, DeliveryOption deliveryOption);
}
