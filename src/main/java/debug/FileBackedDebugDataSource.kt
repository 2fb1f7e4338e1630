package debug

import app.config.EnvironmentConfigEntity
import com.google.gson.Gson
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * Stores the chosen environment as JSON in a file of the given folder.
 */
class FileBackedDebugDataSource(folder: File) : DebugDataSource {

    private val file = File(folder, "environment_config.json")
    private val gson = Gson()

    /** The environment read by [start] or last saved; null when none was saved. */
    var environmentConfig: EnvironmentConfigEntity? = null
        private set

    override fun start() {
        if (!file.exists()) {
            return
        }
        environmentConfig = try {
            gson.fromJson(file.readText(), EnvironmentConfigEntity::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    override fun saveEnvironmentConfig(config: EnvironmentConfigEntity) {
        try {
            file.writeText(gson.toJson(config))
            environmentConfig = config
        } catch (e: IOException) {
            Timber.e(e)
        }
    }
}
