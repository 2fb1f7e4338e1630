/*
 * Parameterless operation whose Completable signals only completion or an error.
 */
package app.usecase3;

import androidx.annotation.NonNull;
import io.reactivex.Completable;

public interface CompletableUseCase {

    @NonNull
    Completable execute();
}
