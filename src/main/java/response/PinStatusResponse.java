/*
 * Gson target for twelve nullable values read from JSON keys such as width, height, model,
 * manufacturer, osVersion, locale and timeZone. The class has no constructor or setters, so Gson
 * fills the fields reflectively and the getters only return them.
 */
package response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer to a voucher PIN check (POST .../pinvoucher/{pinId}), as Gson reads it.
 * Every field may be absent; ItemMapper gives the defaults.
 */
public class PinStatusResponse {

    /**
     * The numeric fields are boxed Integers, so a missing or JSON-null key leaves null instead of
     * 0 and a reader can tell an absent value from zero.
     */
    @SerializedName("id") @Nullable private Integer id;
    @SerializedName("width") @Nullable private Integer width;
    @SerializedName("height") @Nullable private Integer height;
    @SerializedName("model") @Nullable private String model;
    @SerializedName("manufacturer") @Nullable private String manufacturer;
    @SerializedName("osVersion") @Nullable private String osVersion;
    @SerializedName("sdkVersion") @Nullable private Integer sdkVersion;
    @SerializedName("density") @Nullable private Integer density;
    @SerializedName("locale") @Nullable private String locale;
    @SerializedName("timeZone") @Nullable private String timeZone;
    @SerializedName("carrier") @Nullable private String carrier;
    /**
     * Typed as Object, so Gson keeps whatever JSON arrives here in its generic form, for example a
     * map for an object or a Double for a number.
     */
    @SerializedName("extras") @Nullable private Object extras;

    @Nullable public Integer getId() { return id; }
    @Nullable public Integer getWidth() { return width; }
    @Nullable public Integer getHeight() { return height; }
    @Nullable public String getModel() { return model; }
    @Nullable public String getManufacturer() { return manufacturer; }
    @Nullable public String getOsVersion() { return osVersion; }
    @Nullable public Integer getSdkVersion() { return sdkVersion; }
    @Nullable public Integer getDensity() { return density; }
    @Nullable public String getLocale() { return locale; }
    @Nullable public String getTimeZone() { return timeZone; }
    @Nullable public String getCarrier() { return carrier; }
    @Nullable public Object getExtras() { return extras; }
}
