/*
 * Static factory that builds a MyListCartInteractor by forwarding fifteen dependencies, unchanged
 * and in their declared order, to its constructor. It is the only factory in this package that
 * takes two DisposableBag instances. That makes argument order matter more here than in the
 * factories beside it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.config2.ClearConfigUseCase;
import app.errorhandling.ErrorRequestUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetMyListItemCountUseCase;
import app.usecase.IsCustomStockCheckEnabledUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GuestMyListSyncUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListLoadUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshUseCase;
import disposable.DisposableBag;

public final class MyListCartInteractorFactory {
	public static MyListCartInteractor newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables,
			DisposableBag secondDisposables,
			GetAppSettingsUseCase getAppSettingsUseCase,
			RefreshUseCase refreshUseCase,
			CartWithFavouritesUseCase cartWithFavouritesUseCase,
			CartItemCountUseCase cartItemCountUseCase,
			ErrorRequestUseCase errorRequestUseCase,
			ClearConfigUseCase clearConfigUseCase,
			IsCustomStockCheckEnabledUseCase isFlagEnabledUseCase,
			GuestMyListSyncUseCase guestMyListSyncUseCase,
			GetMyListItemCountUseCase myListItemCountUseCase,
			MyListLoadUseCase myListLoadUseCase,
			GetAppInfoUseCase getAppInfoUseCase,
			GetConfigUseCase getConfigUseCase) {
		// disposables and secondDisposables share a type, so swapping them would still compile;
		// only their position tells the constructor which bag is which. Some other names also
		// differ from their types. isFlagEnabledUseCase carries an
		// IsCustomStockCheckEnabledUseCase, and myListItemCountUseCase carries a
		// GetMyListItemCountUseCase. Match new entries to the constructor by type and position,
		// not by name.
		return new MyListCartInteractor(
				schedulerProvider, disposables, secondDisposables,
				getAppSettingsUseCase,
				refreshUseCase, cartWithFavouritesUseCase, cartItemCountUseCase,
				errorRequestUseCase, clearConfigUseCase, isFlagEnabledUseCase,
				guestMyListSyncUseCase,
				myListItemCountUseCase, myListLoadUseCase, getAppInfoUseCase,
				getConfigUseCase);
	}
}
