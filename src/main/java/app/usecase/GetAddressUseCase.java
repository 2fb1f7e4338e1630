/*
 * Fetches SubscriptionData for the signed-in user by resolving the AuthModel from CartRepository
 * and passing its user id to AccountRepository.getUserDetails.
 */
package app.usecase;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.usecase3.SingleUseCase;

import auth.AuthModel;

import favourite.store.SubscriptionData;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Inject;

public class GetAddressUseCase implements SingleUseCase<SubscriptionData> {
	@NonNull
	private AccountRepository sessionGateway;

	@NonNull
	private CartRepository gateway;

	@Inject
	public GetAddressUseCase(@NonNull AccountRepository sessionGateway, @NonNull CartRepository gateway) {
		this.sessionGateway = sessionGateway;
		this.gateway = gateway;
	}
	
	@NonNull
	@Override
	public Single<SubscriptionData> execute() {
		// Each subscription repeats both calls; a session error skips getUserDetails.
		return gateway.getAuthModel()
				.flatMap((AuthModel session) -> {
					return fetchAddress(session);
				});
	}

	/**
	 * Returned raw, so the SubscriptionData type of execute rests on what getUserDetails emits.
	 */
	private SingleSource fetchAddress(AuthModel session) throws Exception {
		return sessionGateway.getUserDetails(session.getUserId());
	}
}
