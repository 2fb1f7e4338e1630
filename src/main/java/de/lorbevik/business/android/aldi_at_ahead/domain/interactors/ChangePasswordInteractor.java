package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import app.config2.LoadConfigUseCase;
import app.scheduler.SchedulerProvider;
import app.usecase.ClearCartUseCase;
import com.annimon.stream.Stream;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.StringCodec;
import api.ApiException;
import configuration.ConfigurationModel;
import auth.LogoutUseCase;
import disposable.DisposableBag;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Interactor for authentication requests.
 */
public class ChangePasswordInteractor extends BaseInteractor {

  /**
   * Categories of login failure. Each constant holds the server error type string that incoming
   * errors are matched against.
   */
  public enum AuthError {
    GENERIC("Generic"),
    INCORRECT_PASSWORD("PasswordMismatchError"),
    INVALID_PASSWORD("ValidationError"),
    INVALID_TOKEN("invalid_token");

    private String type;

    AuthError(String type) {
      this.type = type;
    }

    /**
     * The match ignores case, so "passwordmismatcherror" gives INCORRECT_PASSWORD. Any type that
     * matches nothing becomes GENERIC, and so does null, because equalsIgnoreCase(null) returns
     * false.
     */
    public static AuthError fromType(@NonNull String type) {
      for (AuthError error : values()) {
        if (error.type.equalsIgnoreCase(type)) {
          return error;
        }
      }

      return GENERIC;
    }
  }

  @NonNull
  private  ClearCartUseCase authRepository;

  @NonNull
  private  LoadConfigUseCase tokenStore;

  @NonNull
  private final LogoutUseCase sessionStore;

  @Inject
  ChangePasswordInteractor(@NonNull SchedulerProvider schedulerProvider,
      @NonNull DisposableBag disposables,
      @NonNull ClearCartUseCase authRepository,
      @NonNull LoadConfigUseCase tokenStore,
      @NonNull LogoutUseCase sessionStore) {
    super(schedulerProvider, disposables);
    this.authRepository = authRepository;
    this.tokenStore = tokenStore;
    this.sessionStore = sessionStore;
  }

  /**
   * Attempts to authenticate the user using the credentials provided as parameters.
   *
   * @param email      String value representing the username used to identify the user.
   * @param password   String with the password chosen by the user.
   * @param onSuccess  operation to run when the user successfully completes the authentication process.
   * @param onError    operation to run with the error type of any issue encountered during the login.
   */
  public void login(@NonNull String email, @NonNull String password,
      @NonNull Action onSuccess,
      @NonNull Consumer<AuthError> onError) {
    // Email and password travel together in one StringCodec parameter. Every failure is turned
    // into an AuthError before onError sees it, so callers never get the raw Throwable.
    executeParamCompletable(authRepository, new StringCodec(email, password), onSuccess,
        throwable -> handleError(onError, throwable));
  }

  // Maps the first API error to its AuthError, falling back to GENERIC.
  private static void handleError(Consumer<AuthError> onError, Throwable throwable)
      throws Exception {
    // Only an ApiException carries typed errors. Any other failure is reported as GENERIC.
    if (throwable instanceof ApiException) {
      AuthError error = Stream.of(((ApiException) throwable).getErrors())
          .findFirst()
          .map(ChangePasswordInteractor::toAuthError)
          .orElse(AuthError.GENERIC);

      onError.accept(error);
    } else {
      onError.accept(AuthError.GENERIC);
    }
  }

  /**
   * Method reference used on the error stream. It maps a single API error by its type string.
   */
  private static AuthError toAuthError(ApiException.ApiError apiError){
    return AuthError.fromType(apiError.getType()) ;
  }

  /**
   * Loads the configuration.
   * @param onSuccess  operation to run when the load is performed successfully with the configuration returned as param.
   * @param onError    operation to run with any issues encountered during the process.
   */
  public void loadProfile(@NonNull Consumer<ConfigurationModel> onSuccess,
                          @NonNull Consumer<Throwable> onError) {
    // This load takes no input from the caller, so the same fixed parameter is passed on every
    // call.
    executeParamSingle(tokenStore, "", onSuccess, onError);
  }

  /**
   * Logs the user out.
   * @param request    operation to run once the logout completes.
   * @param onError    operation to run with any issues encountered during the logout.
   * @param onFinally  operation to run after the logout.
   */
  @Override
  public void runWithRetry(@NonNull Action request, @NonNull Consumer<Throwable> onError,
                           @NonNull Action onFinally) {
    // Overrides the base hook so that it performs a logout. request, onError and onFinally are all
    // handed to the base helper.
    executeCompletableFinally(sessionStore, request, onError, onFinally);
  }
}
