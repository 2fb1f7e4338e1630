package de.lorbevik.business.android.aldi_at_ahead.domain.utils

import io.reactivex.t_2

import settings.repository.PreferenceStore

import javax.inject.Inject

import app.usecase3.SingleUseCase

class GetFirstLongConfigUseCase @Inject constructor(
    private val appConfigurationRepository: PreferenceStore
) : SingleUseCase<Long> {

    /**
     * Delegates to getLongValue; the preference store decides the value and any default.
     */
    override fun execute(): t_2<Long> = appConfigurationRepository.getLongValue()
}
