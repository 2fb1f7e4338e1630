/*
 * Exposes AccountRepository.getCurrentSubscriptionData as a use case with no session lookup or
 * parameters; its Single is returned unchanged, so values and errors pass straight through.
 */
package app.usecase;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.usecase3.SingleUseCase;

import favourite.store.SubscriptionData;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetDefaultAddressUseCase implements SingleUseCase<SubscriptionData> {
	@NonNull
	private AccountRepository sessionGateway;
	
	@Inject
	public GetDefaultAddressUseCase(@NonNull AccountRepository sessionGateway) {
		this.sessionGateway = sessionGateway;
	}
	
	@NonNull
	@Override
	public Single<SubscriptionData> execute() {
		return sessionGateway.getCurrentSubscriptionData();
	}
}
