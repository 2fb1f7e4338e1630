/*
 * Adds one generic request call to BaseView; T ties the mapping function's result to the
 * callback's input, so a mismatched pair fails to compile.
 */
package view;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

public interface ApiRequester extends BaseView {

    <T> void request(@NonNull final String url, @NonNull final Function<Map<String, String>, T> method,
                     @NonNull final Consumer<T> callback, @NonNull final Consumer<Throwable> next);
}
