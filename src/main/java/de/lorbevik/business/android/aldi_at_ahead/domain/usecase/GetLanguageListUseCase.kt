/*
 * Reads the language list from the stored app configuration and maps it into list view models
 * through ItemMapper, emitting the result as a Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.usecase3.SingleUseCase
import configuration.LanguageModel
import io.reactivex.Single
import javax.inject.Inject
import mapping.ItemMapper
import settings.repository.PreferenceStore
import viewmodels.MultiLanguageListViewModel

class GetLanguageListUseCase
@Inject constructor(
    private val appConfigurationRepository: PreferenceStore,
    private val multiLanguageListItemViewMapper: ItemMapper
) : SingleUseCase<List<MultiLanguageListViewModel>> {

    override fun execute(): Single<List<MultiLanguageListViewModel>> {
        // blockingGet runs at call time, so the lookup and the mapping happen eagerly on the
        // caller's thread, and the returned Single only emits the already mapped list.
        val languages: List<LanguageModel> =
            appConfigurationRepository.history.blockingGet().appConfig.languageListModels

        return Single.just(mapLanguages(languages))
    }

    private fun mapLanguages(languages: List<LanguageModel>): List<MultiLanguageListViewModel> {
        return multiLanguageListItemViewMapper.transform(languages)
    }
}
