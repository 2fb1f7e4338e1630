package catalog

/** A promotional message shown with a category: its text and the number that goes with it (the version the backend sends). */
data class PropositionMessage(val message: String, val quantity: Int)
