package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * A downloadable document of a product (manual, data sheet …) as the catalog serves it: its code,
 * title, MIME type and URL. The display type is set from the configured asset type whose key
 * matches the code.
 */
public class AssetViewModel {

    @SerializedName("code")
    private String code;
    @SerializedName("assetTitle")
    private String assetTitle;
    @SerializedName("mime")
    private String mime;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String type;

    public AssetViewModel(String code, String assetTitle, String mime, String url) {
        this.code = code;
        this.assetTitle = assetTitle;
        this.mime = mime;
        this.url = url;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    /** The code, which is matched against the key of a configured asset type. */
    @Nullable
    public String getKey() {
        return code;
    }

    public String getAssetTitle() {
        return assetTitle;
    }

    public String getMime() {
        return mime;
    }

    public String getUrl() {
        return url;
    }

    /** The name of the matching configured asset type, or null before matching. */
    @Nullable
    public String getType() {
        return type;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }

    /** Same as {@link #setType(String)}. */
    public void setName(@Nullable String name) {
        setType(name);
    }
}
