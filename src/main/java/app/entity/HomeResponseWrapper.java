package app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The home page of the content service as it arrives: the page content under "homeContent".
 */
public class HomeResponseWrapper {

    @SerializedName("homeContent")
    private HomeResponse homeResponse;

    public HomeResponseWrapper() {
    }

    public HomeResponseWrapper(HomeResponse homeResponse) {
        this.homeResponse = homeResponse;
    }

    public HomeResponse getHomeResponse() {
        return homeResponse;
    }
}
