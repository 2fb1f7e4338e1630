/*
 * Renders a registration screen with a username input and six consent checkboxes, and reports
 * every edit and check change to the host activity. The companion factories store the last
 * username, a field-availability flag and optional checkbox states in the arguments Bundle.
 * onAttach requires the host to implement OnRegistrationUsernameListener, and onCreateView
 * inflates the binding, initializes the presenter, and then restores text, labels, focus and
 * listeners. The presenter supplies the view model through bindViewModel. The validationPending
 * flag links the two showBruteForceError methods, which disable checkboxes and show messages, to
 * updateValidationErrors, which undoes that on the next edit, focus gain, clear or consent change.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentRegistrationUsernameBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject
import viewmodels.RegistrationUserNameViewModel

class RegistrationUsernameFragment : BaseRegistrationUsernameFragment(), RegistrationUserNameView {

    /**
     * Inflated in onCreateView before presenter.initViewModel runs, so it must exist before
     * bindViewModel can assign to it.
     */
    private lateinit var binding: FragmentRegistrationUsernameBinding
    /**
     * Set only through bindViewModel; the brute-force and validation methods read showsRating,
     * showsTerms and showsNewsletter from it.
     */
    private lateinit var registrationUserNameViewModel: RegistrationUserNameViewModel

    /**
     * Null before onAttach and after onDetach, which is why every call through it uses a safe
     * call.
     */
    private var listener: RegistrationUsernameFragment.OnRegistrationUsernameListener? = null

    /**
     * Starts false but is replaced by the argument value in onCreateView, which defaults to true
     * when arguments exist but lack the key.
     */
    private var usernameFieldAvailable: Boolean = false

    /**
     * Set by both showBruteForceError methods and cleared by updateValidationErrors, so only the
     * first update after a brute-force error re-enables anything.
     */
    private var validationPending = false

    @Inject
    lateinit var registrationUserNamePresenter: RegistrationUserNamePresenter

    /**
     * Keeps the view model both in the data binding, where layout expressions read it, and in a
     * field that the error-handling methods use.
     */
    override fun bindViewModel(registrationUserNameViewModel: RegistrationUserNameViewModel) {
        val viewModel = registrationUserNameViewModel
        binding.viewModel = viewModel
        this.registrationUserNameViewModel = viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast at attach time, so a host without the callback interface never reaches
        // onCreateView.
        if (context is RegistrationUsernameFragment.OnRegistrationUsernameListener) {
            listener = context
        } else {
            throw IllegalStateException("$context must implement OnRegistrationUsernameListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Wraps the inflater in AppTheme, so the layout is styled by that theme rather than by
        // whatever theme the host activity carries.
        val customInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
        binding = DataBindingUtil.inflate(
            customInflater,
            R.layout.fragment_registration_username, container, false
        )
        arguments?.let {
            usernameFieldAvailable = it.getBoolean(ARGUMENT_REGISTRATION_USERNAME_FILED_AVAILABILITY, true)
        }
        // The availability flag must be read from arguments before this call, because the
        // presenter receives it here.
        registrationUserNamePresenter.initViewModel(usernameFieldAvailable)
        // The calls that follow run in order: restoring text and labels, then wiring the text and
        // checkbox listeners, then copying label text into checkbox content descriptions once the
        // labels are formatted.
        restoreArguments()
        setupUsernameInput()
        setContentDescriptions()
        binding.etUsername.setTitle(getString(R.string.textfield_user_label))
        binding.etUsername.hint = getString(R.string.textfield_user_placeholder)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // When the field is unavailable, the keyboard is hidden on every resume, so it cannot
        // reappear after returning to the screen.
        if (!usernameFieldAvailable) {
            KeyboardUtils.hideKeyboard(requireActivity(), binding.etUsername)
        }
    }

    /**
     * Called after setCheckboxLabels, so each checkbox is announced with the formatted label text
     * next to it.
     */
    private fun setContentDescriptions() {
        binding.nls.checkbox.contentDescription = binding.nls.checkboxText.text
        binding.dm.checkbox.contentDescription = binding.dm.checkboxText.text
        binding.nlsdm.checkbox.contentDescription = binding.nlsdm.checkboxText.text
        binding.tc.checkbox.contentDescription = binding.tc.checkboxText.text
        binding.pp.checkbox.contentDescription = binding.pp.checkboxText.text
        binding.combinedCheckbox.checkbox.contentDescription = binding.combinedCheckbox.checkboxText.text
    }

    private fun restoreArguments() {
        arguments?.let {
            // An empty string is the fallback when the username key is missing from the Bundle.
            binding.etUsername.setText(it.getString(ARGUMENT_REGISTRATION_USERNAME, ""))
        }
        setCheckboxLabels()
        if (usernameFieldAvailable) {
            // Posting defers the focus request until after the current layout pass; the same focus
            // logic runs again at the end of setCheckboxLabels.
            binding.etUsername.post { binding.etUsername.requestInputFocus(true) }
        } else {
            binding.etUsername.clearFocus()
        }
    }

    private fun setCheckboxLabels() {

        this.setFormattedLabel(
            binding.nls.checkboxText,
            getString(R.string.registration_newsletter_formattedlabel)
        )
        this.setFormattedLabel(
            binding.dm.checkboxText,
            getString(R.string.registration_direct_marketing_formattedlabel)
        )
        this.setFormattedLabel(
            binding.nlsdm.checkboxText,
            getString(R.string.registration_newsletter_marketing_formattedlabel)
        )
        this.setFormattedLabel(
            binding.tc.checkboxText,
            getString(R.string.registration_termsconditions_formattedlabel)
        )
        this.setFormattedLabel(
            binding.pp.checkboxText,
            getString(R.string.registration_privacypolicy_formattedlabel)
        )
        this.setFormattedLabel(
            binding.combinedCheckbox.checkboxText,
            getString(R.string.registration_direct_marketing_termsconditions_formattedlabel)
        )

        if (usernameFieldAvailable) {
            binding.etUsername.post { binding.etUsername.requestInputFocus(true) }
        } else {
            binding.etUsername.clearFocus()
        }
    }

    /**
     * Each label string is converted to spanned text and has trailing newlines trimmed;
     * LinkMovementMethod makes any clickable spans inside it respond to taps.
     */
    private fun setFormattedLabel(view: TextView, text: String) {
        view.text = TextFormatUtils.trimTrailingNewlines(TextFormatUtils.toSpanned(text))
        view.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the selection colour that would otherwise flash over a
        // tapped link.
        view.setHighlightColor(Color.TRANSPARENT)
    }

    private fun setupUsernameInput() {
        // The presenter decides whether edit callbacks are wired; otherwise the host is told that
        // the field is unavailable and no text listener is set.
        if (registrationUserNamePresenter.isNameValid()) {
            binding.etUsername.setListener(object : EditTextLayout.EditTextListener {
                override fun onTextChanged(newText: String) {
                    listener?.onUsernameTextChanged(newText)
                    // Every keystroke both forwards the text and clears any pending brute-force
                    // state.
                    updateValidationErrors()
                }

                override fun onFocusChanged(hasFocus: Boolean) {
                    // Losing focus is ignored; only gaining focus triggers a validation update.
                    if (hasFocus) {
                        updateValidationErrors()
                    }
                }

                override fun onCleared() {
                    updateValidationErrors()
                }
            })
        } else {
            listener?.onUsernameFieldUnavailable()
        }
        setupCheckboxListeners()
    }

    private fun setupCheckboxListeners() {
        // Checked states are restored before any change listener is attached, so restoring them
        // does not notify the host. Keys missing from the Bundle, as with newInstance, leave every
        // box unchecked.
        arguments?.let {
            binding.nls.checkbox.isChecked = it.getBoolean(ARGUMENT_NEWTSLETTER_CHECKED_FLAG, false)
            binding.dm.checkbox.isChecked = it.getBoolean(ARGUMENT_DIRECT_MARKETING_CHECKED_FLAG, false)
            binding.nlsdm.checkbox.isChecked = it.getBoolean(ARGUMENT_NEWTSLETTERORDIRECTMARKETING_CHECKED_FLAG, false)
            binding.tc.checkbox.isChecked = it.getBoolean(ARGUMENT_TERMSCONDITIONS_CHECKED_FLAG, false)
            binding.pp.checkbox.isChecked = it.getBoolean(ARGUMENT_PRIVACYPOLICY_CHECKED_FLAG, false)
            binding.combinedCheckbox.checkbox.isChecked = it.getBoolean(ARGUMENT_COMBINED_CHECKBOX_CHECKED_FLAG, false)
            // This sets the username again, this time without a fallback value for a missing key.
            binding.etUsername.setText(it.getString(ARGUMENT_REGISTRATION_USERNAME))
        }

        listener?.let { listener ->
            binding.nls.checkbox.setOnCheckedChangeListener { _, isChecked ->
                listener.onNewsletterChecked(isChecked)
            }
            // Only the dm, tc and pp boxes call updateValidationErrors; nls, nlsdm and the
            // combined box only forward their state.
            binding.dm.checkbox.setOnCheckedChangeListener { _, isChecked ->
                listener.onDirectMarketingChecked(isChecked)
                updateValidationErrors()
            }
            binding.nlsdm.checkbox.setOnCheckedChangeListener { _, isChecked ->
                listener.onNewsletterDirectMarketingChecked(isChecked)
            }
            binding.tc.checkbox.setOnCheckedChangeListener { _, isChecked ->
                listener.onTermsChecked(isChecked)
                updateValidationErrors()
            }
            binding.pp.checkbox.setOnCheckedChangeListener { _, isChecked ->
                listener.onPrivacyChecked(isChecked)
                updateValidationErrors()
            }
            binding.combinedCheckbox.checkbox.setOnCheckedChangeListener { _, isChecked ->
                listener.onCombinedCheckboxChecked(isChecked)
            }
        }
        // A tap anywhere on the root view that is not taken by a child asks the presenter to
        // refresh.
        binding.root.setOnClickListener { registrationUserNamePresenter.onRefresh() }
    }

    /**
     * Implemented by the host activity, as onAttach enforces; each callback mirrors one input
     * change on this screen.
     */
    interface OnRegistrationUsernameListener {
        fun onCombinedCheckboxChecked(checked: Boolean)
        fun onUsernameTextChanged(newText: String)
        fun onPrivacyChecked(checked: Boolean)
        fun onNewsletterDirectMarketingChecked(checked: Boolean)
        fun onNewsletterChecked(checked: Boolean)
        fun onDirectMarketingChecked(checked: Boolean)
        fun onUsernameFieldUnavailable()
        fun onTermsChecked(checked: Boolean)
    }

    /**
     * Hides pending brute-force errors and re-enables the checkboxes they deactivated
     */

    override fun updateValidationErrors() {
        // Without a pending brute-force error, this only resets the flag and leaves the error
        // views and checkboxes alone.
        if (validationPending) {
            // When both view-model flags are true, both messages are hidden and both checkboxes
            // are re-enabled, and the method returns early.
            if (registrationUserNameViewModel.showsRating() && registrationUserNameViewModel.showsTerms()) {
                binding.typeErrorMessage.hide()
                binding.NLDMTypeErrorMessage.hide()
                // enableCheckbox unchecks dm, tc and pp, so listeners on those boxes can fire
                // here; because the flag is cleared only after these calls, a dm, tc or pp
                // listener that fires re-enters this branch while the flag is still true.
                enableCheckbox(binding.nls.checkbox, binding.nls.checkboxText)
                enableCheckbox(binding.nlsdm.checkbox, binding.nlsdm.checkboxText)
                validationPending = false
                return
            }
            // With only one flag true, only the matching message and checkbox are restored; with
            // neither true, nothing is restored but the flag is still cleared.
            if (registrationUserNameViewModel.showsTerms()) {
                binding.typeErrorMessage.hide()
                enableCheckbox(binding.nls.checkbox, binding.nls.checkboxText)
            } else if (registrationUserNameViewModel.showsRating()) {
                binding.NLDMTypeErrorMessage.hide()
                enableCheckbox(binding.nlsdm.checkbox, binding.nlsdm.checkboxText)
            }
        }
        validationPending = false
    }

    /**
     * Re-enabling also unchecks tc and pp every time, and unchecks dm only when the view model
     * reports showsNewsletter.
     */
    private fun enableCheckbox(checkBox: AppCompatCheckBox, label: AppCompatTextView) {
        checkBox.enable()
        label.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.checkBoxEnabled
            )
        )
        if (registrationUserNameViewModel.showsNewsletter()) {
            binding.dm.checkbox.isChecked = false
        }
        binding.tc.checkbox.isChecked = false
        binding.pp.checkbox.isChecked = false
    }

    /**
     * Unchecking before disabling fires the box's change listener, so the host receives false for
     * the nls or nlsdm consent being blocked.
     */
    private fun disableCheckbox(checkBox: AppCompatCheckBox, label: AppCompatTextView) {
        checkBox.isChecked = false
        checkBox.disable()
        label.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.disabled_grey
            )
        )
        // Clearing focus means that the next focus gain on the username field runs
        // updateValidationErrors.
        binding.etUsername.clearFocus()
    }

    fun showUsernameError(error: String) {
        binding.etUsername.setError(error)
        // When the field itself is hidden or gone, its inline error cannot be seen, so the same
        // HTML text is also shown in the standalone error view with a matching accessibility
        // description.
        if (binding.etUsername.visibility == View.INVISIBLE || binding.etUsername.visibility == View.GONE) {
            TextFormatUtils.setHtmlText(binding.errorMessage, error)
            AccessibilityUtils.setDescription(binding.errorMessage, error)
            binding.errorMessage.show()
        }
    }


    /**
     * Shows the brute-force block A message and deactivates the 'Newsletter' and/or 'Newsletter / Direct Marketing'
     * checkboxes, depending on which of them are shown on the Registration Username screen
     */
    fun showBruteForceErrorA() {

        // Set before the checkboxes are disabled, so the next edit, focus gain, clear or dm, tc or
        // pp change restores them.
        validationPending = true

        // The same flag combinations as in updateValidationErrors decide which message and
        // checkbox are affected: with both flags true, both are affected; with only showsTerms,
        // only nls is affected; and with only showsRating, only nlsdm is affected.
        if (registrationUserNameViewModel.showsRating() && registrationUserNameViewModel.showsTerms()) {
            binding.typeErrorMessage.show()
            binding.NLDMTypeErrorMessage.show()
            disableCheckbox(binding.nls.checkbox, binding.nls.checkboxText)
            disableCheckbox(binding.nlsdm.checkbox, binding.nlsdm.checkboxText)
        } else if (registrationUserNameViewModel.showsTerms()) {
            binding.typeErrorMessage.show()
            disableCheckbox(binding.nls.checkbox, binding.nls.checkboxText)
        } else if (registrationUserNameViewModel.showsRating()) {
            binding.NLDMTypeErrorMessage.show()
            disableCheckbox(binding.nlsdm.checkbox, binding.nlsdm.checkboxText)
        }
        // Both message views receive text and descriptions even when only one was shown; the
        // hidden one is simply not visible.
        binding.typeErrorMessage.text = requireContext().getString(R.string.register_newslettererror_bruteForce_blockA_message)
        binding.NLDMTypeErrorMessage.text = requireContext().getString(R.string.register_newslettererror_bruteForce_blockA_message)
        AccessibilityUtils.setDescription(
            binding.typeErrorMessage,
            requireContext().getString(R.string.register_newslettererror_bruteForce_blockA_message)
        )
        AccessibilityUtils.setDescription(
            binding.NLDMTypeErrorMessage,
            requireContext().getString(R.string.register_newslettererror_bruteForce_blockA_message)
        )
    }

    /**
     * Shows the brute-force block B message and deactivates the 'Newsletter' and/or 'Newsletter / Direct Marketing'
     * checkboxes, depending on which of them are shown on the Registration Username screen
     */
    fun showBruteForceErrorB() {

        // Same flow as showBruteForceErrorA; only the message string differs.
        validationPending = true

        if (registrationUserNameViewModel.showsRating() && registrationUserNameViewModel.showsTerms()) {
            binding.typeErrorMessage.show()
            binding.NLDMTypeErrorMessage.show()
            disableCheckbox(binding.nls.checkbox, binding.nls.checkboxText)
            disableCheckbox(binding.nlsdm.checkbox, binding.nlsdm.checkboxText)
        } else if (registrationUserNameViewModel.showsTerms()) {
            binding.typeErrorMessage.show()
            disableCheckbox(binding.nls.checkbox, binding.nls.checkboxText)
        } else if (registrationUserNameViewModel.showsRating()) {
            binding.NLDMTypeErrorMessage.show()
            disableCheckbox(binding.nlsdm.checkbox, binding.nlsdm.checkboxText)
        }
        // The text is assigned after show, so the view becomes visible with its old text and is
        // updated in the same call.
        binding.typeErrorMessage.text = requireContext().getString(R.string.register_newslettererror_bruteForce_blockB_message)
        binding.NLDMTypeErrorMessage.text = requireContext().getString(R.string.register_newslettererror_bruteForce_blockB_message)
        AccessibilityUtils.setDescription(
            binding.typeErrorMessage,
            requireContext().getString(R.string.register_newslettererror_bruteForce_blockB_message)
        )
        AccessibilityUtils.setDescription(
            binding.NLDMTypeErrorMessage,
            requireContext().getString(R.string.register_newslettererror_bruteForce_blockB_message)
        )
    }

    companion object RegistrationUsernameFactory {

        /**
         * These keys link the factory methods to the reads in onCreateView, restoreArguments and
         * setupCheckboxListeners; renaming one on only one side silently loses that value to its
         * default.
         */
        private const val ARGUMENT_REGISTRATION_USERNAME = "argument_registration_username"
        private const val ARGUMENT_REGISTRATION_USERNAME_FILED_AVAILABILITY = "argument_registration_usernamefiled_availablity"
        private const val ARGUMENT_NEWTSLETTER_CHECKED_FLAG = "argument_news_letter"
        private const val ARGUMENT_DIRECT_MARKETING_CHECKED_FLAG = "argument_direct_marketing"
        private const val ARGUMENT_NEWTSLETTERORDIRECTMARKETING_CHECKED_FLAG = "argument_news_letter_direct_marketing"
        private const val ARGUMENT_TERMSCONDITIONS_CHECKED_FLAG = "argument_terms_and_conditions"
        private const val ARGUMENT_PRIVACYPOLICY_CHECKED_FLAG = "argument_privacy_policy"
        private const val ARGUMENT_COMBINED_CHECKBOX_CHECKED_FLAG = "argument_combined_checkbox"

        /**
         * Creates the fragment with the last known username and whether the username field is available
         */
        fun newInstance(lastUserName: String?, usernameFiledAvailability: Boolean): RegistrationUsernameFragment {
            // Only the username and availability are stored here, so all six checkboxes start
            // unchecked.
            val registrationUsernameFragment = RegistrationUsernameFragment()
            val instanceArguments = Bundle().apply {
                putString(ARGUMENT_REGISTRATION_USERNAME, lastUserName)
                putBoolean(ARGUMENT_REGISTRATION_USERNAME_FILED_AVAILABILITY, usernameFiledAvailability)
            }
            registrationUsernameFragment.arguments = instanceArguments
            return registrationUsernameFragment
        }

        @Suppress("LongParameterList")
        fun newInstanceWithSelections(
            lastUserName: String?,
            usernameFiledAvailability: Boolean,
            isNewsletterChecked: Boolean,
            isDirectMarketingChecked: Boolean,
            isNewsletterOrDirectMarketingChecked: Boolean,
            isPrivacyChecked: Boolean,
            isTermsConditionChecked: Boolean,
            isShowCombinedChecked: Boolean
        ): RegistrationUsernameFragment {
            val registrationUsernameFragment = RegistrationUsernameFragment()
            val instanceArguments = Bundle().apply {
                putString(ARGUMENT_REGISTRATION_USERNAME, lastUserName)
                putBoolean(ARGUMENT_REGISTRATION_USERNAME_FILED_AVAILABILITY, usernameFiledAvailability)
                putBoolean(ARGUMENT_NEWTSLETTER_CHECKED_FLAG, isNewsletterChecked)
                putBoolean(ARGUMENT_DIRECT_MARKETING_CHECKED_FLAG, isDirectMarketingChecked)
                putBoolean(ARGUMENT_NEWTSLETTERORDIRECTMARKETING_CHECKED_FLAG, isNewsletterOrDirectMarketingChecked)
                putBoolean(ARGUMENT_TERMSCONDITIONS_CHECKED_FLAG, isTermsConditionChecked)
                putBoolean(ARGUMENT_PRIVACYPOLICY_CHECKED_FLAG, isPrivacyChecked)
                putBoolean(ARGUMENT_COMBINED_CHECKBOX_CHECKED_FLAG, isShowCombinedChecked)
            }
            registrationUsernameFragment.arguments = instanceArguments
            return registrationUsernameFragment
        }
    }
}
