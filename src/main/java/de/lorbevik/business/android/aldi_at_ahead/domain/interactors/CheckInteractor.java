/*
 * Runs a GetRatingsEnabledUseCase when asked. check passes it to the inherited executeSingle,
 * which reports the Boolean result to onSuccess or a failure to onError. The scheduler provider
 * and DisposableBag only pass up to BaseInteractor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetRatingsEnabledUseCase;
import disposable.DisposableBag;
import io.reactivex.functions.Consumer;

public class CheckInteractor extends BaseInteractor {

	private GetRatingsEnabledUseCase checkUseCase;

	@Inject
	public CheckInteractor(
			@NonNull SchedulerProvider schedulerProvider,
			@NonNull DisposableBag disposables,
			@NonNull GetRatingsEnabledUseCase checkUseCase
	) {
		super(schedulerProvider, disposables);
		this.checkUseCase = checkUseCase;
	}

	public void check(
			@NonNull Consumer<Boolean> onSuccess,
			@NonNull Consumer<Throwable> onError
	) {
		executeSingle(checkUseCase, onSuccess, onError);
	}

}
