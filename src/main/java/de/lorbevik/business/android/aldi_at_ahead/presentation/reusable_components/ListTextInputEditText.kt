package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText

/**
 * The free-text input of the shopping list. Reports keys pressed while the soft keyboard is up
 * (e.g. back closing the keyboard), which the list uses to leave edit mode.
 */
class ListTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var keyPreImeListener: ((View, KeyEvent) -> Unit)? = null

    fun setOnKeyPreIme(listener: ((View, KeyEvent) -> Unit)?) {
        keyPreImeListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        keyPreImeListener?.invoke(this, event)
        return super.onKeyPreIme(keyCode, event)
    }
}
