package page.config

import app.usecase3.SingleUseCase
import io.reactivex.Single
import settings.repository.PreferenceStore
import javax.inject.Inject

/**
 * Emits whether the theme configuration is switched on in the stored app configuration
 * (feature toggle "themeConfigActivated").
 */
class CheckThemeConfigEnabledUseCase @Inject constructor(
    private val preferenceStore: PreferenceStore
) : SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> =
        preferenceStore.getHistory().map { it.isThemeConfigActivated }
}
