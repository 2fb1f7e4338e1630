package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import delivery.DeliveryAndReturnsUseCase;
import app.scheduler.SchedulerProvider;
import deliverymodel.DeliveryAndReturnsModel;
import disposable.DisposableBag;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import model.DeliveryInfo;

/**
 * Its single use case is DeliveryAndReturnsUseCase, stored as tokenUseCase.
 */
public class TokenInteractor extends BaseInteractor {

	@NonNull
	private DeliveryAndReturnsUseCase tokenUseCase;

	@Inject
	public TokenInteractor(
			@NonNull SchedulerProvider schedulerProvider,
			@NonNull DisposableBag disposables,
			@NonNull DeliveryAndReturnsUseCase tokenUseCase
	) {
		super(schedulerProvider, disposables);
		this.tokenUseCase = tokenUseCase;
	}

	public void loadToken(
			@NonNull Consumer<DeliveryInfo> onSuccess,
			@NonNull Consumer<Throwable> onError,
			@NonNull Function<DeliveryAndReturnsModel, DeliveryInfo> onErrorResume
	) {
		// The use case yields DeliveryAndReturnsModel but onSuccess takes
		// DeliveryInfo. onErrorResume, typed from model to result, is the only
		// argument that links the two.
		executeSingleMapped(tokenUseCase, onSuccess, onError, onErrorResume);
	}

}
