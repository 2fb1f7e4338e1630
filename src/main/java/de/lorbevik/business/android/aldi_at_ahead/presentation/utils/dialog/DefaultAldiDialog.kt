package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog

/**
 * The plain dialog that [BaseDialogFragment.Builder] builds: title, message and buttons as the
 * base class binds them.
 */
class DefaultAldiDialog : BaseDialogFragment()
