/*
 * Reads one Boolean feature flag by mapping the configuration model that the store's history
 * Single emits through isFeatureEnabled(); errors pass through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils

import io.reactivex.Single

import settings.repository.PreferenceStore

import javax.inject.Inject

import app.usecase3.SingleUseCase

class GetConfigFlagUseCase @Inject constructor(
    private val appConfigurationRepository: PreferenceStore
) : SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> =
        appConfigurationRepository.history.map { configurationModel -> configurationModel.isFeatureEnabled() }
}
