package page.domain;

import androidx.annotation.NonNull;

import java.util.Map;

import io.reactivex.Single;

/**
 * Loads the Preiskick content page at a path as the page's texts for this platform (key to
 * text).
 */
public interface PreiskickPageLoader {

    Single<Map<String, String>> loadPreiskickPage(@NonNull String path);
}
