package app.view.inflate

/**
 * Observes, modifies or short-circuits a view inflation. Registered through [InterceptorRegistry].
 */
interface Interceptor {

    fun intercept(chain: Chain): InflateResult

    /**
     * The rest of the inflation: [proceed] hands the request to the next interceptor, and the
     * last one creates the view.
     */
    interface Chain {

        fun request(): InflateRequest

        fun proceed(request: InflateRequest): InflateResult
    }
}
