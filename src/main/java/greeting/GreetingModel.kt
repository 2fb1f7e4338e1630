/*
 * Holds a title and date ranges, and adds greeting text and visibility that are mutable and are
 * left out of data-class equality and copying.
 */
package greeting

data class GreetingModel(
    val mainTitle: String,
    val greetingTimes: List<DateRange>
) {
    var greeting: String = ""
    var visible: Boolean = true
}
