/*
 * Root of this remote UI config: Gson fills page_type into a list that stays empty, not null, when
 * the key is absent.
 */
package remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PageTypeList {

    @SerializedName("page_type")
    ArrayList<PageType> pageTypes = new ArrayList<>();

    public ArrayList<PageType> getPageTypes() {
        return pageTypes;
    }
}
