package app.repository;

/**
 * Reads and sets the notification flag; isSubscribed is the new state.
 */
public interface NotificationRepository {

    io.reactivex.t_2<Boolean> isNotificationEnabled();

    io.reactivex.b updateNotificationStatus(boolean isSubscribed);
}
