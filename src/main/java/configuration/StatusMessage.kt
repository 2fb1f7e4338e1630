package configuration

/**
 * The two update versions the splash screen checks, under the names it reads them by: an app whose
 * version is not above downtimeMessage is updated at once (immediate update), one not above
 * temporaryErrorMessage is offered the update (flexible update); empty when not configured.
 */
data class StatusMessage(
    val downtimeMessage: String? = null,
    val temporaryErrorMessage: String? = null
)
