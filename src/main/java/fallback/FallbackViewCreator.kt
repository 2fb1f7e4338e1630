package fallback

/**
 * Creates the view when no interceptor has created one.
 */
fun interface FallbackViewCreator<T> {

    fun onCreateView(): T?
}
