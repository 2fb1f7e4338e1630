package viewmodel

/**
 * The account summary the account screen shows: the user's name and e-mail address.
 */
data class AccountViewModel(
    val firstName: String?,
    val lastName: String?,
    val email: String?
)
