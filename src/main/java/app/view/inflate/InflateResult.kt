package app.view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A result of view inflation containing the [view] and its [name].
 */
data class InflateResult(
    val view: View?,
    val name: String,
    val context: Context,
    val attrs: AttributeSet?
)
