/*
 * Gson-mapped health check body that exposes only the hybrisIsHealthy flag through a getter.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

public class HealthResponse {

    @SerializedName("hybrisIsHealthy")
    private boolean hybrisIsHealthy;

    @SerializedName("message")
    private String message;

    public boolean getHybrisIsHealthy() {
        return hybrisIsHealthy;
    }
}
