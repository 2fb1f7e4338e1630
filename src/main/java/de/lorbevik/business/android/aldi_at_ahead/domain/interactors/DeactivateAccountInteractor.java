/*
 * Interactor for three account operations: it submits a password through an UpdateOrderUseCase,
 * loads the AuthModel and runs a logout use case. Each operation hands one injected use case to an
 * inherited BaseInteractor helper together with the caller's callbacks. Only the password call
 * translates failures: the type string of an ApiException's error is mapped onto the nested
 * ErrorType enum, so the caller receives a category instead of a Throwable. The operations share
 * no state beyond the injected use cases.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.usecase.UpdateOrderUseCase;
import com.annimon.stream.Stream;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordUpdateRequest;
import api.ApiException;
import auth.AuthModel;
import auth.AuthRetriever;
import auth.LogoutUseCase;
import app.scheduler.SchedulerProvider;
import disposable.DisposableBag;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class DeactivateAccountInteractor extends BaseInteractor {

	@NonNull
	private UpdateOrderUseCase loginUseCase;

	@NonNull
	private LogoutUseCase tokenUseCase;

	@NonNull
	private AuthRetriever userUseCase;

	@Inject
	DeactivateAccountInteractor(
			@NonNull SchedulerProvider schedulerProvider,
			@NonNull DisposableBag disposables,
			@NonNull UpdateOrderUseCase loginUseCase,
			@NonNull LogoutUseCase tokenUseCase,
			@NonNull AuthRetriever userUseCase
	) {
		super(schedulerProvider, disposables);
		this.loginUseCase = loginUseCase;
		this.tokenUseCase = tokenUseCase;
		this.userUseCase = userUseCase;
	}

	public void login(
			@NonNull String password,
			@NonNull Action onComplete,
			@NonNull Consumer<ErrorType> onError
	) {
		// The lambda may throw because RxJava's Consumer.accept declares throws Exception, which
		// is what lets handleError keep its checked throws clause.
		executeParamCompletable(loginUseCase, new PasswordUpdateRequest(password),
				onComplete, error -> handleError(onError, error)
		);
	}

	public void loadUser(
			@NonNull Consumer<AuthModel> onSuccess, @NonNull Consumer<Throwable> onError
	) {
		executeSingle(userUseCase, onSuccess, onError);
	}

	public void logout(
			@NonNull Action onComplete,
			@NonNull Consumer<Throwable> onError
	) {
		executeCompletable(tokenUseCase, onComplete, onError);
	}

	// Reports the error type of the first API error, or GENERIC for any other failure.
	private static void handleError(
			Consumer<ErrorType> onError, Throwable error
	) throws Exception {
		if (error instanceof ApiException) {
			ApiException exception = (ApiException) error;
			// Only the first entry is looked at. Errors typed "PasswordMismatchError" then
			// "invalid_token" yield INCORRECT_PASSWORD, and an empty error list falls through to
			// GENERIC.
			onError.accept(
					Stream.of(exception.getErrors())
							.findFirst()
							.map(DeactivateAccountInteractor::toErrorType)
							.orElse(ErrorType.GENERIC)
			);
			return;
		}
		onError.accept(ErrorType.GENERIC);
	}

	private static ErrorType toErrorType(ApiException.ApiError apiError) {
		return ErrorType.fromType(apiError.getType());
	}

	public enum ErrorType {
		GENERIC("Generic"),
		INCORRECT_PASSWORD("PasswordMismatchError"),
		INVALID_TOKEN("invalid_token");

		/**
		 * Holds the string matched against ApiError types, which differs from the constant's own
		 * name.
		 */
		private String type;

		ErrorType(String type) {
			this.type = type;
		}

		/**
		 * Linear, case-insensitive scan over the three constants. "INVALID_TOKEN" matches
		 * invalid_token, while an unknown type, or a null one (equalsIgnoreCase returns false for
		 * null), ends at GENERIC.
		 */
		public static ErrorType fromType(@NonNull String type) {
			ErrorType[] values = values();
			for (ErrorType errorType : values) {
				if (errorType.type.equalsIgnoreCase(type)) {
					return errorType;
				}
			}
			return GENERIC;
		}
	}
}
