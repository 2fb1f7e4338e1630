/*
 * Gets a Hilt entry point from the application context, whatever context the caller passes in.
 */
package app.entrypoint

import android.content.Context
import dagger.hilt.EntryPoints

object EntryPointResolver {
    @JvmStatic
    fun <T> resolveEntryPoint(context: Context, entryPoint: Class<T>): T {
        return EntryPoints.get(
            context.applicationContext,
            entryPoint
        )
    }
}
