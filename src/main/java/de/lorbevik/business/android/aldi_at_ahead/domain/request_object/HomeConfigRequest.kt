package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

/**
 * Parameter of the home configuration request; [parameter] is handed to the use case.
 */
class HomeConfigRequest(private val parameter: Boolean) {
    fun getParameter(): Boolean = parameter
}
