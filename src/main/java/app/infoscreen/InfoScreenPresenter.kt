/*
 * Loads the content for the info screen and pushes it to the CatalogType view. loadScreen either
 * starts a remote load by page key or shows the given title and text directly. The remote path
 * sets LOADING and asks ApiRequester for the page. It then maps the raw map with a mapper chosen
 * by page type and ends in CONTENT or EMPTY.
 */
package app.infoscreen

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalType
import javax.inject.Inject
import mapper.ViewMapperFactory
import model.InfoScreenModel
import view.ApiRequester

class InfoScreenPresenter @Inject constructor(
    view: CatalogType,
    interactor: ApiRequester,
    private val viewMapperFactory: ViewMapperFactory
) : BasePresenter<CatalogType, ApiRequester>(view, interactor) {
    private fun loadInfoScreen(pageKey: String, pageType: LegalType) {
        applyToView { it.showLoading() }
        // The request takes the page key, a mapper from the raw response map to InfoScreenModel,
        // and the success and error callbacks.
        interactor.request(
            pageKey,
            { mapModel(pageType, it) },
            { onLoadSuccess(it) },
            { onLoadError(it) }
        )
    }

    private fun CatalogType.showLoading() {
        setContentState(ContentState.LOADING)
    }

    private fun mapModel(pageType: LegalType, infoScreenModel: Map<*, *>) =
        viewMapperFactory.create(pageType).map(infoScreenModel)

    private fun onLoadSuccess(model: InfoScreenModel) {
        applyToView { it.showContent(model) }
    }

    /**
     * Copy text and title are set before CONTENT, so the text is in place when the view's CONTENT
     * handling schedules the focus event.
     */
    private fun CatalogType.showContent(model: InfoScreenModel) {
        setCopyText(model.copyText)
        setToolbarTitle(model.title)
        setContentState(ContentState.CONTENT)
    }

    /**
     * The error itself is not used, and every failure leads to the same EMPTY state.
     */
    private fun onLoadError(error: Throwable) {
        applyToView { it.showEmpty() }
    }

    private fun CatalogType.showEmpty() {
        setContentState(ContentState.EMPTY)
    }

    fun loadScreen(pageKey: String?, title: String?, text: String?, pageType: LegalType?) {
        // The remote load runs only when pageKey is non-empty and pageType is non-null (a screen
        // opened with a title and text has no page key). Otherwise the static title and text are
        // shown and the content state is left unchanged.
        if (!pageKey.isNullOrEmpty() && pageType != null) {
            loadInfoScreen(pageKey, pageType)
        } else {
            applyToView { it.showStaticContent(text, title) }
        }
    }

    private fun CatalogType.showStaticContent(text: String?, title: String?) {
        setCopyText(text)
        setToolbarTitle(title)
    }

}
