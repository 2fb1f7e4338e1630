/*
 * Produces the FavouriteStoreModel for delivery. The guest flag is read once from the stored
 * configuration, then CartRepository.isLoggedIn picks a branch: signed-in users have their
 * SubscriptionData fetched, sent to signUp and echoed back as a model, while others get the
 * account settings. Either branch yields an all-empty model unless the flag is set or a code
 * compares equal to "hu".
 */
package app.usecase;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.usecase3.SingleUseCase;

import auth.AuthModel;

import favourite.store.FavouriteStoreModel;
import favourite.store.SubscriptionData;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Locale;

import javax.inject.Inject;

import settings.repository.PreferenceStore;

public class GetDeliveryInfoUseCase implements SingleUseCase<FavouriteStoreModel> {

	@NonNull
	private final repository.AccountRepository deliveryGateway;
	@NonNull
	private final CartRepository gateway;
	@NonNull
	private final AccountRepository sessionGateway;
	@NonNull
	private final PreferenceStore preferences;

	@Inject
	public GetDeliveryInfoUseCase(@NonNull repository.AccountRepository deliveryGateway,
								  @NonNull CartRepository gateway,
								  @NonNull AccountRepository sessionGateway,
								  @NonNull PreferenceStore preferences) {
		this.deliveryGateway = deliveryGateway;
		this.gateway = gateway;
		this.sessionGateway = sessionGateway;
		this.preferences = preferences;
	}

	@NonNull
	@Override
	public Single<FavouriteStoreModel> execute() {

		// Read with blockingGet at call time, so a failed read throws from execute itself rather
		// than through the Single.
		final boolean forcedSync = preferences.getHistory().blockingGet().isGuestAllowed();

		return gateway.isLoggedIn()
				.flatMap((Boolean enabled) -> {
					return fetchAddressIfAllowed(forcedSync, enabled);
				});
	}

	// An empty model is returned unless forced or the country code is "hu"
	private SingleSource fetchAddressIfAllowed(boolean forced, Boolean enabled) throws Exception {
		// Any value other than TRUE takes the logged-out branch.
		if (Boolean.TRUE.equals(enabled)) {
			return gateway.getAuthModel()
					.flatMap((AuthModel session) -> {
						return fetchDeliveryInfo(session);
					})
					.flatMap((SubscriptionData subscription) -> {
						return buildAddress(forced, subscription);
					});
		} else {
			// When the flag is false, getAccountSettings is subscribed twice: once blocking to
			// read the ISO code, once as the returned Single. Example: code "HU" lowercases to
			// "hu" and the settings are returned; any other code returns the empty model.
			return forced || (deliveryGateway.getAccountSettings().blockingGet().getIsoCode().toLowerCase(Locale.getDefault())).equalsIgnoreCase("hu") ?
					deliveryGateway.getAccountSettings() : Single.just(new FavouriteStoreModel("","", "", "", "", "", ""));
		}
	}

	private SingleSource<SubscriptionData> fetchDeliveryInfo(AuthModel session) throws Exception {
		return sessionGateway.getUserDetails(session.getUserId());
	}

	private SingleSource buildAddress(boolean forced, SubscriptionData subscription) throws Exception {
		// signUp runs whether or not the flag is set; the model is emitted only after signUp
		// completes, and this check uses getRegion rather than the ISO code.
		return deliveryGateway.signUp(subscription.getCity(),
				subscription.getStreet(),
				subscription.getPostalCode(),
				subscription.getPhoneNumber(),
				subscription.getTitle(),
				subscription.getReferralCode(),
				subscription.getComment())
				.andThen(forced || subscription.getRegion().toLowerCase(Locale.getDefault()).equalsIgnoreCase("hu") ?
						Single.just(new FavouriteStoreModel(subscription.getCity(),
						subscription.getStreet(),
						subscription.getPostalCode(), subscription.getPhoneNumber(),
						subscription.getTitle(),
						subscription.getReferralCode(),
						subscription.getComment())) : Single.just(new FavouriteStoreModel("","", "", "", "", "", "")));
	}
}
