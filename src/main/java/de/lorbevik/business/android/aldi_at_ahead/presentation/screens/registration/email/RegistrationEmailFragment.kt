/*
 * Shows the email step of registration, takes email input and passes it to the hosting context
 * through EmailListener. In onCreateView, the creation arguments fill the email, socialNetwork and
 * social fields. The input is then wired up and those values go to
 * RegistrationEmailPresenter.restoreState. Each text change goes to the presenter's submitEmail,
 * which calls forwardEmail here and so reaches the host's onEmailConfirmed. IME actions go
 * straight to onEditorDone. The host must implement EmailListener before attach, and binding
 * exists only after onCreateView, so the public methods that use it must not run earlier.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.databinding.RegistrationEmailBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject

class RegistrationEmailFragment : EmailBaseFragment(), EmailView {

    /**
     * The hosting context implements this, which onAttach checks. onEditorDone fires on any IME
     * action from the email field, whatever its id. onEmailConfirmed fires on every text change
     * the presenter relays back.
     */
    interface EmailListener {

        fun onEditorDone()

        fun onEmailConfirmed(email: String)
    }

    @Inject
    lateinit var registrationEmailPresenter: RegistrationEmailPresenter

    private var listener: EmailListener? = null
    private lateinit var binding: RegistrationEmailBinding

    /**
     * These are filled from the creation arguments in onCreateView and keep these defaults when
     * the fragment has no arguments.
     */
    private var email: String = ""
    private var socialNetwork: String = ""
    private var social: Boolean = false

    companion object {
        fun newInstance(email: String, socialNetwork: String?, social: Boolean): RegistrationEmailFragment =
            RegistrationEmailFragment().apply {
                arguments = Bundle().apply {
                    putString("argument_registration_email", email)
                    putString("argument_registration_email_social_network", socialNetwork)
                    putBoolean("argument_registration_email_social", social)
                }
            }
    }

    private fun configureInput() {
        binding.emailLayout.setImeOptions(EditorInfo.IME_ACTION_NEXT)

        // This is deferred through the view's message queue so it runs after inflation finishes.
        // Input starts disabled until setEditEnabled(true), but the field still takes focus.
        binding.emailLayout.post {
            binding.emailLayout.setInputEnabled(false)
            binding.emailLayout.setFocused(true)
        }
    }

    private fun setupListeners() {
        binding.emailLayout.setListener(object : EditTextLayout.EditTextListener {
            override fun onTextChanged(text: String) {
                registrationEmailPresenter.submitEmail(text)
            }

            override fun onFocusChanged(focused: Boolean) { /*no-op*/ }

            override fun onEditDone() { /*no-op*/ }
        })
        // Returning false leaves the editor action unconsumed after the host is told.
        binding.emailLayout.setOnEditorActionListener { _, _, _ ->
            listener?.onEditorDone()
            false
        }
    }

    fun setEditEnabled(enabled: Boolean) {
        binding.emailLayout.setInputEnabled(enabled)
    }

    fun trimEmailInput() {
        binding.emailLayout.setText(binding.emailLayout.getText().toString().trim())
    }

    fun showErrorMessage(errorMessage: String, dismissKeyboard: Boolean) {
        binding.emailLayout.setErrorText(errorMessage)
        if (dismissKeyboard) hideKeyboard()
    }

    /**
     * Does nothing when the fragment is detached or no view holds focus.
     */
    fun hideKeyboard() {
        val activity = activity
        if (activity != null && activity.currentFocus != null) {
            KeyboardUtils.hideKeyboard(activity, activity.currentFocus)
        }
    }

    override fun forwardEmail(email: String) {
        listener?.onEmailConfirmed(email)
    }

    /**
     * Only these three exact names set a label text. Any other value, including "", leaves the
     * previous text, but the label is still made visible.
     */
    override fun showSocialNetworkLabel(socialNetwork: String) {
        when (socialNetwork) {
            "Twitter" ->
                binding.socialErrorMessage.text = getString(R.string.social_emailmissing_label_twitter)
            "Facebook" ->
                binding.socialErrorMessage.text = getString(R.string.social_emailmissing_label_facebook)
            "AndroidApple" ->
                binding.socialErrorMessage.text = getString(R.string.social_emailmissing_label_apple)
        }
        binding.socialErrorMessage.show()
    }

    override fun showEmail(emailValue: String) {
        binding.emailLayout.setText(emailValue)
    }

    // region Android lifecycle methods

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach if the host cannot take callbacks, so listener is null only outside the
        // attach–detach window and the safe calls simply skip then.
        if (context !is EmailListener) {
            throw IllegalStateException("$context must implement OnRegistrationPasswordListener")
        }
        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating through a ContextThemeWrapper applies AppTheme to this layout whatever the
        // host's theme is. attachToRoot is false because the fragment framework attaches the
        // returned root.
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
            R.layout.fragment_registration_email,
            container,
            false
        )
        // The email field's visibility comes from the remote config entry that the presenter looks
        // up again on each read of emailComponent.
        binding.emailLayout.visibility =
            if (registrationEmailPresenter.emailComponent.isDisplay) View.VISIBLE else View.GONE
        val arguments = arguments
        if (arguments != null) {
            email = arguments.getString("argument_registration_email", "")
            socialNetwork = arguments.getString("argument_registration_email_social_network", "")
            social = arguments.getBoolean("argument_registration_email_social", false)
        }

        // Input and listeners are set up before restoreState, which may write the saved email into
        // the field and show the social label. All three need the binding created above.
        configureInput()
        setupListeners()
        registrationEmailPresenter.restoreState(email, socialNetwork, social)
        binding.emailLayout.setTitle(getString(R.string.textfield_email_label))
        binding.emailLayout.setHint(getString(R.string.textfield_email_placeholder))

        return binding.root
    }

    // endregion
}
