/*
 * Builds a bottom sheet's layout in code and passes the user's choice to a listener. The listener
 * comes from newInstance or, failing that, from a parent fragment that implements the interface.
 * The cleared flag links the buttons to onDismiss: a clear action sets it before dismissing, so
 * only a dismissal without one reports onCancel.
 */
package yc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.lorbevik.business.android.aldi_hu.R

/**
 * Bottom sheet that offers to clear the whole list. With confirmation it first asks whether the
 * list should really be cleared; without, it also offers to remove only the ticked-off lines.
 * "Clear" reports [RemoveSheetListener.onClearAll], "remove ticked-off"
 * [RemoveSheetListener.onClearChecked], "cancel" and dismissing the sheet report
 * [RemoveSheetListener.onCancel].
 */
class RemoveSheetFragment : BottomSheetDialogFragment() {

    interface RemoveSheetListener {
        fun onClearAll()
        fun onClearChecked()
        fun onCancel()
    }

    private var listener: RemoveSheetListener? = null
    /**
     * True from a clear button's tap until the dismissal it causes has been handled.
     */
    private var cleared = false

    /**
     * Null when neither is set; the buttons then only dismiss the sheet.
     */
    private val sheetListener: RemoveSheetListener?
        get() = listener ?: parentFragment as? RemoveSheetListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels, used around the sheet and under the question.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // With confirmation the sheet shows the question, clear and cancel; without it, it shows
        // remove ticked-off, clear and cancel.
        if (requireArguments().getBoolean(ARG_CONFIRM)) {
            root.addView(TextView(context).apply {
                setText(R.string.mylist_removesheet_confirm_label)
                setPadding(0, 0, 0, padding)
            })
        }
        if (!requireArguments().getBoolean(ARG_CONFIRM)) {
            root.addView(Button(context).apply {
                setText(R.string.mylist_removesheet_ticked_button)
                setOnClickListener {
                    // Set before dismiss, because dismiss leads to onDismiss, which would
                    // otherwise also report onCancel.
                    cleared = true
                    sheetListener?.onClearChecked()
                    dismiss()
                }
            })
        }
        root.addView(Button(context).apply {
            setText(R.string.mylist_removesheet_clear_button)
            setOnClickListener {
                cleared = true
                sheetListener?.onClearAll()
                dismiss()
            }
        })
        root.addView(Button(context).apply {
            setText(R.string.mylist_removesheet_cancel_button)
            // No listener call here: onDismiss reports onCancel because cleared is still false.
            setOnClickListener { dismiss() }
        })
        return root
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Reset so that a later dismissal of the same instance starts without the flag.
        if (!cleared) sheetListener?.onCancel()
        cleared = false
    }

    companion object {
        private const val ARG_CONFIRM = "arg_confirm"

        @JvmStatic
        fun newInstance(listener: RemoveSheetListener, withConfirmation: Boolean): RemoveSheetFragment =
            RemoveSheetFragment().apply {
                // The listener is kept only in this field, while the confirmation flag goes into
                // the arguments that onCreateView reads.
                this.listener = listener
                arguments = Bundle().apply { putBoolean(ARG_CONFIRM, withConfirmation) }
            }
    }
}
