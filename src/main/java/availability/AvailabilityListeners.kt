package availability

/**
 * Callbacks of the availability and dropship notes shown on tiles and list rows: the info
 * buttons, the call to action and the note's closing, plus availability updates. Every callback
 * does nothing unless the screen overrides it, since each screen handles only some of them.
 */
interface AvailabilityListeners {
    /** The info button of the availability note was tapped. */
    fun onAvailabilityInfoClick() {}

    /** The info button of the dropship (delivered by the supplier) note was tapped. */
    fun onDropshipInfoClick() {}

    /** The note button of a dropship row was tapped. */
    fun onAvailabilityClick() {}

    /** The availability label of a product row was tapped. */
    fun onAvailabilityTapped() {}

    /** The call to action of a note tile was tapped. */
    fun onCtaClicked() {}

    /** A note tile was closed. */
    fun onClosed() {}

    /** Availability of the shown products changed. */
    fun onAvailabilityUpdated() {}

    /** Availability of the shown products was loaded again. */
    fun onAvailabilityRefreshed() {}
}
