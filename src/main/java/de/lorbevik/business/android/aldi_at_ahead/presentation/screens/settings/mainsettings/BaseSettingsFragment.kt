package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import base.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_hu.R

/**
 * Base of the screens shown inside the settings host: inflates the screen's data-binding layout,
 * hands the binding to the screen, then lets it wire its views and its toolbar. The screen's members
 * are injected when it is attached. Further screens are
 * opened through the host (a [BaseFragment.Listener]); the presenter is detached when the screen
 * is destroyed.
 */
abstract class BaseSettingsFragment<T : ViewDataBinding> : Fragment(), BaseView {

    private var injected = false

    /** Injects MainSettingsFragment's members through the fragment component once, on the first attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as MainSettingsInjector).inject(this as MainSettingsFragment)
        }
    }

    /** The screen's presenter (the injected one). */
    protected abstract fun createPresenter(): BasePresenter<*, *>

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /** Receives the binding of [getLayoutResId] right after it is inflated. */
    protected abstract fun setBinding(binding: T)

    /** Wires the views; runs once the binding is set. */
    protected open fun bindViews() {}

    /** Sets up the toolbar; runs after [bindViews]. */
    protected open fun setupToolbar() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<T>(inflater, getLayoutResId(), container, false)
        setBinding(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setupToolbar()
    }

    /** Shows the toolbar of the screen's layout (id "toolbar"), when it has one, with [viewModel]. */
    protected fun setToolbarViewModel(viewModel: ToolbarViewModel) {
        view?.findViewById<AldiToolbar>(R.id.toolbar)?.let { toolbar ->
            toolbar.visibility = View.VISIBLE
            toolbar.setViewModel(viewModel)
        }
    }

    /**
     * Opens [fragment] under [tag]. The settings host puts every screen on its back stack; outside
     * such a host the screen is added over this one's container, on the back stack when asked.
     */
    protected fun openFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        val host = activity
        if (host is BaseFragment.Listener) {
            host.onFragmentOpened(fragment, tag)
            return
        }
        val containerId = (view?.parent as? View)?.id ?: return
        parentFragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .apply { if (addToBackStack) addToBackStack(tag) }
            .commit()
    }

    override fun onDestroy() {
        createPresenter().detachView()
        super.onDestroy()
    }
}
