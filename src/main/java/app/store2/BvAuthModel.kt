package app.store2

/** Result of a review-authentication call: the user authentication string (UAS) to submit with. */
data class BvAuthModel(val uas: String = "")
