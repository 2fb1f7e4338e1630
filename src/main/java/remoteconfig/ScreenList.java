/*
 * Wraps the screens array for a PageType; the list stays empty when Gson finds no screens key.
 */
package remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScreenList {

    @SerializedName("screens")
    ArrayList<Screen> screens = new ArrayList<>();

    public ArrayList<Screen> getScreens() {
        return screens;
    }
}
