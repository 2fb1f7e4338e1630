/*
 * Wraps the preference store's getLongValue() as a SingleUseCase, so callers get that Long through
 * the shared execute() entry point.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils

import io.reactivex.Single

import settings.repository.PreferenceStore

import javax.inject.Inject

import app.usecase3.SingleUseCase

class GetFirstLongConfigUseCase @Inject constructor(
    private val appConfigurationRepository: PreferenceStore
) : SingleUseCase<Long> {

    override fun execute(): Single<Long> = appConfigurationRepository.getLongValue()
}
