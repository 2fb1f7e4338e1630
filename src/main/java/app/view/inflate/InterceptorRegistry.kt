package app.view.inflate

/**
 * Contains and provides the interceptors of the inflation process.
 */
object InterceptorRegistry {

    /**
     * Null until setInterceptors is called.
     */
    private var interceptors: List<Interceptor>? = null

    @JvmStatic
    fun setInterceptors(vararg interceptors: Interceptor) {
        // Each call replaces the whole previous list.
        this.interceptors = interceptors.toList()
    }

    fun getInterceptors(): List<Interceptor>? {
        return interceptors
    }
}
