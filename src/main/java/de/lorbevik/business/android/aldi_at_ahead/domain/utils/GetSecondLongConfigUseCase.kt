/*
 * Wraps getLongValueTwo() from the preference store as a SingleUseCase and returns its Single
 * without mapping or error handling.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils

import io.reactivex.Single

import settings.repository.PreferenceStore

import javax.inject.Inject

import app.usecase3.SingleUseCase

class GetSecondLongConfigUseCase @Inject constructor(
    private val appConfigurationRepository: PreferenceStore
) : SingleUseCase<Long> {

    override fun execute(): Single<Long> = appConfigurationRepository.getLongValueTwo()
}
