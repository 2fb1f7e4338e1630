package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of MboxRequest's "mboxes": the mbox's position in the request and its name.
 */
public class ItemRequest {

    @SerializedName("index")
    private int index;

    @SerializedName("name")
    private String name;

    public ItemRequest(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
