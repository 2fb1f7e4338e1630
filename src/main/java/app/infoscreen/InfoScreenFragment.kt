/*
 * Shows a title and HTML copy text on a screen driven by InfoScreenPresenter. It is created
 * through newInstance or FACTORY with the title and text in its arguments. Once the view is bound,
 * it passes the page key, title, text and page type from those arguments to the presenter, which
 * calls back setCopyText, setToolbarTitle and setContentState. A focus event is posted one second
 * after the screen resumes or shows content, and it is cancelled when the screen stops.
 */
package app.infoscreen

import android.content.Context
import android.os.Bundle
import android.view.accessibility.AccessibilityEvent
import app.databinding.FragmentInfoScreenBinding
import base.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalType
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject

class InfoScreenFragment : BaseFragment<FragmentInfoScreenBinding>(), CatalogType {

    @Inject
    override lateinit var presenter: InfoScreenPresenter

    /**
     * This is assigned in bindBinding. Any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentBinding: FragmentInfoScreenBinding

    /**
     * Kept as one instance so removeCallbacks in setAccessibilityFocus can cancel the exact
     * runnable that scheduleFocusEvent posted.
     */
    private val focusEventRunnable = Runnable { sendFocusEvent() }

    /** Builds the screen from a title and an (HTML) text, shown as they are. */
    fun interface Factory {
        fun create(title: String, text: String): InfoScreenFragment
    }

    companion object {
        @JvmField
        val FACTORY: Factory = Factory { title, text -> newInstance(title, text) }

        @JvmStatic
        fun newInstance(title: String, text: String): InfoScreenFragment {
            // ARG_PAGE_KEY and ARG_PAGE_TYPE are never put here, so a fragment built this way gets
            // the defaults passed to getBundleValue for them.
            val infoScreenFragment = InfoScreenFragment()
            val bundle = Bundle().apply {
                putString("ARG_TITLE", title)
                putString("ARG_TEXT", text)
            }
            infoScreenFragment.arguments = bundle
            return infoScreenFragment
        }
    }

    /** The presenter is injected through the fragment component on the first attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Skips injection when the presenter is already set, such as on a second attach of the
        // same instance.
        if (!this::presenter.isInitialized) {
            (FragmentComponentManager(this).generatedComponent() as InfoScreenFragmentInjector).inject(this)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_info_screen

    override fun bindBinding(binding: FragmentInfoScreenBinding) {
        this.contentBinding = binding
    }

    override fun onViewBound() {
        loadContentFromArgs()
    }

    override fun onStateRetry() {
        reloadContent()
    }

    private fun sendFocusEvent() {
        contentBinding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun setContentState(state: BasePresenter.ContentState) {
        // renderState runs first for every state. EMPTY, which the presenter sends on a load
        // error, is then shown as the server-error view with a try-again button text.
        renderState(state)
        when (state) {
            BasePresenter.ContentState.LOADING -> showLoadingState()
            BasePresenter.ContentState.CONTENT -> showContentState()
            BasePresenter.ContentState.EMPTY -> showErrorState()
        }
    }

    private fun showErrorState() {
        setStatusBarColor(R.color.white, true)
        val errorViewModel = ScreenStateViewModel.builder()
            .setTitle(getString(R.string.servererror_title_label))
            .setDescription(getString(R.string.servererror_description_label))
            .setButtonText(getString(R.string.servererror_tryagain_button))
            .build()
        bindViewModel(errorViewModel)
        // Clears the toolbar title so no page title from an earlier state stays above the error
        // view.
        setToolbarTitle("")
    }

    private fun loadContentFromArgs() {
        presenter.loadScreen(
            CommonUtils.getBundleValue(arguments, "ARG_PAGE_KEY", ""),
            CommonUtils.getBundleValue(arguments, "ARG_TITLE", ""),
            CommonUtils.getBundleValue(arguments, "ARG_TEXT", ""),
            getPageType(),
        )
    }

    private fun showLoadingState() {
        setStatusBarColor(R.color.white, true)
    }

    private fun showContentState() {
        setStatusBarColor(R.color.white, true)
        // Only a visible fragment schedules the focus event here.
        if (isVisible) setAccessibilityFocus(false)
    }

    override fun setCopyText(copyText: String?) {
        // Null, empty or whitespace-only text leaves the view unchanged; for example, "  " trims
        // to "" and is skipped. Otherwise the raw string becomes both the rendered HTML and the
        // content description, and the view is made focusable.
        if (copyText != null && copyText.trim().isNotEmpty()) {
            TextFormatUtils.setHtmlText(contentBinding.copyText, copyText)
            contentBinding.copyText.contentDescription = copyText
            contentBinding.copyText.isFocusable = true
        }
    }

    override fun setToolbarTitle(title: String?) {
        // Null and whitespace-only titles both become "", so " " gives an empty toolbar title. The
        // back arrow and its accessibility label are set in every case.
        val safeTitle = title ?: ""
        setupToolbar(
            ToolbarViewModel.builder()
                .title(if (safeTitle.trim().isEmpty()) "" else safeTitle)
                .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        setAccessibilityFocus(false)
        setStatusBarColor(R.color.white, true)
    }

    override fun onStop() {
        super.onStop()
        // Cancels a focus event still pending from onResume or showContentState, so it does not
        // fire on a stopped screen.
        setAccessibilityFocus(true)
    }

    /**
     * While the screen is shown (blocked = false) its text is announced once the toolbar has
     * settled; a stopped screen (blocked = true) announces nothing.
     */
    private fun setAccessibilityFocus(blocked: Boolean) {
        if (!blocked && this::contentBinding.isInitialized) scheduleFocusEvent()
        if (blocked && this::contentBinding.isInitialized) contentBinding.root.removeCallbacks(focusEventRunnable)
    }

    private fun reloadContent() {
        presenter.loadScreen(
            CommonUtils.getBundleValue(arguments, "ARG_PAGE_KEY", ""),
            CommonUtils.getBundleValue(arguments, "ARG_TITLE", ""),
            CommonUtils.getBundleValue(arguments, "ARG_TEXT", ""),
            getPageType(),
        )
    }

    private fun getPageType(): LegalType {
        // A missing value falls back to 0, and the elvis also maps a null result to 0 before
        // LegalType.fromInt converts it.
        val pageTypeNumber = CommonUtils.getBundleValue(arguments, "ARG_PAGE_TYPE", 0) ?: 0
        return LegalType.fromInt(pageTypeNumber)
    }

    private fun scheduleFocusEvent() {
        // Posts on the root view's queue with a 1000 ms delay, so the event fires about one second
        // later unless onStop removes it first.
        contentBinding.root.postDelayed(focusEventRunnable, 1000)
    }
}
