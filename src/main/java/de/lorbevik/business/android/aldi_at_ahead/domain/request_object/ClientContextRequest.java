/*
 * Request object describing the client: a channel string plus nested screen and mobile platform
 * objects, all set once in the constructor and mapped by Gson to the annotated names.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class ClientContextRequest {

    @SerializedName("channel")
    private String channel;

    @SerializedName("screen")
    private ScreenInfoRequest screen;

    @SerializedName("mobilePlatform")
    private OsInfoRequest mobilePlatform;

    public ClientContextRequest(String channel, ScreenInfoRequest screen, OsInfoRequest mobilePlatform) {
        this.channel = channel;
        this.screen = screen;
        this.mobilePlatform = mobilePlatform;
    }
}
