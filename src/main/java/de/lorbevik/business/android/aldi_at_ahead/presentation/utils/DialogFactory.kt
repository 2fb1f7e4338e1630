/*
 * Builds themed AlertDialogs for the app's prompts, notices and errors, plus one helper that shows
 * a dialog fragment. The public create functions read string resources and turn them into Spanned
 * text, then either pass them to a shared layout builder (createOfflineDialog, createShareDialog,
 * createLiefertDialog, createGdprDialog, createRatingReviewDialog) or inflate a layout themselves.
 * Each builder inflates a data-binding layout through an AppTheme-wrapped inflater, fills in the
 * title, text and button labels, sets the root view on an AlertDialog and wires each button to a
 * private handler. Most handlers dismiss the dialog and then run the caller's Runnable. Dialogs
 * come back unshown, so the caller must call show().
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog.BaseDialogFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog.DefaultAldiDialog
import de.lorbevik.business.android.aldi_hu.R
import app.databinding.DialogAcceptBinding
import app.databinding.DialogBinding
import app.databinding.DialogBindingBase
import app.databinding.BaseDialogBinding
import app.databinding.LongTextDialogBinding
import app.databinding.MaintenanceDialogBinding
import app.databinding.OfflineDialogBinding
import app.databinding.OfflineErrorSkeletonBinding
import app.databinding.OneTrustGdprDialogBinding
import transformations.CornerTransformation

/**
 * Holds no state: every call inflates a fresh binding and creates a new dialog, so two dialogs
 * never share views or listeners.
 */
object DialogFactory {

    /**
     * Single-button notice built with createOfflineDialog with the close button hidden and no
     * close action; the OK button dismisses the dialog and then runs buttonAction.
     */
    fun createAmendmentDialog(context: Context, buttonAction: Runnable): Dialog {
        val title = context.getString(R.string.popup_amendment_alert_title)
        // The resource text is wrapped as plain characters with no HTML conversion, unlike the
        // HtmlUtils.toSpannedOrEmpty path used by other dialogs here.
        val message = SpannableString(context.getString(R.string.popup_amendment_alert_message))
        val okText = context.getString(R.string.popup_amendment_alert_Ok)
        return createOfflineDialog(context, title, message, okText, buttonAction, false, null)
    }

    /**
     * Same single-button offline layout as the amendment dialog, filled with the social-password
     * error strings and the shared OK label.
     */
    fun createSocialPasswordErrorDialog(context: Context, buttonAction: Runnable): Dialog {
        val title = context.getString(R.string.popup_socialpassword_changeerror_title_label)
        val message = SpannableString(
            context.getString(R.string.popup_socialpassword_changeerror_description_label)
        )
        val okText = context.getString(R.string.label_okbutton)
        return createOfflineDialog(context, title, message, okText, buttonAction, false, null)
    }
/**
 * The body is HTML-converted, and the action is null, so the OK button only dismisses the dialog.
 */
fun createDebugInformationDialog(context: Context): Dialog {
    val title = context.getString(R.string.debug_information_dialog_title)
    val message = HtmlUtils.toSpannedOrEmpty(context.getString(R.string.debug_information_dialog_label))
    val okText = context.getString(R.string.debug_information_dialog_OK_button)
    return createOfflineDialog(context, title, message, okText, null, false, null)
}
    /**
     * Two-button share layout: the first (cancel) button runs onCloseAccountConfirm and the second
     * (confirm) button runs buttonAction, each after dismissing.
     */
    fun createCloseAccountDialog(context: Context, buttonAction: Runnable): Dialog {
        val title = context.getString(R.string.close_account_title)
        val text = HtmlUtils.toSpannedOrEmpty(context.getString(R.string.close_account_description))
        val cancelText = context.getString(R.string.alert_cancel_button)
        val confirmText = context.getString(R.string.close_account_cta)
        return createShareDialog(
            context,
            title,
            text,
            cancelText,
            confirmText,
            { this.onCloseAccountConfirm() },
            buttonAction
        )
    }

    /**
     * Has no body, so the cancel button of the close-account dialog only dismisses it.
     */
    private fun onCloseAccountConfirm() {

    }

    /**
     * Single OK-style button over HTML-converted text; buttonAction runs after dismissal, and
     * there is no close button.
     */
    fun createDeactivateAccountDialog(context: Context, buttonAction: Runnable): Dialog {
        val title = context.getString(R.string.popup_deactivateaccounttitle_label)
        val text = HtmlUtils.toSpannedOrEmpty(context.getString(R.string.popup_deactivateaccounttext_label))
        val okText = context.getString(R.string.popup_deactivateaccountok_button)
        return createOfflineDialog(context, title, text, okText, buttonAction, false, null)
    }

    /**
     * The disagree label goes on the first button, which runs onSharingConfirm. The agree label
     * goes on the second button, which runs buttonAction.
     */
    fun createSharingDialog(context: Context, buttonAction: Runnable): Dialog {
        val title = context.getString(R.string.sharing_popuptitle_label)
        val text = HtmlUtils.toSpannedOrEmpty(context.getString(R.string.sharing_popupdescription_label))
        val disagreeText = context.getString(R.string.sharing_popupdisagree_label)
        val agreeText = context.getString(R.string.sharing_popupagree_label)
        return createShareDialog(
            context,
            title,
            text,
            disagreeText,
            agreeText,
            { this.onSharingConfirm() },
            buttonAction
        )
    }

    /**
     * Has no body, so disagreeing only closes the sharing dialog.
     */
    private fun onSharingConfirm() {

    }

    /**
     * Uses the liefert layout: the first button (cancel) runs onWebPageConfirm and the second
     * (yes) runs buttonAction, both after the dialog is dismissed.
     */
    fun createWebPageDialog(context: Context, buttonAction: Runnable): Dialog {
        val title = context.getString(R.string.popup_webpage_alert_title)
        val message = SpannableString(context.getString(R.string.popup_webpage_alert_label))
        val cancelText = context.getString(R.string.label_cancelbutton)
        val yesText = context.getString(R.string.label_yesbutton)
        return createLiefertDialog(
            context,
            title,
            message,
            cancelText,
            yesText,
            { this.onWebPageConfirm() },
            buttonAction
        )
    }

    /**
     * Has no body, so cancel on the web-page dialog only dismisses it.
     */
    private fun onWebPageConfirm() {

    }

    /**
     * Plain-string title and body in the long-text layout with exactly one visible button.
     * onButtonClicked runs after dismissal.
     */
    fun createLongTextDialog(
        context: Context,
        title: String,
        text: String,
        button1: String,
        onButtonClicked: Runnable
    ): Dialog {
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val inflater = LayoutInflater.from(context).cloneInContext(wrapper)
        val binding = DataBindingUtil.inflate<LongTextDialogBinding>(
            inflater,
            R.layout.dialog_long_text,
            null,
            false
        )
        binding.title.text = title
        binding.text.text = text
        // The label passed as button1 is placed on the binding's button2. button1 is hidden, so
        // only button2 carries a label and a listener.
        binding.button2.setText(button1)
        binding.button1.hide()
        binding.button2.show()

        // The dialog is created, not shown; its content view is the inflated binding root, which
        // was inflated without a parent.
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        binding.button2.setOnClickListener { this.onLongTextClick(dialog, onButtonClicked, it) }
        return dialog
    }

    /**
     * Dismisses before running the callback, so the callback may open another dialog without this
     * one still on screen.
     */
    private fun onLongTextClick(dialog: Dialog, onButtonClicked: Runnable, view: View) {
        dialog.dismiss()
        onButtonClicked.run()
    }

    /**
     * Both arguments may be null: a null text becomes the empty-or-converted Spanned from
     * HtmlUtils, and a null title hides the title view in createOfflineDialog. The label reuses
     * the debug dialog's OK string.
     */
    fun createOkDialog(context: Context, title: String?, text: String?): Dialog {
        val message = HtmlUtils.toSpannedOrEmpty(text)
        val okText = context.getString(R.string.debug_information_dialog_OK_button)
        return createOfflineDialog(context, title, message, okText, null, false, null)
    }

    /**
     * The title argument is shown as the HTML-converted body text, and a null title is passed to
     * createOfflineDialog, so the header is hidden.
     */
    fun createTitleOkDialog(context: Context, buttonAction: Runnable, title: String): Dialog {
        val text = HtmlUtils.toSpannedOrEmpty(title)
        val okText = context.getString(R.string.label_okbutton)
        return createOfflineDialog(context, null, text, okText, buttonAction, false, null)
    }

    /**
     * Two-button dialog with fixed labels (cancel and a settings label) and caller-supplied title
     * and description.
     */
    fun createPermissionDeniedDialog(
        context: Context,
        buttonAction: Runnable,
        title: String,
        description: String
    ): Dialog {
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val inflater = LayoutInflater.from(context).cloneInContext(wrapper)
        val binding = DataBindingUtil.inflate<DialogBinding>(
            inflater,
            R.layout.dialog_permission_denied,
            null,
            false
        )
        binding.title.text = title
        // The link movement method is installed so any link spans in the text react to taps
        // instead of being inert.
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        binding.text.text = description
        binding.button1.setText(context.getString(R.string.search_cancel_button))
        binding.button2.setText(context.getString(R.string.search_nearsettings_label))
        binding.button2.show()
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        // Cancel only dismisses. The settings button runs buttonAction before dismissing, the
        // opposite order from most handlers here, so the action runs while the dialog is still
        // attached.
        binding.button1.setOnClickListener { this.onPermissionCancelClick(dialog, it) }
        binding.button2.setOnClickListener { this.onPermissionSettingsClick(buttonAction, dialog, it) }
        return dialog
    }

    private fun onPermissionCancelClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onPermissionSettingsClick(buttonAction: Runnable, dialog: Dialog, view: View) {
        buttonAction.run()
        dialog.dismiss()
    }

    /**
     * Wraps createRatingReviewDialog with a fixed HTML subheader and the shared yes label; the
     * caller supplies the title and the action.
     */
    fun createRatingReviewPromptDialog(
        context: Context,
        buttonAction: Runnable,
        title: String
    ): Dialog {
        val text = HtmlUtils.toSpannedOrEmpty(context.getString(R.string.label_ratingreview_dialog_subheader))
        val yesText = context.getString(R.string.label_yesbutton)
        return createRatingReviewDialog(context, title, text, yesText, buttonAction)
    }

    /**
     * Two-button builder on the liefert layout. Button one dismisses and then runs firstClick;
     * button two dismisses and then runs secondClick.
     */
    private fun createLiefertDialog(
        context: Context,
        title: String,
        text: Spanned,
        firstButtonText: String,
        secondButtonText: String,
        firstClick: Runnable,
        secondClick: Runnable
    ): Dialog {
        // The inflater is cloned into an AppTheme-wrapped context so the layout's themed
        // attributes resolve against AppTheme rather than the caller's theme.
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val inflater = LayoutInflater.from(context).cloneInContext(wrapper)
        // Inflated with a null parent and attachToParent false because the view is handed to the
        // dialog through setView, not added to a hierarchy here.
        val binding = DataBindingUtil.inflate<BaseDialogBinding>(
            inflater,
            R.layout.dialog_liefert,
            null,
            false
        )
        binding.title.text = title
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        binding.text.text = text
        binding.button1.setText(firstButtonText)
        binding.button2.setText(secondButtonText)
        binding.button2.show()
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        binding.button1.setOnClickListener { this.onLiefertFirstClick(dialog, firstClick, it) }
        binding.button2.setOnClickListener { this.onLiefertSecondClick(dialog, secondClick, it) }
        return dialog
    }

    private fun onLiefertFirstClick(dialog: Dialog, onButtonOneClicked: Runnable, view: View) {
        dialog.dismiss()
        onButtonOneClicked.run()
    }

    private fun onLiefertSecondClick(dialog: Dialog, onButtonTwoClicked: Runnable, view: View) {
        dialog.dismiss()
        onButtonTwoClicked.run()
    }

    /**
     * Single-button, non-cancelable dialog: only button1 gets a listener, so that button is the
     * only shown way to close it.
     */
    private fun createRatingReviewDialog(
        context: Context,
        title: String,
        text: Spanned,
        buttonText: String,
        runnable: Runnable
    ): Dialog {
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val inflater = LayoutInflater.from(context).cloneInContext(wrapper)
        val binding = DataBindingUtil.inflate<DialogAcceptBinding>(
            inflater,
            R.layout.dialog_rating_review,
            null,
            false
        )
        binding.title.text = title
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        binding.text.text = text
        binding.button1.setText(buttonText)
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        // With setCancelable(false) the back key does not close the dialog, so the user has to
        // answer through the button.
        dialog.setCancelable(false)
        binding.button1.setOnClickListener { this.onRatingReviewClick(dialog, runnable, it) }
        return dialog
    }

    private fun onRatingReviewClick(dialog: Dialog, onButtonOneClicked: Runnable, view: View) {
        dialog.dismiss()
        onButtonOneClicked.run()

    }

    /**
     * Same two-button flow as createLiefertDialog but on the share layout: first button runs
     * firstClick, second runs secondClick, each after dismissal.
     */
    private fun createShareDialog(
        context: Context,
        title: String,
        text: Spanned,
        firstButtonText: String,
        secondButtonText: String,
        firstClick: Runnable,
        secondClick: Runnable
    ): Dialog {
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val inflater = LayoutInflater.from(context).cloneInContext(wrapper)
        val binding = DataBindingUtil.inflate<DialogBindingBase>(
            inflater,
            R.layout.dialog_share,
            null,
            false
        )
        binding.title.text = title
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        binding.text.text = text
        binding.button1.setText(firstButtonText)
        binding.button2.setText(secondButtonText)
        binding.button2.show()
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        binding.button1.setOnClickListener { this.onShareFirstClick(dialog, firstClick, it) }
        binding.button2.setOnClickListener { this.onShareSecondClick(dialog, secondClick, it) }
        return dialog
    }

    private fun onShareFirstClick(dialog: Dialog, onButtonOneClicked: Runnable, view: View) {
        dialog.dismiss()
        onButtonOneClicked.run()
    }

    private fun onShareSecondClick(dialog: Dialog, onButtonTwoClicked: Runnable, view: View) {
        dialog.dismiss()
        onButtonTwoClicked.run()
    }

    /**
     * The main single-button builder, used by most public functions. button1 is the label for the
     * binding's button2, and runnable is its action. closeButton is shown only when
     * showSecondButton is true and then runs runnable1. Both runnables may be null, in which case
     * the matching button only dismisses.
     */
    fun createOfflineDialog(
        context: Context,
        title: String?,
        text: Spanned,
        button1: String,
        runnable: Runnable?,
        showSecondButton: Boolean,
        runnable1: Runnable?
    ): Dialog {
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val inflater = LayoutInflater.from(context).cloneInContext(wrapper)
        val binding = DataBindingUtil.inflate<OfflineDialogBinding>(
            inflater,
            R.layout.dialog_offline,
            null,
            false
        )
        // Set before the text so that link spans in an HTML-converted body respond to taps.
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        binding.title.text = title
        binding.text.text = text
        binding.button2.setText(button1)
        binding.button2.show()
        binding.closeButton.visibility = if (showSecondButton) View.VISIBLE else View.GONE
        // A null title both clears the text and collapses the view with GONE, so no empty header
        // space remains.
        binding.title.visibility =
            if (title == null) View.GONE else View.VISIBLE
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        // Both handlers dismiss first and then invoke the runnable only if it is non-null.
        binding.button2.setOnClickListener { this.onOfflineDialogClick(dialog, runnable, it) }
        binding.closeButton.setOnClickListener { this.onOfflineDialogSecondClick(dialog, runnable1, it) }
        return dialog
    }

    private fun onOfflineDialogClick(dialog: Dialog, runnable: Runnable?, view: View) {
        dialog.dismiss()
        runnable?.run()
    }

    private fun onOfflineDialogSecondClick(dialog: Dialog, runnable: Runnable?, view: View) {
        dialog.dismiss()
        runnable?.run()
    }

    /**
     * Builds the dialog fragment through BaseDialogFragment.Builder and casts the result, so
     * build() must produce a DefaultAldiDialog or the cast throws ClassCastException.
     */
    fun createDefaultDialog(activity: FragmentActivity?, title: String, dialogText: String, primaryButtonText: String, listener: View.OnClickListener?): Dialog? {
        val dialog = BaseDialogFragment.Builder(0, dialogText, primaryButtonText).setTitle(title).build() as DefaultAldiDialog
        return showDialogFragment(activity, dialog, listener)
    }

    private fun showDialogFragment(activity: FragmentActivity?, dialog: DefaultAldiDialog, listener: View.OnClickListener?): Dialog? {
        // With a null activity nothing is added, but the click listener is still set.
        // commitAllowingStateLoss lets the add go through even after the activity saved its state,
        // at the cost of the fragment not being restored.
        activity?.supportFragmentManager?.beginTransaction()?.add(dialog, "dialog")?.commitAllowingStateLoss()
        // The primary click routes through onFragmentDialogClick, which calls the optional
        // listener and then dismisses.
        dialog.setPrimaryClickListener { this.onFragmentDialogClick(listener, dialog, it) }
        return dialog.dialog
    }

    /**
     * The listener receives the clicked view and runs before dismissal; a null listener means the
     * click only dismisses.
     */
    private fun onFragmentDialogClick(listener: View.OnClickListener?, dialog: DefaultAldiDialog, view: View) {
        listener?.onClick(view)
        dialog.dismiss()
    }

    /**
     * OK-only dialog with plain resource text and no action; tapping the button just dismisses.
     */
    fun createLocationUnavailableDialog(context: Context): Dialog {
        val title = context.getString(R.string.location_unavailable_dialog_title)
        val text = SpannableString(context.getString(R.string.location_unavailable_dialog_text))
        val okText = context.getString(R.string.label_okbutton)
        return createOfflineDialog(context, title, text, okText, null, false, null)
    }

    /**
     * Custom maintenance layout with a rounded image, a title, a description and one primary
     * button that dismisses and then runs primaryButton.
     */
    fun createMaintenanceDialog(context: Context, drawable: Drawable?, title: String, description: String, primaryButtonText: String, primaryButton: Runnable): Dialog {
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<MaintenanceDialogBinding>(LayoutInflater.from(context).cloneInContext(wrapper), R.layout.dialog_maintenance_mode, null, false)
        binding.title.text = title
        binding.description.text = description
        binding.primaryButtonText.text = primaryButtonText
        binding.primaryButtonText.show()
        // Glide loads the maintenance drawable into the image with a top-corner
        // CornerTransformation. The same placeholder drawable is used while loading and on
        // failure.
        Glide.with(binding.image.context).load(R.drawable.maintenance).transform(CornerTransformation(60, 0, CornerTransformation.CornerType.TOP)).apply(RequestOptions().placeholder(R.drawable.ic_placeholder_no_image).error(R.drawable.ic_placeholder_no_image)).into(binding.image)
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        // The window background is made transparent so only the inflated layout's own background
        // is drawn, not the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.primaryButtonText.setOnClickListener { this.onMaintenanceButtonClick(dialog, primaryButton, it) }
        return dialog
    }

    private fun onMaintenanceButtonClick(dialog: Dialog, primaryButton: Runnable, view: View) {
        dialog.dismiss()
        primaryButton.run()
    }

    /**
     * Non-cancelable offline error panel whose only button dismisses the dialog; no caller action
     * is run.
     */
    fun createOfflineErrorDialog(context: Context, title: String, description: String, primaryButtonText: String): Dialog {
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<OfflineErrorSkeletonBinding>(LayoutInflater.from(context).cloneInContext(wrapper), R.layout.view_offline_error_skeleton, null, false)
        binding.title.text = title
        binding.description.text = description
        binding.primaryButton.setText(primaryButtonText)
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        binding.primaryButton.setOnClickListener { this.onOfflineSkeletonDismissClick(dialog, it) }
        return dialog
    }

    private fun onOfflineSkeletonDismissClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Consent dialog on the GDPR layout: the confirm label is on the first button, which runs
     * buttonAction. Cancel is on the second, which runs onOneTrustDecline.
     */
    fun createOneTrustDialog(context: Context, buttonAction: Runnable): Dialog {
        val title = context.getString(R.string.reviewpermission_OneTrust_title)
        val text = HtmlUtils.toSpannedOrEmpty(context.getString(R.string.reviewpermission_OneTrust_text))
        val confirmText = context.getString(R.string.reviewpermission_OneTrust_button)
        val cancelText = context.getString(R.string.label_cancelbutton)
        return createGdprDialog(context, title, text, confirmText, cancelText, buttonAction, { this.onOneTrustDecline() })
    }

    /**
     * Has no body, so declining only dismisses the consent dialog.
     */
    private fun onOneTrustDecline() {

    }

    /**
     * Same consent flow as createOneTrustDialog with the YouTube permission strings; the first
     * button runs buttonAction.
     */
    fun createYoutubePermissionDialog(context: Context, buttonAction: Runnable): Dialog {
        val title = context.getString(R.string.youtubepermission_OneTrust_title)
        val text = HtmlUtils.toSpannedOrEmpty(context.getString(R.string.youtubepermission_OneTrust_text))
        val confirmText = context.getString(R.string.youtubepermission_OneTrust_button)
        val cancelText = context.getString(R.string.label_cancelbutton)
        return createGdprDialog(context, title, text, confirmText, cancelText, buttonAction, { this.onYoutubeDecline() })

    }

    /**
     * Has no body, so declining the YouTube permission only dismisses the dialog.
     */
    private fun onYoutubeDecline() {

    }

    /**
     * Two-button builder on the GDPR layout with a transparent window background. Each button
     * dismisses and then runs its own Runnable.
     */
    private fun createGdprDialog(context: Context, title: String, text: Spanned, firstButtonText: String, secondButtonText: String, firstClick: Runnable, secondClick: Runnable): Dialog {
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<OneTrustGdprDialogBinding>(LayoutInflater.from(context).cloneInContext(wrapper), R.layout.view_onetrust_gdpr_dialog, null, false)
        binding.title.text = title
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        binding.text.text = text
        binding.button1.setText(firstButtonText)
        binding.button2.setText(secondButtonText)
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.button1.setOnClickListener { this.onGdprFirstClick(dialog, firstClick, it) }
        binding.button2.setOnClickListener { this.onGdprSecondClick(dialog, secondClick, it) }
        return dialog
    }

    private fun onGdprFirstClick(dialog: Dialog, onButtonOneClicked: Runnable, view: View) {
        dialog.dismiss()
        onButtonOneClicked.run()
    }

    private fun onGdprSecondClick(dialog: Dialog, onButtonTwoClicked: Runnable, view: View) {
        dialog.dismiss()
        onButtonTwoClicked.run()
    }

    /**
     * Like createOfflineErrorDialog, but the button dismisses and then runs onButtonClicked. It is
     * also non-cancelable, so the button is the only way out.
     */
    fun createOfflineErrorActionDialog(
        context: Context,
        title: String,
        description: String,
        primaryButtonText: String,
        onButtonClicked: Runnable
    ): Dialog {
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<OfflineErrorSkeletonBinding>(
            LayoutInflater.from(context).cloneInContext(wrapper),
            R.layout.view_offline_error_skeleton,
            null,
            false
        )
        binding.title.text = title
        binding.description.text = description
        binding.primaryButton.setText(primaryButtonText)
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        binding.primaryButton.setOnClickListener {
            this.onOfflineSkeletonButtonClick(
                dialog,
                onButtonClicked,
                it
            )
        }
        return dialog
    }

    private fun onOfflineSkeletonButtonClick(dialog: Dialog, onButtonClicked: Runnable, view: View) {
        dialog.dismiss()
        onButtonClicked.run()
    }

    /**
     * Two-button variant of the offline error panel, non-cancelable. The primary and secondary
     * buttons each dismiss and then run their own callback.
     */
    fun createOfflineErrorTwoButtonDialog(
        context: Context,
        title: String,
        description: String,
        primaryButtonText: String,
        primaryButtonClicked: Runnable,
        secondaryButtonText: String,
        secondaryButtonClicked: Runnable
    ): Dialog {
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<OfflineErrorSkeletonBinding>(
            LayoutInflater.from(context).cloneInContext(wrapper),
            R.layout.view_offline_error_skeleton,
            null,
            false
        )
        binding.title.text = title
        binding.description.text = description
        binding.primaryButton.setText(primaryButtonText)
        // The secondary button is shown only in this variant; the other two functions using this
        // layout leave it alone.
        binding.secondayButton.show()
        binding.secondayButton.setText(secondaryButtonText)
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme)).create()
        dialog.setView(binding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        binding.primaryButton.setOnClickListener {
            this.onTwoButtonPrimaryClick(
                dialog,
                primaryButtonClicked,
                it
            )
        }
        binding.secondayButton.setOnClickListener {
            this.onTwoButtonSecondaryClick(
                dialog,
                secondaryButtonClicked,
                it
            )
        }
        return dialog
    }

    private fun onTwoButtonPrimaryClick(dialog: Dialog, primaryButtonClicked: Runnable, view: View) {
        dialog.dismiss()
        primaryButtonClicked.run()
    }

    private fun onTwoButtonSecondaryClick(dialog: Dialog, secondaryButtonClicked: Runnable, view: View) {
        dialog.dismiss()
        secondaryButtonClicked.run()
    }

    /**
     * Looks up the platform title divider by resource name at runtime and paints it with the
     * transparent color. If the divider view is not found, the ?. call skips it; if context is
     * null, dividerColor is null and nothing is changed.
     */
    fun hideTitleDivider(context: Context?, dialog: Dialog) {
        val titleDivider = dialog.findViewById<View>(dialog.context.resources.getIdentifier("android:id/titleDivider", null, null))
        val dividerColor = context?.resources?.let {
            ResourcesCompat.getColor(
                it, R.color.transparent, null
            )
        }
        if (dividerColor != null) {
            titleDivider?.setBackgroundColor(dividerColor)
        }
    }

    /**
     * Offline layout with the close button shown: the primary button runs buttonAction and the
     * close button runs closeAction, both after dismissal. dialogText is used as plain text.
     */
    fun createDialogWithCloseAction(
        activity: Context,
        title: String,
        dialogText: String,
        primaryButtonText: String,
        buttonAction: Runnable,
        closeAction: Runnable
    ): Dialog {
        return createOfflineDialog(
            activity,
            title,
            SpannableString(dialogText),
            primaryButtonText,
            buttonAction,
            true,
            closeAction
        )
    }

    /**
     * Same single-button flow as the social-password error, with the social-email error strings.
     */
    fun createSocialEmailErrorDialog(context: Context, buttonAction: Runnable): Dialog {
        val title = context.getString(R.string.popup_socialemail_changeerror_title_label)
        val message = SpannableString(
            context.getString(R.string.popup_socialemail_changeerror_description_label)
        )
        val okText = context.getString(R.string.label_okbutton)
        return createOfflineDialog(context, title, message, okText, buttonAction, false, null)
    }

    /**
     * Passes a literal OK label instead of a resource. It shows the close button but gives it a
     * null action, so that button only dismisses, while the main button runs buttonAction.
     */
    fun createEmailConfirmationDialog(context: Context, buttonAction: Runnable): Dialog {
        return createOfflineDialog(
            context,
            context.getString(R.string.label_emailconfirmation_title),
            SpannableString(context.getString(R.string.label_emailconfirmation_description)),
            "OK",
            buttonAction,
            true,
            null
        )
    }
}
