/*
 * Gson model pairing a functionality string with a ScreenList of screen definitions, one entry of
 * PageTypeList's page_type array.
 */
package remoteconfig;

import com.google.gson.annotations.SerializedName;

public class PageType {

    @SerializedName("functionality")
    private String functionality;

    @SerializedName("definitions")
    ScreenList definitions;

    public ScreenList getDefinitions() {
        return definitions;
    }

    public String getFunctionality() {
        return functionality;
    }
}
