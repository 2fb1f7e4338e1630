package de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders;

import androidx.annotation.NonNull;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shop API's product reminders: the availability notifications a device (by its push token)
 * asked for, per product and channel.
 */
public interface ReminderDataSource {

    @GET("reminders")
    Single<List<ReminderEntity>> getReminders(@NonNull @Query("pushToken") String pushToken);

    @POST("reminders")
    Completable addReminder(@NonNull @Body ReminderEntity reminder);

    @HTTP(method = "DELETE", path = "reminders", hasBody = true)
    Completable removeReminder(@NonNull @Body ReminderEntity reminder);
}
