/*
 * Turns an opt-in flag into a NewsletterUpdateRequest for the signed-in user and passes it to
 * AccountRepository.login, completing once that Single succeeds. executeWith fetches the AuthModel
 * from CartRepository, then inside map calls buildCartResponse, which blocks on the stored
 * ConfigurationModel, rebuilds the entries field with one PreferenceRequest per CustomerItem
 * followed by one for the customer name, and wraps the list with the user id. addEntry depends on
 * that rebuild having already happened in the same call.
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
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import favourite.store.PreferenceRequest;

import io.reactivex.Completable;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import settings.repository.PreferenceStore;

public class AddCartItemsAndNotifyUseCase implements CompletableWithParamUseCase<Boolean> {
	
	@NonNull
	private CartRepository gateway;
	@NonNull
	private AccountRepository sessionGateway;
	@NonNull
	private String ipAddress;
	@NonNull
	private PreferenceStore preferences;
	
	/**
	 * Shared by buildCartResponse and addEntry; addEntry appends to whichever list the field holds
	 * at that moment.
	 */
	private List<PreferenceRequest> entries = new ArrayList<>();
	
	@Inject
	public AddCartItemsAndNotifyUseCase(@NonNull CartRepository gateway,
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
		// Any error from the session lookup, the blocking configuration read or login reaches the
		// Completable as onError; the login value is dropped by ignoreElement.
		return gateway.getAuthModel()
				.map((AuthModel session) -> createCart(optIn, session))
				.flatMap(this::submitCart)
				.ignoreElement();
	}
	
	private NewsletterUpdateRequest createCart(Boolean optIn, AuthModel session) throws Exception {
		return buildCartResponse(optIn, session.getUserId());
	}
	
	private SingleSource submitCart(NewsletterUpdateRequest request) throws Exception {
		return sessionGateway.login(request);
	}
	
	public CustomerInfo getCustomerData(ConfigurationModel configurationModel) {
		return configurationModel.getNewsletterConfig();
	}
	
	private NewsletterUpdateRequest buildCartResponse(boolean optIn, String customerID) {
		// A fresh list per call, so entries from an earlier execution do not carry over into this
		// request.
		entries = new ArrayList<>();
		final CustomerInfo customerInfo = getCustomerData(preferences.getHistory().blockingGet());

		if (CollectionUtils.isNotEmpty(customerInfo.getItems())) {
			Stream.of(customerInfo.getItems()).forEach(item -> addEntry(optIn, item));
		}

		// The name entry is appended after the item loop, so two items yield three entries with
		// the name last.
		entries.add(new PreferenceRequest(CommonUtils.firstNonNull(customerInfo.getName(),""),"mobile app" , optIn, ipAddress, false));

		return new NewsletterUpdateRequest(customerID, customerID, entries);
	}
	
	private void addEntry(boolean optIn, CustomerItem item) {
		entries.add(new PreferenceRequest(item.getValue(),"mobile app" , optIn, ipAddress, false));
	}
}
