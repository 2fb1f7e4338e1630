package view;

import androidx.annotation.NonNull;

import functions.Consumer2;
import functions.OnErrorResume;

import java.util.Map;

/**
 * The type T links method's result to callback's input. Failures are delivered to next.
 */
public interface ApiRequester extends BaseView {

    <T> void request(@NonNull final String url, @NonNull final OnErrorResume<Map<String, String>, T> method,
                     @NonNull final Consumer2<T> callback, @NonNull final Consumer2<Throwable> next);
}
