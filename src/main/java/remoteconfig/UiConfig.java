/*
 * Leaf of the remote config: Gson reads launch as a string and display-dialog as a boolean that
 * stays false when absent.
 */
package remoteconfig;

import com.google.gson.annotations.SerializedName;

public class UiConfig {

    @SerializedName("launch")
    String launch;

    @SerializedName("display-dialog")
    boolean displayDialog;

    public String getLaunch() {
        return launch;
    }

    public boolean isDisplayDialog() {
        return displayDialog;
    }
}
