/*
 * Operation taking one non-null parameter P and returning a Completable.
 */
package app.usecase3;

import androidx.annotation.NonNull;
import io.reactivex.Completable;

public interface CompletableWithParamUseCase<P> {

    @NonNull
    Completable executeWith(@NonNull P parameter);
}
