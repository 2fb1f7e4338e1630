package de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * One product reminder: the product, the channel it is notified on ("ONLINE" or "STORE") and the
 * push token of the device that is notified.
 */
public class ReminderEntity {

    @SerializedName("productCode")
    @Nullable
    private final String productCode;

    @SerializedName("channel")
    @Nullable
    private final String channel;

    @SerializedName("pushToken")
    @Nullable
    private final String pushToken;

    public ReminderEntity(@Nullable String productCode, @Nullable String channel, @Nullable String pushToken) {
        this.productCode = productCode;
        this.channel = channel;
        this.pushToken = pushToken;
    }

    @Nullable
    public String getProductCode() {
        return productCode;
    }

    @Nullable
    public String getChannel() {
        return channel;
    }

    @Nullable
    public String getPushToken() {
        return pushToken;
    }
}
