/*
 * Request object carrying a single token string under the JSON key token.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @SerializedName("token")
    private String token;

    public TokenRequest(String token) {
        this.token = token;
    }

}
