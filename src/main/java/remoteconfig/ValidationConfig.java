/*
 * Gson wrapper linking a CtaConfig's validation block to its UiConfig under ui.
 */
package remoteconfig;

import com.google.gson.annotations.SerializedName;

public class ValidationConfig {

    @SerializedName("ui")
    UiConfig ui;

    public UiConfig getUi() {
        return ui;
    }
}
