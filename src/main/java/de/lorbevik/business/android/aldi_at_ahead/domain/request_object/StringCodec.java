package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

/**
 * A pair of strings sent together: a user name (e-mail) and a secret (password).
 */
public class StringCodec {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public StringCodec(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
