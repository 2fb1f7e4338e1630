package app.usecase3;

import androidx.annotation.NonNull;

import io.reactivex.t_2;

/**
 * Maps a non-null parameter of type P to a result of type R.
 */
public interface SingleWithParamUseCase<P, R> {

  @NonNull
  t_2<R> executeWith(@NonNull P parameter);
}
