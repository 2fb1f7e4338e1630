/*
 * Request object wrapping an array of ItemRequest entries under the JSON key mboxes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class MboxRequest {
    
    @SerializedName("mboxes")
    private ItemRequest[] mboxes;
    
    public MboxRequest(ItemRequest[] mboxes) {
        this.mboxes = mboxes;
    }
}
