/*
 * Gson model of one named screen and its CtaConfig components; the component list starts empty, so
 * an absent key leaves an empty list.
 */
package remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Screen {

    @SerializedName("screen_name")
    public String screenName;

    @SerializedName("component")
    public ArrayList<CtaConfig> components = new ArrayList<>();

    public ArrayList<CtaConfig> getComponents() {
        return components;
    }
}
