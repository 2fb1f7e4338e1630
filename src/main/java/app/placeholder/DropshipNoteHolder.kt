/*
 * Shows the dropship availability note in a list row, with its first character raised as
 * superscript, and sends button taps to an optional AvailabilityListeners.
 */
package app.placeholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DropshipNoteBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_hu.R
import availability.AvailabilityListeners

class DropshipNoteHolder(private val binding: DropshipNoteBinding, private val context: Context,
                         listener: AvailabilityListeners?) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // With a null listener the button still takes taps, but they do nothing.
        binding.noteButton.setOnClickListener { _ -> listener?.onAvailabilityClick() }
    }

    fun bindText() {
        // Superscript marker followed by the availability note
        val text = String.format(context.getString(R.string.add_two_string_values),
            context.getString(R.string.dropship_superscript),
            context.getString(R.string.dropship_availability_note))
        // The range 0 to 1 covers only the first character of the formatted text.
        binding.noteText.text = TextFormatUtils.applySuperscript(text, 0, 1)
    }
}
