package app.more

import android.content.Context
import androidx.databinding.ViewDataBinding
import base.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter

/**
 * A [BaseFragment] whose screen names its layout through [getLayoutId], receives its content
 * binding through [setBinding] and then sets up its views and listeners, in that order. It also
 * gives the tab hooks (page shown or hidden, reselected, pending deep link) that the "more" tab
 * overrides.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment<T>() {

    private var injected = false

    /** Injects MoreFragment's members through the fragment component once, on the first attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as MoreFragmentInjector).inject(this as MoreFragment)
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun getPresenterBase(): BasePresenter<*, *>

    abstract fun setBinding(binding: T)

    override fun getLayoutResId(): Int = getLayoutId()

    override fun bindBinding(binding: T) {
        setBinding(binding)
        setupViews()
        setupListeners()
        attachPresenter()
        onViewReady()
    }

    /** Sets up the content views once the binding is set. */
    open fun setupViews() {}

    /** Sets up click listeners after [setupViews]. */
    open fun setupListeners() {}

    /** Called once the views are ready, before [onViewReady]. */
    open fun attachPresenter() {}

    /** Called last, once views, listeners and presenter are set up. */
    open fun onViewReady() {}

    /** The tab of this screen became visible. */
    open fun onPageShown() {}

    /** The tab of this screen was left. */
    open fun onPageHidden() {}

    /** The tab of this screen was selected again while already shown. */
    open fun onTabReselected() {}

    open fun scrollToTop() {}

    /** Replays a deep link that arrived before the screen could handle it. */
    open fun resumePendingDeeplink() {}

    /** Drops a stored deep link. */
    open fun clearDeeplink() {}

    open fun openSearch() {}

    /** Reloads the screen's data through its presenter. */
    protected open fun onPresenterRefresh() {}
}
