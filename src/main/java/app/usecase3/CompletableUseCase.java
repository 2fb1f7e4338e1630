package app.usecase3;

import androidx.annotation.NonNull;

/**
 * Parameterless counterpart of CompletableWithParamUseCase; must never return null.
 */
public interface CompletableUseCase {

    @NonNull
    io.reactivex.b execute();
}
