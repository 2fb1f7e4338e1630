package app.usecase3;

import androidx.annotation.NonNull;

/**
 * Parameterised counterpart of CompletableUseCase; the parameter must not be null.
 */
public interface CompletableWithParamUseCase<P> {

    @NonNull
    io.reactivex.b executeWith(@NonNull P parameter);
}
