/*
 * Maps one non-null parameter P to a Single that emits a result R.
 */
package app.usecase3;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public interface SingleWithParamUseCase<P, R> {

  @NonNull
  Single<R> executeWith(@NonNull P parameter);
}
