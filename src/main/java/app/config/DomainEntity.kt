/*
 * Wraps a single domain string read from the JSON "domain" key.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class DomainEntity(
    @SerializedName("domain")
    var domain: String,
)
