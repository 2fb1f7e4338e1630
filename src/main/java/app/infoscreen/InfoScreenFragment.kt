package app.infoscreen

import android.os.Bundle
import android.view.accessibility.AccessibilityEvent
import app.databinding.FragmentInfoScreenBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel2
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalType
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject

class InfoScreenFragment : BaseFragment<FragmentInfoScreenBinding>(), CatalogType {

    @Inject
    lateinit var presenter: InfoScreenPresenter
    /**
     * This is assigned in setBinding. Any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentInfoScreenBinding

    companion object {
        @JvmStatic
        fun newInstance(title: String, text: String): InfoScreenFragment {
            val infoScreenFragment = InfoScreenFragment()
            // These keys must match the ones read in loadContentFromArgs and reloadContent.
            val bundle = Bundle().apply {
                putString("ARG_TITLE", title)
                putString("ARG_TEXT", text)
            }
            infoScreenFragment.arguments = bundle
            return infoScreenFragment
        }
    }

    private fun sendFocusEvent() {
        binding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun showErrorState() {
        super.showErrorState()
        setStatusBarColor(R.color.white, true)
        val errorViewModel = BaseViewModel2.builder()
            .setTitle(getString(R.string.servererror_title_label))
            .setDescription(getString(R.string.servererror_description_label))
            .setButtonText(getString(R.string.servererror_tryagain_button))
            .build()
        showErrorViewModel(errorViewModel)
        // The error screen clears the toolbar title.
        setToolbarTitle("")

    }

    override fun loadContentFromArgs() {
        presenter.loadScreen(
            CommonUtils.getBundleValue(arguments, "ARG_PAGE_KEY", ""),
            CommonUtils.getBundleValue(arguments, "ARG_TITLE", ""),
            CommonUtils.getBundleValue(arguments, "ARG_TEXT", ""),
            getPageType(),
        )
    }

    override fun showLoadingState() {
        super.showLoadingState()
        setStatusBarColor(R.color.white, true)
    }

    override fun setBinding(binding: FragmentInfoScreenBinding) {
        this.binding = binding
    }

    override fun showContentState() {
        super.showContentState()
        setStatusBarColor(R.color.white, true)
        // Accessibility focus is set only while the fragment is visible.
        if (isVisible) setAccessibilityFocus(false, this)
    }

    override fun setCopyText(copyText: String?) {
        // Null or blank text leaves the view's current copy text as it is.
        if (copyText != null && copyText.trim().isNotEmpty()) {
            TextFormatUtils.setHtmlText(binding.copyText, copyText)
            // The description gets the raw string, including any markup that setHtmlText formats.
            binding.copyText.contentDescription = copyText
            binding.copyText.isFocusable = true
        }
    }

    override fun setToolbarTitle(title: String?) {
        val safeTitle = title ?: ""
        setToolbar(
            ToolbarViewModel.builder()
                .setTitle(if (safeTitle.trim().isEmpty()) "" else safeTitle)
                .setBackButton(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build()
        )
    }


    override fun onResume() {
        super.onResume()
        // This is called with false on resume and with true in onStop.
        setAccessibilityFocus(false, this)
        setStatusBarColor(R.color.white, true)
    }

    override fun onStop() {
        super.onStop()
        setAccessibilityFocus(true, this)
    }

    override fun reloadContent() {
        // These are the same arguments as loadContentFromArgs, so a reload repeats the first
        // request.
        presenter.loadScreen(
            CommonUtils.getBundleValue(arguments, "ARG_PAGE_KEY", ""),
            CommonUtils.getBundleValue(arguments, "ARG_TITLE", ""),
            CommonUtils.getBundleValue(arguments, "ARG_TEXT", ""),
            getPageType(),
        )
    }

    private fun getPageType(): LegalType {
        // A missing ARG_PAGE_TYPE falls back to 0 before LegalType.fromInt.
        val pageTypeNumber = CommonUtils.getArg(arguments, "ARG_PAGE_TYPE", 0)
        return LegalType.fromInt(pageTypeNumber)
    }

    override fun scheduleFocusEvent() {
        // The focus event fires 1000 ms later, on the root view.
        binding.root.postDelayed({
            sendFocusEvent()
        }, 1000)
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_info_screen
    }

    override fun providePresenter(): BasePresenter<*, *> {
        return presenter
    }
}
