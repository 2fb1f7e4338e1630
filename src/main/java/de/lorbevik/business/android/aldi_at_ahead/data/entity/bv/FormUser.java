/*
 * Gson model holding the User string from the Authentication block of a form submission.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.bv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormUser {

    @SerializedName("User")
    @Expose
    private String user;

    public String getUser() {
        return user;
    }

}
