package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import androidx.databinding.ViewDataBinding
import base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter

/**
 * Base of the search screen: a [BaseFragment] whose presenter is handed out through
 * [providePresenter] and which can be closed like a back press.
 */
abstract class BaseSearchFragment<T : ViewDataBinding> : BaseFragment<T>() {

    abstract fun providePresenter(): BasePresenter<*, *>

    /** Closing the search screen behaves as a back press. */
    open fun onCloseRequested() {
        onBackRequested()
    }
}
