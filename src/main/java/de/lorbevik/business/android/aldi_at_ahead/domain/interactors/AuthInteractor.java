/*
 * Wraps login and logout for callers that want callbacks instead of reactive streams. login packs
 * the credentials into a request and runs SendRequestUseCase through the inherited completable
 * helper, and a failure is narrowed to one AuthError before the caller sees it. runWithRetry runs
 * LogoutUseCase through the inherited helper that also takes a final action. AuthError maps the
 * type strings carried by API errors to constants.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.scheduler.SchedulerProvider;
import app.usecase.SendRequestUseCase;
import com.annimon.stream.Stream;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import api.ApiException;
import auth.LogoutUseCase;
import disposable.DisposableBag;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class AuthInteractor extends BaseInteractor {

  @NonNull private final LogoutUseCase session;
  @NonNull private SendRequestUseCase userStore;


  @Inject
  AuthInteractor(
      @NonNull SchedulerProvider scheduler,
      @NonNull DisposableBag disposableBag,
      @NonNull SendRequestUseCase userStore,
      @NonNull LogoutUseCase session) {
    super(scheduler, disposableBag);

    this.userStore = userStore;
    this.session = session;
  }

  /**
   * Sends the credentials to the user store and reports success or a mapped {@link AuthError}.
   *
   * @param userName The user name
   * @param password The password
   * @param onSuccess The action to be executed when the request succeeds
   * @param onError The action to be executed when the request fails
   */
  public void login(
      @NonNull String userName,
      @NonNull String password,
      @NonNull Action onSuccess,
      @NonNull Consumer<AuthError> onError) {
    // The request is built with the password as the first argument and the user name as the
    // second.
    final ChangePasswordRequest credentials = new ChangePasswordRequest(password, userName);
    executeParamCompletable(userStore, credentials,
        onSuccess,
        throwable -> mapError(onError, throwable));
  }


  /**
   * Only the first error in the exception's list decides the result. An empty list, or any
   * Throwable that is not an ApiException, yields GENERIC.
   */
  private static void mapError(Consumer onError, Throwable error) throws Exception {
    if (error instanceof ApiException) {
      ApiException apiException = (ApiException) error;
      AuthError firstError = Stream.of(apiException.getErrors())
          .findFirst()
          .map(AuthInteractor::toErrorType)
          .orElse(AuthError.GENERIC);
      onError.accept(firstError);
    } else {
      onError.accept(AuthError.GENERIC);
    }
  }

  private static AuthError toErrorType(ApiException.ApiError apiError) {
    String error = apiError.getType();
    return AuthError.fromType(error);
  }

  @Override
  public void runWithRetry(@NonNull Action onRetry,
      @NonNull Consumer<Throwable> onFailure, Action onFinally) {
    executeCompletableFinally(session, onRetry, onFailure, onFinally);
  }

  public enum AuthError {
    GENERIC("Generic"),
    INCORRECT_PASSWORD("PasswordMismatchError"),
    VALIDATION_ERROR("ValidationError"),
    DUPLICATED_EMAIL("DuplicateUidError"),
    INVALID_TOKEN("invalid_token");

    private String type;

    AuthError(String type) {
      this.type = type;
    }

    /**
     * Compares against each constant's type case-insensitively, in declaration order, so
     * "passwordmismatcherror" gives INCORRECT_PASSWORD. A type that matches no constant returns
     * null rather than GENERIC.
     */
    public static AuthError fromType(@NonNull String type){
      for(AuthError id : values()) {
        if (id.type.equalsIgnoreCase(type))
          return id;
      }
      return null;
    }
  }
}
