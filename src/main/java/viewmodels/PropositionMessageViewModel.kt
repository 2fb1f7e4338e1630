/*
 * Pairs a mutable message text with a fixed quantity.
 */
package viewmodels

data class PropositionMessageViewModel(var message: String, val quantity: Int)
