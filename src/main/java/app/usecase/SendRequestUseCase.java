/*
 * Sends a ChangePasswordRequest through AccountRepository.sendRequest for the signed-in user,
 * taking the user id from the AuthModel that CartRepository supplies.
 */
package app.usecase;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.usecase3.CompletableWithParamUseCase;

import auth.AuthModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.inject.Inject;

public class SendRequestUseCase implements CompletableWithParamUseCase<ChangePasswordRequest> {
	
	@NonNull
	private CartRepository gateway;
	@NonNull
	private AccountRepository sessionGateway;
	
	@Inject
	public SendRequestUseCase(@NonNull CartRepository gateway,
							  @NonNull AccountRepository sessionGateway) {
		this.gateway = gateway;
		this.sessionGateway = sessionGateway;
	}
	
	@NonNull
	@Override
	public Completable executeWith(@NonNull ChangePasswordRequest request) {
		// sendRequest runs only after the session emits; a session error ends the Completable
		// without sending anything.
		return gateway.getAuthModel()
				.flatMapCompletable((AuthModel session) -> {
					return buildRequest(request, session);
				});
	}
	
	/**
	 * The request object is passed on unchanged alongside the user id; completion follows the
	 * returned CompletableSource.
	 */
	private CompletableSource buildRequest(ChangePasswordRequest request, AuthModel session) throws Exception {
		return sessionGateway.sendRequest(session.getUserId(), request);
	}
}
