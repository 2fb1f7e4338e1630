package app.infoscreen

import app.screens.mvp.StoreStateView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter

/** The view of the information (legal) screen, as its presenter drives it. */
interface CatalogType : StoreStateView {
    fun setContentState(state: BasePresenter.ContentState)

    fun setCopyText(copyText: String?)

    fun setToolbarTitle(title: String?)
}
