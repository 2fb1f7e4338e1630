/*
 * Keeps the build type read when the object initialises and derives environmentName from it. It
 * also turns a selected environment name into an EnvironmentConfigEntity through a new
 * EnvironmentConfigFactory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation

import app.config.BuildConfig
import app.config.EnvironmentConfigEntity
import environment.EnvironmentConfigFactory
import java.util.Locale

/**
 * Maps the build type to an environment name and loads environment configs.
 */
internal object EnvironmentHelper
{
    // Read once at object initialisation; environmentName compares against this stored value.
    val buildType = BuildConfig.getInstance().getBUILD_TYPE()

    @JvmStatic
    val environmentName: String
        get()
        {
            // Matching ignores case: "test1" gives "qa1", "QA2" gives "uat2" and "prod" gives
            // "release". Any other type, such as "HOTFIX", is lower-cased in the default locale to
            // "hotfix".
            return when
            {
                buildType.equals("TEST1", ignoreCase = true) ->
                {
                    "qa1"
                }

                buildType.equals("TEST2", ignoreCase = true) ->
                {
                    "qa2"
                }

                buildType.equals("QA1", ignoreCase = true) ->
                {
                    "uat"
                }

                buildType.equals("QA2", ignoreCase = true) ->
                {
                    "uat2"
                }

                buildType.equals("PROD", ignoreCase = true) ->
                {
                    "release"
                }

                else ->
                {
                    buildType.lowercase(Locale.getDefault())
                }
            }
        }

    @JvmStatic
    fun getConfig(selectedEnvironment: String): EnvironmentConfigEntity
    {
        // The name is passed on unchanged, such as the spinner's "QA1", and is not mapped through
        // environmentName.
        return createConfig(selectedEnvironment)
    }

    /**
     * @param environmentName the selected environment
     * @return [EnvironmentConfigEntity] for the given environment
     */
    private fun createConfig(environmentName: String): EnvironmentConfigEntity
    {
        // Creates a new factory on every call.
        val environmentFactory = EnvironmentConfigFactory()
        return environmentFactory.getSelectedConfig(environmentName)
    }
}
