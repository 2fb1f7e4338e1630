/*
 * Clears through AccountRepository.clearCart using the current session's user id and the given
 * StringCodec, with CartRepository supplying the AuthModel first.
 */
package app.usecase;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.usecase3.CompletableWithParamUseCase;

import auth.AuthModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.StringCodec;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.inject.Inject;

public class ClearCartUseCase implements CompletableWithParamUseCase<StringCodec> {
	
	@NonNull
	private final CartRepository gateway;
	@NonNull
	private final AccountRepository sessionGateway;
	
	@Inject
	public ClearCartUseCase(@NonNull CartRepository gateway,
							 @NonNull AccountRepository sessionGateway) {
		this.gateway = gateway;
		this.sessionGateway = sessionGateway;
	}

	@NonNull
	@Override
	public Completable executeWith(@NonNull StringCodec request) {
		// clearCart is called only once the session emits; a failed lookup ends the Completable
		// with that error and no clear call is made.
		return gateway.getAuthModel()
				.flatMapCompletable((AuthModel session) -> {
					return buildRequest(request, session);
				});
	}
	
	/**
	 * The CompletableSource from clearCart becomes the result, so completion and errors follow it.
	 */
	private CompletableSource buildRequest(StringCodec request, AuthModel session) throws Exception {
		return sessionGateway.clearCart(session.getUserId(), request);
	}
}
