package predicate

/** A yes/no test on a value. */
fun interface RequestPredicate<T> {
    fun test(value: T): Boolean
}
