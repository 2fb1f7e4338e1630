package app.usecase3;

import androidx.annotation.NonNull;

import io.reactivex.t_2;

/**
 * Parameterless use case producing a result of type R; must not return null.
 */
public interface SingleUseCase<R> {

  @NonNull
  t_2<R> execute();
}
