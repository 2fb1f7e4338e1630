/*
 * Builds a NewsletterUpdateRequest holding one PreferenceRequest for the customer name and the
 * given opt-in flag, then passes it to AccountRepository.login. The configuration is read when
 * executeWith is called, before subscription; the session lookup, request building and login run
 * on each subscription to the returned Completable, which ignores the login result.
 */
package app.usecase;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.usecase3.CompletableWithParamUseCase;

import auth.AuthModel;

import configuration.ConfigurationModel;

import app.config.CustomerInfo;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.NewsletterUpdateRequest;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import favourite.store.PreferenceRequest;

import io.reactivex.Completable;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import settings.repository.PreferenceStore;

public class AddCartItemsUseCase implements CompletableWithParamUseCase<Boolean> {

	@NonNull
	private CartRepository gateway;

	@NonNull
	private AccountRepository sessionGateway;

	@NonNull
	private String ipAddress;

	@NonNull
	private PreferenceStore preferences;

	List<PreferenceRequest>  entries = new ArrayList<>();

	@Inject
	public AddCartItemsUseCase(@NonNull CartRepository gateway,
							  @NonNull AccountRepository sessionGateway,
							  @Named("ipAddress") @NonNull String ipAddress,
							  @NonNull PreferenceStore preferences) {
		this.gateway = gateway;
		this.sessionGateway = sessionGateway;
		this.ipAddress = ipAddress;
		this.preferences = preferences;
	}

	@NonNull
	@Override
	public Completable executeWith(@NonNull Boolean optIn) {
		// blockingGet runs on the calling thread; a failed read throws from executeWith instead of
		// becoming a Completable error, and the captured CustomerInfo is reused if the Completable
		// is subscribed again.
		CustomerInfo customerInfo = getCustomerData(preferences.getHistory().blockingGet());
		return gateway.getAuthModel()
				.map((AuthModel session) -> createCart(optIn, customerInfo, session))
				.flatMap(this::submitCart)
				.ignoreElement();
	}

	private NewsletterUpdateRequest createCart(Boolean optIn, CustomerInfo customerInfo, AuthModel session) throws Exception {
		return buildCartResponse(optIn, session.getUserId(), customerInfo);
	}

	/**
	 * The raw SingleSource lets flatMap accept whatever login emits.
	 */
	private SingleSource submitCart(NewsletterUpdateRequest request) throws Exception {
		return sessionGateway.login(request);
	}

	public CustomerInfo getCustomerData(ConfigurationModel configurationModel) {
		return configurationModel.getNewsletterConfig();
	}

	/**
	 * Items in CustomerInfo are not read here, so the request always has exactly one entry.
	 */
	private NewsletterUpdateRequest buildCartResponse(boolean optIn, String customerID, CustomerInfo customerInfo) {

		PreferenceRequest cartEntry = new PreferenceRequest(CommonUtils.firstNonNull(customerInfo.getName(),""),"mobile app" , optIn, ipAddress, false);
		List<PreferenceRequest> entries = new ArrayList<>();
		entries.add(cartEntry);

		// The session user id fills both of the first two request arguments.
		return new NewsletterUpdateRequest(customerID, customerID, entries);
	}

}
