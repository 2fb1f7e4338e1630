/*
 * Passes a PasswordUpdateRequest and the signed-in user's id to
 * AccountRepository.deactivateAccount after CartRepository resolves the AuthModel; the Completable
 * ends when that call does.
 */
package app.usecase;

import androidx.annotation.NonNull;

import app.repository.CartRepository;
import app.repository.AccountRepository;
import app.usecase3.CompletableWithParamUseCase;

import auth.AuthModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordUpdateRequest;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.inject.Inject;

public class UpdateOrderUseCase implements CompletableWithParamUseCase<PasswordUpdateRequest> {
	
	@NonNull
	private CartRepository gateway;
	@NonNull
	private AccountRepository sessionGateway;
	
	@Inject
	public UpdateOrderUseCase(@NonNull CartRepository gateway,
							  @NonNull AccountRepository sessionGateway) {
		this.gateway = gateway;
		this.sessionGateway = sessionGateway;
	}
	
	@NonNull
	@Override
	public Completable executeWith(@NonNull PasswordUpdateRequest order) {
		// No deactivateAccount call happens if the session lookup fails; that error ends the
		// Completable instead.
		return gateway.getAuthModel()
				.flatMapCompletable((AuthModel session) -> {
					return buildRequest(order, session);
				});
	}
	
	/**
	 * order is forwarded unchanged; only the user id is taken from the session.
	 */
	private CompletableSource buildRequest(PasswordUpdateRequest order, AuthModel session) throws Exception {
		return sessionGateway.deactivateAccount(session.getUserId(), order);
	}
}
