/*
 * Keeps the app's inflation interceptors and registers each one with ViewPump inside an adapter.
 * The adapter copies ViewPump's request into this package's InflateRequest when the interceptor
 * asks for it. The request given to proceed is copied back into a ViewPump request, and the
 * chain's result is converted to InflateResult and then back again. getInterceptors returns null
 * until setInterceptors has run.
 */
package app.view.inflate

import dev.b3nedikt.viewpump.ViewPump
import fallback.FallbackViewCreator

/**
 * Contains and provides the interceptors of the inflation process.
 */
object InterceptorRegistry {

    /**
     * Null until setInterceptors is called. Each call replaces the stored list.
     */
    private var interceptors: List<Interceptor>? = null

    @JvmStatic
    fun setInterceptors(vararg interceptors: Interceptor) {
        this.interceptors = interceptors.toList()
        // The view-pump delegates of the activities inflate through ViewPump, so the list is
        // handed on to it, each interceptor seeing this package's request and result types.
        ViewPump.init(*interceptors.map(::toViewPump).toTypedArray())
    }

    fun getInterceptors(): List<Interceptor>? {
        return interceptors
    }

    private fun toViewPump(interceptor: Interceptor) = object : dev.b3nedikt.viewpump.Interceptor {
        override fun intercept(chain: dev.b3nedikt.viewpump.Interceptor.Chain): dev.b3nedikt.viewpump.InflateResult {
            val result = interceptor.intercept(object : Interceptor.Chain {
                override fun request(): InflateRequest {
                    val request = chain.request()
                    return InflateRequest(
                        request.name,
                        request.context,
                        request.attrs,
                        request.parent,
                        FallbackViewCreator { request.fallbackViewCreator.invoke() }
                    )
                }

                // The fallback creator crosses both conversions. request() wraps ViewPump's
                // creator, and the ViewPump request built here calls onCreateView on whichever
                // creator the interceptor passes in, which may be that wrapper.
                override fun proceed(request: InflateRequest): InflateResult {
                    val result = chain.proceed(
                        dev.b3nedikt.viewpump.InflateRequest(
                            request.name,
                            request.context,
                            request.attrs,
                            request.parent
                        ) { request.fallbackViewCreator.onCreateView() }
                    )
                    return InflateResult(result.view, result.name, result.context, result.attrs)
                }
            })
            return dev.b3nedikt.viewpump.InflateResult(result.view, result.name, result.context, result.attrs)
        }
    }
}
