package app.domain.usecase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderEntity;

import javax.inject.Inject;
import javax.inject.Singleton;

import cartrequest.AddToCartRequest;
import io.reactivex.Completable;
import io.reactivex.Single;
import messaging.PushMessagingManager;

/**
 * The availability notifications the user switched on for products, per channel: ONLINE (the
 * product can be ordered online again; products with one combined switch use this channel) and
 * STORE (the product is in stores). They are kept by the shop API as reminders of the device's
 * push token (ReminderDataSource).
 */
@Singleton
public class ProductNotificationStore {

    public enum Channel {
        ONLINE,
        STORE
    }

    @NonNull
    private final ReminderDataSource reminders;
    @NonNull
    private final PushMessagingManager pushMessaging;

    @Inject
    public ProductNotificationStore(@NonNull ReminderDataSource reminders, @NonNull PushMessagingManager pushMessaging) {
        this.reminders = reminders;
        this.pushMessaging = pushMessaging;
    }

    /**
     * Switches the channel's notification for the request's product on or off, for the request's
     * push token.
     */
    @NonNull
    public Completable update(@NonNull Channel channel, @NonNull AddToCartRequest request) {
        ReminderEntity reminder = new ReminderEntity(request.getProductCode(), channel.name(), request.getPushToken());
        return request.isEnabled() ? reminders.addReminder(reminder) : reminders.removeReminder(reminder);
    }

    /**
     * Whether the channel's notification is on for the product on this device; fails when the
     * device has no push token.
     */
    @NonNull
    public Single<Boolean> isSubscribed(@NonNull Channel channel, @NonNull String productCode) {
        return pushMessaging.fetchToken()
                .flatMap(reminders::getReminders)
                .map(list -> Stream.of(list).anyMatch(reminder -> productCode.equals(reminder.getProductCode())
                        && channel.name().equals(reminder.getChannel())));
    }
}
