package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import android.content.Context
import androidx.databinding.ViewDataBinding
import base.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter

/**
 * Base of the search screen: a [BaseFragment] whose presenter is handed out through
 * [providePresenter] and which can be closed like a back press.
 */
abstract class BaseSearchFragment<T : ViewDataBinding> : BaseFragment<T>() {

    private var injected = false

    /** Injects PerformSearchFragment's members through the fragment component once, on the first attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as PerformSearchInjector).inject(this as PerformSearchFragment)
        }
    }

    abstract fun providePresenter(): BasePresenter<*, *>

    /** Closing the search screen behaves as a back press. */
    open fun onCloseRequested() {
        onBackRequested()
    }
}
