/*
 * Parameterless operation that delivers one result of type R through a Single.
 */
package app.usecase3;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface SingleUseCase<R> {

  @NonNull
  Single<R> execute();
}
