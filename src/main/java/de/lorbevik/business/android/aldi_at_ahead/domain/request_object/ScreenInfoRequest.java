package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

/**
 * The "screen" object of a ClientContextRequest: the device screen's size in pixels.
 */
public class ScreenInfoRequest {

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public ScreenInfoRequest(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
