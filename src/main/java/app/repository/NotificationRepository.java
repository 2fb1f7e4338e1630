/*
 * Reads whether notifications are enabled, and updates the subscription status.
 */
package app.repository;

public interface NotificationRepository {

    io.reactivex.Single<Boolean> isNotificationEnabled();

    io.reactivex.Completable updateNotificationStatus(boolean isSubscribed);
}
