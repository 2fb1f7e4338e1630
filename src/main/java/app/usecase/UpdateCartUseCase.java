/*
 * Turns an opt-in flag into a NewsletterUpdateRequest with one PreferenceRequest per configured
 * CustomerItem and passes it to AccountRepository.login. The returned Completable chains the
 * configuration read, the session lookup, request building and login, so all four run per
 * subscription and any failure among them arrives as onError; the login value is dropped.
 */
package app.usecase;

import androidx.annotation.NonNull;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.usecase3.CompletableWithParamUseCase;

import auth.AuthModel;

import com.annimon.stream.Stream;

import configuration.ConfigurationModel;

import app.config.CustomerInfo;
import app.config.CustomerItem;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.NewsletterUpdateRequest;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import favourite.store.PreferenceRequest;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import settings.repository.PreferenceStore;

public class UpdateCartUseCase implements CompletableWithParamUseCase<Boolean> {
	
	@NonNull
	private CartRepository gateway;
	@NonNull
	private AccountRepository sessionGateway;
	@NonNull
	private String ipAddress;
	@NonNull
	private PreferenceStore preferences;
	
	@Inject
	public UpdateCartUseCase(@NonNull CartRepository gateway,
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
		// Customer info is read when the returned Completable is subscribed, before the session
		// step, not inside it.
		return Single.fromCallable(() -> getCustomerData(preferences.getHistory().blockingGet()))
				.flatMap((CustomerInfo customerInfo) -> gateway.getAuthModel()
						.map((AuthModel session) -> createCart(optIn, customerInfo, session)))
				.flatMap(this::submitCart)
				.ignoreElement();
	}
	
	private NewsletterUpdateRequest createCart(Boolean optIn, CustomerInfo customerInfo, AuthModel session) throws Exception {
		return buildCartResponse(optIn, session.getUserId(), customerInfo);
	}
	
	private SingleSource submitCart(NewsletterUpdateRequest request) throws Exception {
		return sessionGateway.login(request);
	}
	
	/**
	 * Public accessor that reads the newsletter configuration from a ConfigurationModel.
	 */
	public CustomerInfo getCustomerData(ConfigurationModel configurationModel) {
		return configurationModel.getNewsletterConfig();
	}
	
	/**
	 * No entry for the customer name is added, so an empty item list gives a request with no
	 * entries, and items a and b give two entries in list order.
	 */
	private NewsletterUpdateRequest buildCartResponse(boolean optIn, String customerID, CustomerInfo customerInfo) {
		// A local list, so each execution builds its own and nothing is kept between calls.
		List<PreferenceRequest> entries = new ArrayList<>();

		if (CollectionUtils.isNotEmpty(customerInfo.getItems())) {
			Stream.of(customerInfo.getItems()).forEach(item -> {
				addEntry(entries, optIn, item);
			});
		}
		return new NewsletterUpdateRequest(customerID, customerID, entries);
	}

	/**
	 * Raw List parameter; the entry built from the item value, the "mobile app" label, the flag
	 * and ipAddress is appended in place.
	 */
	private void addEntry(List entries, boolean optIn, CustomerItem item) {
		PreferenceRequest entry = new PreferenceRequest(item.getValue(),"mobile app" , optIn, ipAddress, false);
		entries.add(entry);
	}

}
