package resources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/** Looks up the app's localised texts by resource id. */
public interface StringProvider {

    @NonNull
    String getString(@StringRes int resId);
}
