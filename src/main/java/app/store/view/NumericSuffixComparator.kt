package app.store.view

import store.StoreModel
import timber.log.Timber

class NumericSuffixComparator : Comparator<StoreModel> {
    override fun compare(a: StoreModel, b: StoreModel): Int {
        try {
            // Orders by the leading number of distance, e.g. "1.5 km" before "12 km"; any
            // unparsable or empty value sorts after all numbers.
            return a.distance.orderKey().compareTo(b.distance.orderKey())
        } catch (e: NumberFormatException) {
            Timber.w(e)
            return 0
        } catch (e: IndexOutOfBoundsException) {
            Timber.w(e)
            return 0
        }
    }

    private fun String.orderKey(): Float = try {
        firstToken()
    } catch (e: NumberFormatException) {
        Timber.w(e)
        Float.POSITIVE_INFINITY
    } catch (e: IndexOutOfBoundsException) {
        Timber.w(e)
        Float.POSITIVE_INFINITY
    }

    // Parses the first space-separated token as a float
    private fun String.firstToken(): Float {
        // An empty string leaves no parts, so the index below throws.
        val parts = this.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts[0].toFloat()
    }
}
