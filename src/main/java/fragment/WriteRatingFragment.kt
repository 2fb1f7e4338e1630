/*
 * Shows a form for writing a review: a five-star rating, title, text, username, email, age and
 * gender spinners, and privacy and terms checkboxes. The fragment fills static texts, spinners and
 * the toolbar in initViewFlipper, and wires star, checkbox and text listeners in
 * setupClickListeners, which also reads bvConfigData from an asset and builds the keyboard layout
 * listener. User input goes to reviewPresenter through setRating, the checkbox flags,
 * validateCapsEmail and validateAndSubmit. The overridden ListingView methods turn results into
 * error texts, checkbox tints, field errors, dialogs and toolbar titles. Prefill data and the
 * toolbar model live in companion fields shared by every instance, while type, id and name travel
 * in the arguments Bundle.
 */
package fragment

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.databinding.Observable
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.ViewCompat
import android.view.accessibility.AccessibilityManager
import android.content.Context
import app.databinding.BaseRatingFormBinding
import app.listeners.EmptyItemSelectedListener
import app.rating.ReviewItemViewModel
import app.rating.StarRatings
import base.BaseFragment
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.VariantAdapter as ProductVariantAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DeviceUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.HtmlTextUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ActivityWindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType as CatalogType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.JsonUtils
import de.lorbevik.business.android.aldi_hu.R
import timber.log.Timber
import java.io.IOException
import java.util.ArrayList
import javax.inject.Inject

/**
 * The ListingView callbacks here drive form feedback and not list content; for example, showRetry
 * marks the email field and setVisible toggles the missing-stars error.
 */
class WriteRatingFragment : BaseHiltFragment<BaseRatingFormBinding>(), ListingView {

    /**
     * Receives every user action from this screen and is also returned, typed as BasePresenter<*,
     * *>, through the overridden presenter property.
     */
    @Inject
    lateinit var reviewPresenter: ReviewSubmissionPresenter

    override val presenter: BasePresenter<*, *>
        get() = reviewPresenter

    /**
     * Assigned only in bindBinding; being lateinit, any read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ratingBinding: BaseRatingFormBinding
    /**
     * Asset text loaded through JsonUtils in setupClickListeners and handed unchanged to
     * validateAndSubmit as its last argument.
     */
    private lateinit var bvConfigData: String
    /**
     * Created in createKeyboardLayoutListener, added in onResume and removed in onPause, so it
     * fires only while the fragment is resumed. setupClickListeners must run before onResume reads
     * it.
     */
    private lateinit var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Adapter for the age spinner; selections made on the spinner are mirrored into it through
     * selectPosition.
     */
    private lateinit var ageDropdownAdapter: ProductVariantAdapter
    private lateinit var genderDropdownAdapter: ProductVariantAdapter
    /**
     * Star icons in order first to fifth; index i stands for rating i + 1 in the star click
     * listeners and in the dialog built by hideLoading.
     */
    private val starViews: MutableList<ImageView> = ArrayList()


    /**
     * Hides the keyboard on any property change of the included star binding, then sets up
     * screen-reader texts and actions for the star row and both checkboxes.
     */
    override fun onViewBound() {
        super.onViewBound()
        ratingBinding.ratingStars.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hideKeyboard()
            }
        })
        // initiate voice over description
        ratingBinding.ratingStars.root.setOnClickListener {
            // Only with touch exploration on, as with a screen reader, does a tap on the whole
            // star row reach the presenter. Without it, only the single star listeners from
            // setupClickListeners react.
            if ((requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled) {
                reviewPresenter.showBvError()
            }
        }
        // Starts with the not-rated description; showItemCount replaces it once a count is known.
        ratingBinding.ratingStars.root.contentDescription =
            getString(R.string.writerate_accessibilityselectedstars_label_notrated)
        // With a null command only the spoken label of the click action changes, so activation
        // still goes to the click listener set above.
        ViewCompat.replaceAccessibilityAction(
            ratingBinding.ratingStars.root,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            getString(R.string.accessibility_dialogopenactions_label),
            null
        )

        // initiate voice over checkbox
        ratingBinding.termsCheckbox.contentDescription = getString(R.string.writerate_accessibilityterms_checkbox)
        // Reuses the privacy label resource as the spoken description of the privacy checkbox.
        ratingBinding.dataPrivacyCheckbox.contentDescription = getString(R.string.writerate_dataprivacy_formattedlabel)
    }

    /**
     * Reads the catalog type and item id from the arguments and asks the presenter to load that
     * entry. A missing id becomes the text "null" through toString, and a missing type fails the
     * non-null cast.
     */
    override fun onContentRendered() {
        // The typed getSerializable(String, Class) overload exists only from API 33; older
        // releases use the untyped call followed by a cast.
        if (DeviceUtils.isApi33OrAbove()) {
            reviewPresenter.loadCatalog(
                (requireArguments()
                    .getSerializable(ARGUMENT_CATALOG_TYPE, CatalogType::class.java)) as CatalogType,
                requireArguments().getString(ARGUMENT_ITEM_ID).toString()
            )
        } else {
            reviewPresenter.loadCatalog(
                (requireArguments().getSerializable(ARGUMENT_CATALOG_TYPE)) as CatalogType,
                requireArguments().getString(ARGUMENT_ITEM_ID).toString()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is switched in onCreate, before any view is inflated, so AppTheme2 applies to
        // the whole layout.
        if (!DeviceUtils.supportsDefaultTheme()) {
            setThemeResId(R.style.AppTheme2)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with removal in onPause, so the keyboard check runs only while
        // the screen is in front.
        ratingBinding.root.viewTreeObserver
            .addOnGlobalLayoutListener(keyboardLayoutListener)
        // Called with false here and with true in onStop, so the two lifecycle callbacks flip the
        // same setting in opposite directions.
        handleBackNavigation(false, this)
        setStatusBarColor2(R.color.midBlue, false)
    }

    override fun onPause() {
        super.onPause()
        ratingBinding.root.viewTreeObserver
            .removeOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        // Runs openMainSection on every stop, the same call the keyboard listener makes when the
        // keypad closes, and then passes true to handleBackNavigation.
        openMainSection()
        handleBackNavigation(true, this)
    }

    override fun onResumeReload() {
        super.onResumeReload()
        // Reapplies the midBlue status bar colour each time the screen reloads on resume.
        setStatusBarColor2(R.color.midBlue, false)
    }

    override fun onDataRefreshed() {
        super.onDataRefreshed()
        // Also reapplies the status bar colour after a data refresh.
        setStatusBarColor2(R.color.midBlue, false)
    }


    /**
     * Fills the star list, every static label, the initial toolbar and both spinners. Each call
     * appends five more icons to starViews.
     */
    override fun initViewFlipper() {
        super.initViewFlipper()
        ActivityWindowUtils.configure(requireActivity())
        starViews.add(ratingBinding.ratingStars.firstIcon)
        starViews.add(ratingBinding.ratingStars.secondIcon)
        starViews.add(ratingBinding.ratingStars.thirdIcon)
        starViews.add(ratingBinding.ratingStars.fourthIcon)
        starViews.add(ratingBinding.ratingStars.fifthIcon)
        // The marketing name is put into the format string before HTML parsing, so any markup
        // inside the name is parsed as well. Without arguments, an empty string is put in its
        // place.
        ratingBinding.marketingName.text = HtmlTextUtils.toDisplayText(
            HtmlTextUtils.fromHtml(
                String.format(
                    getString(R.string.writerate_marketingname_formattedlabel),
                    if (arguments == null) "" else requireArguments().getString(
                        ARGUMENT_MARKETING_NAME
                    )
                )
            )
        )
        ratingBinding.requiredFieldInfo.text = HtmlTextUtils.toDisplayText(
            HtmlTextUtils.fromHtml(
                getString(R.string.writerate_requiredfieldinfo_label)
            )
        )
        ratingBinding.dataPrivacyError.text = getString(R.string.writerate_dataprivacyerror_formattedlabel)
        ratingBinding.termsError.text = getString(R.string.writerate_termsconditionserror_formattedlabel)
        ratingBinding.starsTitle.text = HtmlTextUtils.toDisplayText(
            HtmlTextUtils.fromHtml(
                getString(R.string.writerate_starstitle_formattedlabel)
            )
        )
        ratingBinding.starsExtraInfo.text = getString(R.string.writerate_starsextrainfo_label)
        ratingBinding.starsEmptyError.text = getString(R.string.writerate_starsemptyerror_label)
        ratingBinding.emailInfo.text = getString(R.string.writerate_emailaddressinfo_label)
        ratingBinding.ratingText.hint = getString(R.string.writerate_review_placeholder)
        ratingBinding.ratingText.setTitle(getString(R.string.writerate_review_label))
        ratingBinding.ratingUsername.hint = getString(R.string.writerate_username_placeholder)
        ratingBinding.ratingUsername.setTitle(
            HtmlTextUtils.toDisplayText(
                HtmlTextUtils.fromHtml(
                    getString(
                        R.string.writerate_username_formattedlabel,
                        4
                    )
                )
            )
        )
        ratingBinding.ratingTitle.hint = getString(R.string.writerate_reviewtitle_placeholder)
        ratingBinding.ratingTitle.setTitle(getString(R.string.writerate_reviewtitle_label))
        ratingBinding.ratingEmail.hint = getString(R.string.writerate_emailaddress_placeholder)
        ratingBinding.ratingEmail.setTitle(
            HtmlTextUtils.toDisplayText(
                HtmlTextUtils.fromHtml(
                    getString(R.string.writerate_emailaddresstitle_formattedlabel)
                )
            )
        )
        ratingBinding.setSubmitText(getString(R.string.writerate_submit_button))
        // First toolbar model, with no title; showProducts later rebuilds it with a title.
        toolbarViewModel = ToolbarViewModel.builder()
            .backgroundColor(R.color.midBlue)
            .tintColor(R.color.white).leftIcon(
                R.drawable.icon_arrow_left_white, getString(
                    R.string.accessibility_back_button
                )
            ).build()
        setupToolbar(toolbarViewModel)
        // Both legal texts are parsed from HTML, and LinkMovementMethod below makes their link
        // spans tappable inside the TextViews.
        val dataPrivacyText: Spanned = HtmlTextUtils.fromHtml(
            getString(R.string.writerate_dataprivacy_formattedlabel)
        )
        val termsConditionText: Spanned = HtmlTextUtils.fromHtml(
            getString(R.string.writerate_termsconditions_formattedlabel)
        )
        ratingBinding.dataPrivacyText.text = HtmlTextUtils.toDisplayText(dataPrivacyText)
        ratingBinding.termsText.text = HtmlTextUtils.toDisplayText(termsConditionText)
        ratingBinding.dataPrivacyText.movementMethod = LinkMovementMethod.getInstance()
        ratingBinding.termsText.movementMethod = LinkMovementMethod.getInstance()
        // The shared placeholder text and the "WriteRating" key are passed to both adapters.
        val item = getString(R.string.writerate_choose_label)
        //Age dropdown
        val age = resources.getStringArray(R.array.ageDropDown).toList()
        // Copies the resource array into a mutable ArrayList that the adapter and the bounds check
        // below both use.
        val optionsAge = ArrayList(age)
        ageDropdownAdapter = ProductVariantAdapter(
            requireContext(),
            R.layout.view_product_variant_item_enabled,
            optionsAge, item, "WriteRating"
        )
        ageDropdownAdapter.setDropDownViewResource(R.layout.view_product_variant_dropdown)
        ratingBinding.ageSpinner.adapter = ageDropdownAdapter
        ratingBinding.ageSpinner.onItemSelectedListener = object : EmptyItemSelectedListener() {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                super.onItemSelected(p0, p1, position, p3)
                hideKeyboard()
                // The selection reaches the adapter only for positions inside the list; with three
                // options, positions 0 to 2 are forwarded and 3 or more are ignored.
                if (optionsAge.isNotEmpty() && optionsAge.size > position) {
                    ageDropdownAdapter.selectPosition(position)
                }
            }
        }

        //Gender dropdown
        val gender = resources.getStringArray(R.array.genderDropDown).toList()
        val optionsGender = ArrayList(gender)
        genderDropdownAdapter = ProductVariantAdapter(
            requireContext(),
            R.layout.view_product_variant_item_enabled,
            optionsGender, item, "WriteRating"
        )
        genderDropdownAdapter.setDropDownViewResource(R.layout.view_product_variant_dropdown)
        ratingBinding.genderSpinner.adapter = genderDropdownAdapter
        // Same handling as the age spinner: hide the keyboard, then mirror a selection within
        // bounds into the adapter.
        ratingBinding.genderSpinner.onItemSelectedListener = object : EmptyItemSelectedListener() {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                super.onItemSelected(p0, p1, position, p3)
                hideKeyboard()
                if (optionsGender.isNotEmpty() && optionsGender.size > position) {
                    genderDropdownAdapter.selectPosition(position)
                }
            }
        }
        // Installs toolbar actions whose back icon closes the keyboard before the base back
        // handling runs.
        setToolbarActions(ValidationCallback())
    }

    override fun setItemsRatingStars(ratingStarsViewModel: StarRatings) {
        // Hands the star model to the included binding, which draws the icons from it.
        ratingBinding.ratingStars.setIconModel(ratingStarsViewModel)
    }

    override fun showItemCount(itemCount: Int) {
        val contentDescription: String
        // A count of 0 selects the not-rated text. Any other count is formatted into the rated
        // text; for example, 3 gives the rated label built with 3.
        if (itemCount == 0) {
            contentDescription =
                getString(R.string.writerate_accessibilityselectedstars_label_notrated)
        } else {
            contentDescription =
                getString(R.string.writerate_accessibilityselectedstars_label_rated, itemCount)
        }
        ratingBinding.ratingStars.root.contentDescription = contentDescription
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // True shows the privacy error text and switches the privacy checkbox to the error colour
        // states; false hides the text and restores the normal states.
        ratingBinding.dataPrivacyError.visibility = if (enabled) View.VISIBLE else View.GONE
        CompoundButtonCompat.setButtonTintList(
            ratingBinding.dataPrivacyCheckbox,
            ResourcesCompat.getColorStateList(
                resources,
                if (enabled) R.color.checkbox_color_states_error else R.color.checkbox_color_states,
                null
            )
        )
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Same pattern as setSaveEnabled, applied to the terms error text and the terms checkbox.
        ratingBinding.termsError.visibility = if (refreshing) View.VISIBLE else View.GONE
        CompoundButtonCompat.setButtonTintList(
            ratingBinding.termsCheckbox,
            ResourcesCompat.getColorStateList(
                resources,
                if (refreshing) R.color.checkbox_color_states_error else R.color.checkbox_color_states,
                null
            )
        )
    }

    override fun setVisible(visible: Boolean) {
        // Shows or hides the error shown when no star is chosen.
        ratingBinding.starsEmptyError.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showEmpty() {
        // The dialog is built only while attached, because requireActivity would throw otherwise.
        // It shows the generic review error.
        if ((activity != null)) {
            DialogUtils.createInfoDialog(
                requireActivity(),
                getString(R.string.popup_writereviewtitle_label),
                SpannableString(getString(R.string.label_genericreview_error)),
                getString(R.string.popup_writereviewok_label),
                null,
                false,
                null
            ).show()
        }
    }

    override fun showError() {
        // Shows the empty-username error on the username field.
        ratingBinding.ratingUsername.showError(
            getString(R.string.writerate_usernameemptyerror_label)
        )
    }

    override fun showUsernameWrongError() {
        // Shows the wrong-username error on the username field.
        ratingBinding.ratingUsername.showError(
            getString(R.string.writerate_usernamewrongerror_label)
        )
    }

    override fun showRetry() {
        // Shows the wrong-email error on the email field.
        ratingBinding.ratingEmail.showError(
            getString(R.string.writerate_emailaddresswrongerror_label)
        )
    }

    override fun showContent() {
        // Shows the error about capital letters in the email, the counterpart of validateCapsEmail
        // called on focus loss.
        ratingBinding.ratingEmail.showError(
            getString(R.string.login_email_capital_error_label)
        )

    }

    override fun hideRetry() {
        // Shows the invalid-username error on the username field.
        ratingBinding.ratingUsername.showError(
            getString(R.string.writerate_usernameinvaliderror_label)
        )
    }

    override fun clearItems() {
        // Shows the empty-email error on the email field.
        ratingBinding.ratingEmail.showError(
            getString(R.string.writerate_emailaddressemptyerror_label)
        )
    }

    override fun showProducts(type: CatalogType) {
        // Only PRODUCT gets the product title; every other catalog type gets the recipe title.
        val title = if (CatalogType.PRODUCT == type) {
            getString(R.string.writerate_producttitle_label)
        } else {
            getString(R.string.writerate_recipetitle_label)
        }
        // The toolbar model is immutable, so it is rebuilt with the title.
        toolbarViewModel = ToolbarViewModel.builder()
            .backgroundColor(R.color.midBlue)
            .tintColor(R.color.white).leftIcon(
                R.drawable.icon_arrow_left_white, getString(
                    R.string.accessibility_back_button
                )
            ).title(title).build()
        setupToolbar(toolbarViewModel)
    }

    override fun showReviewSubmitted() {
        // Both callbacks call showCloseView, so either way of leaving the confirmation dialog ends
        // the same way.
        if ((activity != null)) {
            DialogUtils.createConfirmationDialog(
                requireActivity(),
                getString(R.string.popup_writereviewtitle_label),
                getString(R.string.popup_writereviewtext_label),
                getString(R.string.popup_writereviewok_label),
                { reviewPresenter.showCloseView() },
                { reviewPresenter.showCloseView() }
            ).show()
        }
    }

    override fun showLoading() {
        // Same info dialog as showEmpty, but with the duplicate-review message.
        if ((activity != null)) {
            DialogUtils.createInfoDialog(
                requireActivity(),
                getString(R.string.popup_writereviewtitle_label),
                SpannableString(getString(R.string.label_duplicatereview_error)),
                getString(R.string.popup_writereviewok_label),
                null,
                false,
                null
            ).show()
        }
    }

    /**
     * Opens a dialog with one entry per star view. Choosing entry n sends rating n + 1 to the
     * reviewPresenter.
     */
    override fun hideLoading() {
        // Builds one label per star view formatted with position + 1, so five stars give labels
        // for 1 to 5. The nullable array from arrayOfNulls is cast so that setItems accepts it.
        val options = Stream.of(starViews).mapIndexed { position: Int, _: ImageView ->
            getString(R.string.writerate_accessibilitystaraction_label_add, position + 1)
        }.toArray { arrayOfNulls<CharSequence>(it) } as Array<CharSequence>

        // The dialog is themed with AppTheme through a wrapper, independent of any AppTheme2 set
        // in onCreate.
        val alert = AlertDialog.Builder(
            ContextThemeWrapper(
                activity,
                R.style.AppTheme
            )
        )
            .setTitle(getString(R.string.writerate_accessibilityratingactions_label))
            .setItems(
                options
            ) { _: DialogInterface, item: Int ->
                if (item >= 0) {
                    reviewPresenter.setRating(item + 1)
                }
            }
            .create()
        alert.show()
    }

    override fun finish() {
        // Ends the screen through the same path as a back request.
        onBackRequested()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // Each star sends its own rating; for example, the third icon, at index 2, sends 3.
        Stream.of(starViews).forEachIndexed { position: Int, element: ImageView ->
            element.setOnClickListener { v: View? ->
                reviewPresenter.setRating(
                    position + 1
                )
            }
        }
        // An IOException is only logged at error level. Setup of the remaining listeners goes on
        // regardless.
        try {
            bvConfigData = JsonUtils.loadJSONFromAsset(requireContext())
        } catch (e: IOException) {
            Timber.e(e)
        }
        // The submit listener and the keyboard listener are both created here, which is why
        // onResume needs this method to have run first.
        bindSubmitButton()
        createKeyboardLayoutListener()
        ratingBinding.termsCheckbox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            hideKeyboard()
            // The terms state is passed to hideSpinnerFlag on every change, after the keyboard is
            // closed.
            reviewPresenter.hideSpinnerFlag(isChecked)
        }
        ratingBinding.dataPrivacyCheckbox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            hideKeyboard()
            // The privacy state is passed to hideProgressFlag on every change.
            reviewPresenter.hideProgressFlag(isChecked)
        }
        // Prefills the form from the companion data set by newInstance and restores its rating
        // through setRatingAfter. Since the field is shared, the data stays until the next
        // newInstance call replaces it.
        if (reviewData != null) {
            ratingBinding.ratingTitle.setText(reviewData?.title)
            ratingBinding.ratingText.setText(reviewData?.body)
            ratingBinding.ratingUsername.setText(reviewData?.username)
            reviewPresenter.setRatingAfter(reviewData!!.position)
        }
        ratingBinding.ratingTitle.setListener(object : EditTextNormalLayout.Listener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each text field forwards its changes and the inserted character count to
                // HtmlTextUtils.handleTextChanged together with its own layout.
                HtmlTextUtils.handleTextChanged(s, count, ratingBinding.ratingTitle)
            }

            override fun onFocusChanged(hasFocus: Boolean) {}

            override fun onFocusLost(value: String) {}
        })
        ratingBinding.ratingEmail.setListener(object : EditTextNormalLayout.Listener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                HtmlTextUtils.handleTextChanged(s, count, ratingBinding.ratingEmail)
            }

            override fun onFocusChanged(hasFocus: Boolean) {}

            override fun onFocusLost(value: String) {
                // The email is checked by the presenter only when the field loses focus, not while
                // typing.
                reviewPresenter.validateCapsEmail(value)
            }
        })
        ratingBinding.ratingUsername.setListener(object : EditTextNormalLayout.Listener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val userName = ratingBinding.ratingUsername.text
                // When the current text contains a space, the new text is passed to
                // setTextWithoutSpaces before the shared change handling runs.
                if ( userName.contains(" ")) {
                    ratingBinding.ratingUsername.setTextWithoutSpaces(s.toString())

                }
                HtmlTextUtils.handleTextChanged(s, count, ratingBinding.ratingUsername)
            }

            override fun onFocusChanged(hasFocus: Boolean) {}

            override fun onFocusLost(value: String) {
            }
        })
        ratingBinding.ratingText.setListener(object : EditTextNormalLayout.Listener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                HtmlTextUtils.handleTextChanged(s, count, ratingBinding.ratingText)
            }

            override fun onFocusChanged(hasFocus: Boolean) {}

            override fun onFocusLost(value: String) {}
        })
    }

    private fun createKeyboardLayoutListener() {
        // Runs on every global layout pass and estimates the keypad height from the visible window
        // frame.
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val black = Rect()
            ratingBinding.root.getWindowVisibleDisplayFrame(black)
            val screenHeight: Int = ratingBinding.root.rootView.height

            // The rect's bottom is the position above soft keypad or device button.
            // if keypad is shown, the rect's bottom is smaller than that before.
            val keypadHeight: Int = screenHeight - black.bottom
            // Example: with a root height of 2000 and a visible bottom of 1200, the keypad is 800,
            // which is above 300 (15%), so the bottom bar is hidden when the host is MainActivity.
            // With a bottom of 1900 the result is 100, and openMainSection is posted instead.
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened
                (activity as? MainActivity)?.hideBottomBar()
            } else {
                // Each layout pass with the keypad closed posts another openMainSection call, run
                // on the main thread after 100 ms.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(
                    { openMainSection() },
                    100
                )
            }
        }
    }

    private fun bindSubmitButton() {
        ratingBinding.submitButton.setOnClickListener { v: View? ->
            ratingBinding.ratingEmail.setText(ratingBinding.ratingEmail.text.trim())
            val title = ratingBinding.ratingTitle.text
            val reviewDescription = ratingBinding.ratingText.text
            // The spinners pass selected indexes, not option texts, to the presenter.
            val ageGroup = ratingBinding.ageSpinner.selectedItemPosition
            val gender = ratingBinding.genderSpinner.selectedItemPosition
            val username = ratingBinding.ratingUsername.text
            val emailAddress = ratingBinding.ratingEmail.text
            val authorized = ratingBinding.dataPrivacyCheckbox.isChecked
            val consent = ratingBinding.termsCheckbox.isChecked
            // All validation and sending happen in the presenter; the fragment only collects the
            // raw field values and checkbox states.
            reviewPresenter.validateAndSubmit(
                title,
                reviewDescription,
                ageGroup,
                gender,
                username,
                emailAddress,
                authorized,
                consent,
                bvConfigData
            )
            // The keyboard closes after validateAndSubmit returns.
            hideKeyboard()
        }
    }

    private fun hideKeyboard() {
        // Uses the focused view of the activity as the token source; requireActivity throws when
        // the fragment is detached.
        KeyboardUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_rating_write
    }

    override fun bindBinding(binding: BaseRatingFormBinding) {
        // The only place ratingBinding is assigned.
        this.ratingBinding = binding
    }

    /**
     * Runs hideKeyboard before the base back-icon handling.
     */
    private inner class ValidationCallback : BaseFragment<BaseRatingFormBinding>.ToolbarActions() {
        override fun onLeftIconClicked() {
            hideKeyboard()
            super.onLeftIconClicked()
        }
    }

    /**
     * Argument keys and shared state; reviewData and toolbarViewModel are companion fields, so all
     * instances see the same values.
     */
    companion object Factory {
        private const val ARGUMENT_CATALOG_TYPE = "argument_catalog_type"
        private const val ARGUMENT_ITEM_ID = "argument_item_id"
        private const val ARGUMENT_MARKETING_NAME = "argument_marketing_name"
        /**
         * Prefill data kept outside the Bundle; a null value passed to newInstance means no
         * prefill.
         */
        private var reviewData: ReviewItemViewModel? = null
        /**
         * Written by initViewFlipper and showProducts, and read only right after each write.
         */
        private lateinit var toolbarViewModel: ToolbarViewModel
        fun newInstance(
            id: String,
            marketingName: String,
            type: CatalogType,
            itemGeneralData: ReviewItemViewModel?,
        ): WriteRatingFragment {
            // Overwrites the shared prefill before the new fragment exists, then puts type, id and
            // name into a fresh Bundle as its arguments.
            reviewData = itemGeneralData
            val myTimeFragment = WriteRatingFragment()
            val args = Bundle()
            args.putSerializable(ARGUMENT_CATALOG_TYPE, type)
            args.putString(ARGUMENT_ITEM_ID, id)
            args.putString(ARGUMENT_MARKETING_NAME, marketingName)
            myTimeFragment.arguments = args
            return myTimeFragment
        }
    }
}
