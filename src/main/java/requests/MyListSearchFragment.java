package requests;

import androidx.annotation.NonNull;

/**
 * Request for one recipe's details: the recipe id, and whether the device is offline, in which
 * case only stored data is used.
 */
public class MyListSearchFragment {

    @NonNull
    private final String recipeId;
    private final boolean offline;

    public MyListSearchFragment(@NonNull String recipeId, boolean offline) {
        this.recipeId = recipeId;
        this.offline = offline;
    }

    @NonNull
    public String getRecipeId() {
        return recipeId;
    }

    public boolean isOffline() {
        return offline;
    }
}
