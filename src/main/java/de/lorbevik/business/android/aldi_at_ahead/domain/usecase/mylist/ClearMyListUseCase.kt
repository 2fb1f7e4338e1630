/*
 * Exposes clearing of the stored wishlist as a completable use case that delegates straight to the
 * repository's removeAll.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import io.reactivex.Completable
import javax.inject.Inject
import repository.WishlistRepository
import app.usecase3.CompletableUseCase

class ClearMyListUseCase @Inject constructor(
		private val repository: WishlistRepository,
) : CompletableUseCase {
	override fun execute(): Completable = repository.removeAll()
}
