package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.app.Dialog
import android.content.Context
import android.text.Spanned

/**
 * Message dialogs built by [DialogFactory].
 */
object DialogUtils {

    /**
     * A dialog with a title, a (HTML) text and one button; the close button shows when
     * showCloseButton is true. Each action runs after the dialog is dismissed.
     */
    @JvmStatic
    fun createInfoDialog(
        context: Context,
        title: String?,
        text: Spanned,
        buttonText: String,
        buttonAction: Runnable?,
        showCloseButton: Boolean,
        closeAction: Runnable?
    ): Dialog = DialogFactory.createOfflineDialog(
        context, title, text, buttonText, buttonAction, showCloseButton, closeAction
    )

    /**
     * A dialog with one button and the close button; buttonAction runs on the button,
     * closeAction on close.
     */
    @JvmStatic
    fun createConfirmationDialog(
        context: Context,
        title: String,
        text: String,
        buttonText: String,
        buttonAction: Runnable,
        closeAction: Runnable
    ): Dialog = DialogFactory.createDialogWithCloseAction(
        context, title, text, buttonText, buttonAction, closeAction
    )
}
