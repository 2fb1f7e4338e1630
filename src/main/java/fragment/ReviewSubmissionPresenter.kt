/*
 * Drives a review form: it loads one catalog item, tracks the star rating, validates the entered
 * fields and submits the review through ProductReviewInteractor, acting as the submission callback
 * itself. loadCatalog must run first, because it sets catalogType and id and starts the
 * asynchronous fetches of the base URL, the auth token and the stored UAS token that later
 * submissions read. validateAndSubmit copies the form values into fields. It then either exchanges
 * the auth token first (submitToBazaarvoice, then onAuthSuccess) or goes straight to submitReview
 * with email-based hosted authentication. Errors come back through onFailure, which can resubmit
 * once without the UAS token.
 */
package fragment

import com.bazaarvoice.bvandroidsdk.BVHostedAuthenticationProvider
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionException
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse

import app.config.BuildConfig
import app.store2.BvAuthModel
import app.validation.EmailPatternValidator
import app.validation.EmailValidator
import app.validation.RatingRegexValidator
import app.validation.UsernameValidator

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductReviewInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.BvAuthTokenRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SubmitReviewParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType as CatalogType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils

import ne.BvAuthViewMapper
import rating.RatingStarsViewMapper

import java.util.regex.Pattern

import javax.inject.Inject

import timber.log.Timber

/**
 * Because the presenter is its own ConversationsSubmissionCallback, the results of
 * interactor.submitReview arrive in onSuccess and onFailure below. Every view update goes through
 * applyToView.
 */
class ReviewSubmissionPresenter @Inject constructor(
    view: ListingView,
    interactor: ProductReviewInteractor,
    private val ratingStarsViewMapper: RatingStarsViewMapper,
    private val emailValidator: EmailValidator,
    private val emailCapsValidator: EmailPatternValidator,
    private val bvAuthViewMapper: BvAuthViewMapper,
    private val userNameValidator: UsernameValidator,
    private val ratingRegxValidator: RatingRegexValidator
) : BasePresenter<ListingView, ProductReviewInteractor>(view, interactor),
    ConversationsSubmissionCallback<ReviewSubmissionResponse> {

    // BVAuthentication


    private var baseUrl: String? = null
    /**
     * Zero means no star is selected; setRating toggles between zero and the chosen value.
     */
    private var rating: Int = 0
    private lateinit var id: String
    private lateinit var bvHostedAuthenticationProvider: BVHostedAuthenticationProvider
    private lateinit var catalogType: CatalogType
    /**
     * An empty string means no stored UAS token has arrived; submitToBazaarvoice checks this
     * before reusing it.
     */
    private var uasToken: String = ""
    /**
     * Assigned only when the fetch in loadBvAuth succeeds, so it must be checked with
     * isInitialized before it is read.
     */
    private lateinit var bvAuthToken: String
    private var reviewFlag: Boolean = false

    /**
     * These fields keep the last validated form input, so error handling can resubmit without the
     * view supplying it again.
     */
    private var title: String = ""
    private var text: String = ""
    private var username: String = ""
    private var email: String = ""
    private var ageRange: String = ""
    private var gender: String = ""
    private var bvConfigData: String = ""

    private var ratingSelected: Boolean = false
    private var usernameValid: Boolean = false
    private var emailValid: Boolean = false
    private var ratingValidFlagZ: Boolean = false
    private var ratingValidFlagZ1: Boolean = false

    /**
     * Set when a submission with the stored UAS token follows a failed auth token request;
     * a duplicate-submission error then triggers one retry without the UAS token.
     */
    private var retryPending = false

    /**
     * The overlay is hidden first, so a retry in handleFieldError must show it again.
     */
    override fun onFailure(exception: ConversationsSubmissionException) {
        applyToView { it.hideOverlay() }

        val duplicateErrorList = exception.fieldErrors

        val errorList = exception.errors

        if (duplicateErrorList != null && duplicateErrorList.size > 0) {
            for (errors in duplicateErrorList) {
                val errorCode = errors.code
                val fieldName = errors.field
                handleFieldError(errorCode, fieldName)
            }
        }

        // General errors have no field, so they are passed with an empty field name. An
        // ERROR_FORM_DUPLICATE among them therefore causes no view call.
        if (errorList != null && errorList.size > 0) {
            for (errors in errorList) {
                val errorCode = errors.code
                handleFieldError(errorCode, "")
            }
        }


    }

    override fun onSuccess(response: ReviewSubmissionResponse) {
        applyToView { it.hideOverlay() }
        bvHostedAuthenticationProvider.callbackUrl
        applyToView { it.showReviewSubmitted() }

    }

    /**
     * An empty id stops here with the EMPTY state, and catalogType and id stay unset.
     */
    fun loadCatalog(type: CatalogType, id: String) {
        if (TextFormatUtils.isNullOrEmptyString(id)) {
            Timber.e("Id is mandatory")
            applyToView { it.renderState(ContentState.EMPTY) }
            return
        }

        catalogType = type
        this.id = id

        applyToView {
            it.showProducts(type)
            val ratings = ratingStarsViewMapper.toStarRatings(0.0, false)
            it.setItemsRatingStars(ratings)
        }

        // These three requests run asynchronously, so a submission made before they finish sees no
        // auth token, an empty UAS token or a null baseUrl.
        loadBvAuth()
        loadUasToken()
        interactor.fetchAppConfiguration(
            "",
            {
                if (it != null) {
                    baseUrl = it.baseUrl
                    // A trailing slash is added so the paths appended in submitReview join
                    // correctly; for example "api" becomes "api/".
                    if (!"$baseUrl".endsWith("/")) {
                        baseUrl = String.format("%s/", baseUrl)
                    }
                    reviewFlag = it.showProductReviews
                }
            },
            { Timber.e(it) })
    }


    /**
     * Choosing the current rating again clears it. With rating 3, passing 3 sets it to 0, while
     * passing 4 sets it to 4 and hides the view's marker through setVisible(false).
     */
    fun setRating(rating: Int) {
        if (rating != this.rating) {
            this.rating = rating
            applyToView { it.setVisible(false) }
        } else {
            this.rating = 0
        }
        applyToView {
            val ratings = ratingStarsViewMapper.toStarRatings(this.rating.toDouble(), false)
            it.setItemsRatingStars(ratings)
            it.showItemCount(this.rating)
        }
    }

    fun setRatingAfter(rating: Int) {
        if (rating != this.rating) {
            this.rating = rating
            applyToView { it.setVisible(false) }
        } else {
            this.rating = 0
        }
        applyToView {
            val ratings = ratingStarsViewMapper.toStarRatings(this.rating.toDouble(), false)
            it.setItemsRatingStars(ratings)
            it.showItemCount(this.rating)
        }
    }

    fun validateAndSubmit(
        title: String,
        text: String,
        ageRange: Int,
        gender: Int,
        username: String,
        email: String,
        ratingValidFlagZ: Boolean,
        ratingValidFlagZ1: Boolean,
        bvConfigData: String
    ) {
        // Each new attempt clears any retry left over from an earlier failed submission.
        retryPending = false
        this.title = title
        this.text = text
        this.username = username
        this.email = emailValidator.trim(email)
        this.ratingValidFlagZ = ratingValidFlagZ
        this.ratingValidFlagZ1 = ratingValidFlagZ1

        val ages = arrayOf("", "17orUnder", "18to24", "25to34", "35to44", "45to54", "55to64","65orOver")
        val genders = arrayOf("", "Mannlich", "Weiblich", "Divers")

        // Indices outside 0..7 leave the previous age value in place; index 0 maps to an empty
        // string.
        if (ageRange >= 0 && ageRange < 8) {
            this.ageRange = ages[ageRange]
        }

        if (gender >= 0 && gender < 4) {
            this.gender = genders[gender]
        }

        // All three checks run before the combined test, so the view shows every failing field at
        // once rather than only the first.
        ratingSelected = isRatingSelected(rating)
        usernameValid = validateUsername(username)
        emailValid = validateEmail(emailValidator.trim(email))

        this.bvConfigData = "";

        if (!ratingValidFlagZ1) {
            applyToView { it.setRefreshing(true) }
        }

        if (!ratingValidFlagZ) {
            applyToView { it.setSaveEnabled(true) }
        }

        // rating, username, email and both flags must be valid
        if (ratingSelected && usernameValid && emailValid && ratingValidFlagZ1 && ratingValidFlagZ) {
            applyToView {
                it.showOverlay()
            }
            // bvAuthToken is lateinit and set only by loadBvAuth's success callback, so it is read
            // only once that callback has run.
            if (this::bvAuthToken.isInitialized && bvAuthToken.isNotEmpty()) {
                submitToBazaarvoice(title, text, username, emailValidator.trim(email),ratingValidFlagZ,ratingValidFlagZ1,bvAuthToken)
            } else {
                submitReview(title,
                    text,
                    username,
                    emailValidator.trim(email),
                    ratingValidFlagZ,
                    ratingValidFlagZ1,
                    ratingSelected,
                    usernameValid,
                    emailValid,
                    this.bvConfigData,null)

            }
        }
    }


    fun hideProgressFlag(emailValid: Boolean) {
        applyToView { it.setSaveEnabled(false) }
    }

    fun hideSpinnerFlag(userValid: Boolean) {
        applyToView { it.setRefreshing(false) }
    }

    fun showBvError() {
        applyToView { it.hideLoading()}
    }

    fun validateCapsEmail(email: CharSequence) {
        // The "(?s)" flag lets the dot cross line breaks, so any uppercase letter anywhere in the
        // input triggers the pattern check; "Name" matches, "name" does not.
        if(Pattern.compile("(?s).*[A-Z].*").matcher(email).matches()) {
            if(!emailCapsValidator.isValid(email.toString())) applyToView { it.showContent() }
        }
    }

    fun showCloseView() {
        applyToView { it.finish() }
    }

    /**
     * Builds the hosted authentication provider for the current catalog type and submits. A
     * non-null uasToken authenticates with the token; null authenticates with the email plus a
     * callback URL.
     */
    private fun submitReview(
        title: String,
        text: String,
        username: String,
        email: String,
        ratingValidFlagZ: Boolean,
        ratingValidFlagZ1: Boolean,
        ratingSelected: Boolean,
        usernameValid: Boolean,
        emailValid: Boolean,
        bvConfigData: String,
        uasToken: String?) {
        var callbackURL: String = bvConfigData
        when (catalogType) {
            CatalogType.PRODUCT -> {
                // For a product the callback URL is always rebuilt, so bvConfigData is unused;
                // with id "123" it becomes baseUrl followed by "de/p.123.html".
                callbackURL = baseUrl + "de/p." + id + ".html"
                bvHostedAuthenticationProvider = if (uasToken != null)
                    BVHostedAuthenticationProvider(uasToken)
                else {
                    BVHostedAuthenticationProvider(email, callbackURL)
                }
            }

            CatalogType.RECIPE -> {

                // For a recipe that has a token, callbackURL keeps the bvConfigData value passed
                // in.
                if (uasToken != null) {
                    bvHostedAuthenticationProvider = BVHostedAuthenticationProvider(uasToken)
                } else {
                    callbackURL = baseUrl + "de/r." + id + ".html"
                    bvHostedAuthenticationProvider = BVHostedAuthenticationProvider(email, callbackURL)
                }
            }

            else -> {
            }
        }

        //submitting review
        if (ratingSelected && usernameValid && emailValid && ratingValidFlagZ1 && ratingValidFlagZ) {
            // Passing this as the callback routes the outcome to onSuccess and onFailure; the two
            // lambdas only cover the interactor's own result.
            interactor.submitReview(
                SubmitReviewParameter(
                    id,
                    rating,
                    title,
                    text,
                    ageRange,
                    gender,
                    username,
                    email,
                    this,
                    bvHostedAuthenticationProvider, "", "",
                    callbackURL
                ),
                { onSubmissionSaved() },
                { Timber.e(it.message) }
            )
        }
    }

    private fun onSubmissionSaved() {
        //No action
    }

    /**
     * A zero rating also tells the view to show its rating marker through setVisible(true).
     */
    private fun isRatingSelected(ratingValue: Int): Boolean {
        return when (ratingValue) {
            0 -> {
                applyToView { it.setVisible(true) }
                false
            }
            else -> true
        }
    }

    private fun validateUsername(username: String): Boolean {
        return when {
            TextFormatUtils.isNullOrEmptyString(username) -> {
                applyToView { it.showError() }

                false
            }
            // Usernames must have at least four characters: "abc" fails here, "abcd" passes.
            username.length < 4 -> {
                applyToView { it.showUsernameWrongError() }
                false
            }
            else -> true
        }
    }

    /**
     * The checks run in order and the first that fails decides the single view call: empty input,
     * then the general validator, then the pattern validator.
     */
    private fun validateEmail(email: String): Boolean {
        return when {

            email.isEmpty() -> {
                applyToView { it.clearItems() }
                false
            }

            !emailValidator.isValid(email) -> {
                applyToView { it.showRetry() }
                false
            }
            !emailCapsValidator.isValid(email) -> {
                applyToView { it.showContent() }
                false
            }
            else -> {
                true
            }
        }
    }

    private fun handleFieldError(errorCode: String, fieldName: String) {
        // A duplicate-form error changes the view only when it names the usernickname field.
        if (errorCode == "ERROR_FORM_DUPLICATE") { // Duplicate Screen Name
            if (fieldName.contentEquals("usernickname")) {
                applyToView { it.hideRetry() }
            }
        } else if (errorCode == "ERROR_DUPLICATE_SUBMISSION") {

            // The retry runs at most once per failure sequence, because the flag is cleared before
            // resubmitting. The resubmission passes a null token, so it uses email authentication
            // instead of the stored UAS token.
            if (retryPending) {
                retryPending = false
                applyToView { it.showOverlay() }
                submitReview(title,
                    text,
                    username,
                    email,
                    ratingValidFlagZ,
                    ratingValidFlagZ1,
                    ratingSelected,
                    usernameValid,
                    emailValid,
                    this.bvConfigData,null)
            } else {
                applyToView { it.showLoading() }
            }
        } else {
            // Every error code other than the two duplicates ends in showEmpty.
            applyToView { it.showEmpty() }
        }
    }

    private fun loadBvAuth() {
        interactor.fetchBvToken(
            { bvAuthToken = it },
            { Timber.e(it) })
    }

    private fun loadUasToken() {
        interactor.fetchBvUasToken(
            { uasToken = it },
            { Timber.e(it) })
    }

    /**
     * The returned UAS token is used for this submission first and then stored through
     * updateUasToken for later sessions.
     */
    private fun onAuthSuccess(authResponse: BvAuthModel) {
        submitReview(title,
            text,
            username,
            email,
            ratingValidFlagZ,
            ratingValidFlagZ1,
            ratingSelected,
            usernameValid,
            emailValid,
            this.bvConfigData,
            authResponse.uas)
        interactor.updateUasToken(authResponse.uas)
    }


    fun submitToBazaarvoice(title: String, text: String, username: String, email: String,
                            ratingValidFlagZ: Boolean,
                            ratingValidFlagZ1: Boolean,
                            bvAuthToken:String) {
        // On success the exchanged token is handled by onAuthSuccess. On failure the review is
        // still submitted, with the stored UAS token if there is one, or with email authentication
        // otherwise. The third callback hands its argument to bvAuthViewMapper.map.
        interactor.submitAuthToken(
            BvAuthTokenRequest(
                bvAuthToken,"5.4",
                BuildConfig.instance.serviceApiKey,"4.4.1.1","151222155","8.3.0","com.example.reviewapp_hu"
            ),
            { onAuthSuccess(it) },
            { if(uasToken.isNotEmpty()){
                // Marks this attempt so that a duplicate-submission error caused by the stored
                // token leads to one retry without it in handleFieldError.
                retryPending = true
                submitReview(title,
                    text,
                    username,
                    email,
                    ratingValidFlagZ,
                    ratingValidFlagZ1,
                    ratingSelected,
                    usernameValid,
                    emailValid,
                    this.bvConfigData,uasToken)
            }else{
                submitReview(title,
                    text,
                    username,
                    email,
                    ratingValidFlagZ,
                    ratingValidFlagZ1,
                    ratingSelected,
                    usernameValid,
                    emailValid,
                    this.bvConfigData,null)

            } },
            {
                bvAuthViewMapper.map(it)
            }
        )
    }
}
