/*
 * Shows a non-cancelable dialog whose texts come from a DialogViewModel stored in the fragment
 * arguments under "viewModel". The Builder creates a DefaultAldiDialog and stores the model there.
 * When the view is created, the layout is inflated with the app theme and the title, message and
 * buttons are filled from the model.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.DialogBaseAldiBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_hu.R

abstract class BaseDialogFragment : DialogFragment() {

    private var binding: DialogBaseAldiBinding? = null
    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null

    /**
     * Call before the view is created; the listener is only read when bindViewModel runs from
     * onCreateView.
     */
    open fun setPrimaryClickListener(primaryClickListener: View.OnClickListener) {
        this.primaryClickListener = primaryClickListener
    }

    open fun setSecondaryClickListener(secondaryClickListener: View.OnClickListener) {
        this.secondaryClickListener = secondaryClickListener
    }

    private fun bindViewModel(dialogViewModel: DialogViewModel?) {
        // Does nothing if the layout is not inflated yet. The secondary button stays visible only
        // when it has non-empty text, and the subtitle view's visibility only tracks whether
        // subtitle is non-null.
        val dialogBinding = binding ?: return
        dialogBinding.titleText.text = dialogViewModel!!.title
        dialogBinding.messageText.text = dialogViewModel.text
        dialogBinding.primaryButton.setText(dialogViewModel.primaryButtonText)
        dialogBinding.primaryButton.setOnClickListener(primaryClickListener)
        val secondaryButtonText: String? = dialogViewModel.secondaryButtonText
        if (!secondaryButtonText.isNullOrEmpty()) {
            dialogBinding.secondaryButton.setText(secondaryButtonText)
            dialogBinding.secondaryButton.setOnClickListener(secondaryClickListener)
        } else {
            dialogBinding.secondaryButton.hide()
        }
        dialogBinding.subtitleView.isVisible = dialogViewModel.subtitle != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the frameless style and overlay theme apply before the dialog is
        // built.
        setStyle(STYLE_NO_FRAME, R.style.aldi_overlay)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws IllegalArgumentException when the arguments hold no model; Android 13 and later
        // use the typed getParcelable overload, older versions the deprecated untyped one.
        val dialogViewModel: DialogViewModel = arguments?.let {
            if (PermissionUtils.isAndroid13OrLater()) {
                it.getParcelable("viewModel", DialogViewModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("viewModel")
            }
        }
            ?: throw IllegalArgumentException("No ViewModel present")
        // Back presses and outside touches no longer dismiss the dialog, so code such as the
        // button listeners must close it.
        isCancelable = false
        val contextForInflater = ContextThemeWrapper(activity, R.style.AppTheme)
        // The cloned inflater carries the AppTheme wrapper, so the layout is styled by the app
        // theme rather than the dialog style; it is inflated unattached and returned as the
        // fragment view.
        val localinflater = inflater.cloneInContext(contextForInflater)
        binding = DataBindingUtil.inflate(
            localinflater,
            R.layout.dialog_base_aldi,
            null,
            false
        )
        bindViewModel(dialogViewModel)
        DialogFactory.hideTitleDivider(requireActivity(), requireDialog())
        return binding!!.root
    }

    open class Builder(style: Int, text: String, acceptButtonText: String) {
        private val dialogViewModel: DialogViewModel = DialogViewModel(text, acceptButtonText)
        /**
         * One dialog per builder: each build call gives it a new arguments Bundle and returns the
         * same instance.
         */
        private val dialog: BaseDialogFragment = DefaultAldiDialog()
        fun setTitle(title: String): Builder {
            dialogViewModel.title = title
            return this
        }

        fun build(): BaseDialogFragment {
            val arguments = Bundle()
            arguments.putParcelable("viewModel", dialogViewModel)
            dialog.arguments = arguments
            return dialog
        }
    }

    companion object
}
