package listeners

/**
 * Taps on a review row and its parts; positions are adapter positions.
 */
interface ReviewActionListener {

    /** The helpful (true) or not helpful (false) vote of the review. */
    fun onHelpfulVoteClick(position: Int, isHelpful: Boolean)

    /** The report link of the review. */
    fun onReportClick(position: Int)

    /** A tap on the review row. */
    fun onRowClick(position: Int)

    /** A tap on the row while accessibility is on: opens the review's actions. */
    fun onLoginAndAction(position: Int)

    /** A photo of the review, by its index in the review's photos. */
    fun onPhotoClicked(position: Int, photoIndex: Int)
}
