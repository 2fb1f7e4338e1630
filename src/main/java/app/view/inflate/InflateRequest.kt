package app.view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import fallback.FallbackViewCreator

/**
 * Stores the data of a view inflation request.
 */
data class InflateRequest(
    val name: String,
    val context: Context,
    val attrs: AttributeSet?,
    val parent: View?,
    val fallbackViewCreator: FallbackViewCreator<View>
)
