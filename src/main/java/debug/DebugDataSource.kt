package debug

import app.config.EnvironmentConfigEntity

/**
 * Keeps the environment chosen on the debug screen.
 */
interface DebugDataSource {

    /** Reads back the environment saved earlier, if any. */
    fun start()

    fun saveEnvironmentConfig(config: EnvironmentConfigEntity)
}
