/*
 * Holds the ordered debug rows for DebugInformationView and pushes the whole list to the view
 * after every change. addAppInfo fills the fixed rows, has the view set up the environment
 * spinner, then appends the HYBRIS HEALTHY row. addFirebaseToken appends the token row later.
 * buildDebugText joins the rows into one text for showMessage, and toggleHybrisHealthyCheck
 * rewrites the HYBRIS HEALTHY value and its storage. selectEnvironment resets device data and
 * saves the chosen environment's config before the dialog is shown.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import debug.DebugDataSource
import healthcheck.LocalHybrisHealthyCheckDataSource
import javax.inject.Inject
import remoteconfig.CampaignTracker
import timber.log.Timber
import viewmodels.DebugInfoModel

class DebugInformationPresenter @Inject constructor(view: DebugInformationView,
                                                    interactor: ResetDeviceDataInteractor,
                                                    private val debugDataSource: DebugDataSource,
                                                    private val firebaseRegisterToken: CampaignTracker,
                                                    private val localHybrisHealthyCheckDataSource: LocalHybrisHealthyCheckDataSource
)

    : BasePresenter<DebugInformationView, ResetDeviceDataInteractor>(view, interactor)
{
    /**
     * Shared by every method, with rows kept in insertion order. Calls to addAppInfo and
     * addFirebaseToken append rows and never replace existing ones.
     */
    private val models: MutableList<DebugInfoModel> = mutableListOf()

    fun buildDebugText()
    {
        // Builds a header, then one "label: value" line per row, such as "APP NAME: <name>\n".
        // With no rows, only the header is sent.
        val builder = StringBuilder()
        builder.append("EXAMPLE APP DEBUG INFO:\n\n")
        for (model in models)
        {
            builder.append(model.label)
            builder.append(": ")
            builder.append(model.value)
            builder.append("\n")
        }
        applyToView { it.showMessage(builder.toString()) }
    }

    fun addFirebaseToken(token: String)
    {
        models.add(DebugInfoModel("FIREBASE TOKEN", token))
        applyToView { it.showDebugItems(models) }
    }

    fun toggleHybrisHealthyCheck()
    {
        // The new flag comes from interactor.isBasketLoading(): true stores and shows "false", and
        // false stores and shows "true". Every row labelled HYBRIS HEALTHY, matched ignoring case,
        // is updated in place.
        if (interactor.isBasketLoading())
        {
            localHybrisHealthyCheckDataSource.setHybrisHealthy(false)
            Stream.of(models)
                    .forEachIndexed { i: Int, _: DebugInfoModel? ->
                        if (models[i].label.equals("HYBRIS HEALTHY", ignoreCase = true))
                        {
                            models[i].value = "false"
                        }
                    }
            applyToView { it.showDebugItems(models) }
        }
        else
        {
            localHybrisHealthyCheckDataSource.setHybrisHealthy(true)
            Stream.of(models)
                    .forEachIndexed { i: Int, _: DebugInfoModel? ->
                        if (models[i].label.equals("HYBRIS HEALTHY", ignoreCase = true)) models[i].value = "true"
                    }
            applyToView { it.showDebugItems(models) }
        }
    }

    fun addAppInfo(appName: String, applicationId: String, versionName: String, versionCode: Int, compilationDate: String, baseUrl: String, manufacturer: String, model: String, currentApiVersion: Int, languageCode: String, environments: Array<String>)
    {
        // Switches the view to its content state before any rows are added.
        applyToView { it.renderState(BasePresenter.ContentState.CONTENT) }
        models.add(DebugInfoModel("APP NAME", appName))
        models.add(DebugInfoModel("PACKAGE NAME", applicationId))
        models.add(DebugInfoModel("APP VERSION", versionName))
        models.add(DebugInfoModel("BUILD VERSION", versionCode.toString()))
        models.add(DebugInfoModel("COMPILE DATE", compilationDate))
        models.add(DebugInfoModel("BACKEND ENDPOINT", baseUrl))
        models.add(DebugInfoModel("MANUFACTURER", manufacturer))
        models.add(DebugInfoModel("DEVICE MODEL", model))
        models.add(DebugInfoModel("OS VERSION", currentApiVersion.toString()))
        models.add(DebugInfoModel("DEVICE LANGUAGE", languageCode))
        // The spinner is set up before the rows are shown, and the HYBRIS HEALTHY row is appended
        // after DEVICE LANGUAGE.
        applyToView { it.showLogs(environments) }
        applyToView { it.showDebugItems(models) }
        addHybrisHealthyStatus()
    }

    fun selectEnvironment(selectedEnvironment: String)
    {
        // Starts the device-data reset first; on success its callback reaches the view's
        // clearItems. Next the tracker's last-sent state is reset and the config for the chosen
        // name, such as "QA1", is saved. Only then is the dialog shown.
        resetDeviceData()
        firebaseRegisterToken.resetLastSent()
        debugDataSource.saveEnvironmentConfig(EnvironmentHelper.getConfig(selectedEnvironment))
        applyToView { it.showEmptyState() }
    }

    fun addHybrisHealthyStatus()
    {
        // The row value is the isBasketLoading() result as "true" or "false".
        val isHybrisHealthy = interactor.isBasketLoading()
        models.add(DebugInfoModel("HYBRIS HEALTHY", isHybrisHealthy.toString()))
        applyToView { it.showDebugItems(models) }
    }

    private fun resetDeviceData()
    {
        // A reset error is only logged through Timber, and the finally step does nothing.
        interactor.resetDeviceData({ applyToView { it.clearItems() } }
            , { err -> Timber.e(err) },  {  })
    }
}
