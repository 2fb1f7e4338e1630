/*
 * Shows a debug screen that lists app, device and build details, copies them to the clipboard,
 * switches the backend environment from a spinner and toggles the HYBRIS HEALTHY flag. On each
 * content render, onContentRendered passes the gathered values to DebugInformationPresenter. The
 * presenter builds the rows and calls back showLogs to fill the spinner and showDebugItems to fill
 * the RecyclerView. The Firebase messaging token is added as a further row when its task succeeds.
 * A toolbar copy click goes to buildDebugText, which returns the text through showMessage. Picking
 * a different spinner entry calls selectEnvironment, which ends with showEmptyState's dialog.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation

import debug.ui.DebugItemAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.config.BuildConfig
import app.databinding.DebugEnvironmentBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_hu.R
import java.util.Locale
import javax.inject.Inject
import viewmodels.DebugInfoModel

class DebugInformationFragment : InjectableFragment<DebugEnvironmentBinding>(), DebugInformationView
{
    @Inject
    override lateinit var presenter: DebugInformationPresenter

    private lateinit var debugBinding: DebugEnvironmentBinding

    // Created on first access, so the RecyclerView and showDebugItems share one adapter instance.
    private val adapterLazy by lazy { DebugItemAdapter() }
    // Position of the current build type in environments, or of the spinner's first item when it
    // is not listed; reset to -1 once a switch has been made.
    private var selectedEnvironmentIndex: Int = -1
    // Spinner entries in display order. showLogs gets this same array back from the presenter, so
    // a spinner position indexes straight into it: position 2 selects "QA1".
    private val environments: Array<String> = arrayOf("TEST1", "TEST2", "QA1", "QA2", "HOTFIX", "MOCK", "PROD")

    override fun getLayoutResId(): Int
    {
        return R.layout.fragment_debug_information
    }

    override fun initViewFlipper()
    {
        super.initViewFlipper()
        // Uses a vertical, non-reversed list. This reads debugBinding, so bindBinding must have
        // run first, because reading a lateinit property before it is assigned throws.
        debugBinding.debugInfoRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        debugBinding.debugInfoRecyclerView.adapter = adapterLazy
        // The title is the build type upper-cased in the default locale, then the title label:
        // build type "qa1" gives "QA1 " plus the label. The right copy icon gets an empty content
        // description.
        val styleBuilder = ToolbarViewModel.builder()
                .backgroundColor(R.color.midBlue)
                .leftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .rightIcon(R.drawable.ic_copy, "")
                .titleColor(R.color.white)
                .title("${BuildConfig.getInstance().getBUILD_TYPE().uppercase(Locale.getDefault())} ${getString(R.string.debuginformation_title_label)}")
                .build()
        setupToolbar(styleBuilder)
    }

    override fun bindBinding(binding: DebugEnvironmentBinding)
    {
        // Every debugBinding access in this class depends on this assignment having already
        // happened.
        this.debugBinding = binding
    }

    // The presenter calls this once the device-data reset succeeds. It clears the OneTrust SDK's
    // stored data, using an SDK obtained with the application context.
    override fun clearItems()
    {
        /** trigger the removal of stored OneTrust data */
        OneTrustManager.getOneTrustSdk(requireContext().applicationContext).clearOTSDKData()
    }
    override fun shouldRefreshOnResume() = true

    override fun onContentRendered()
    {
        val appName = getString(R.string.app_name)
        // The formatted result fills the presenter's COMPILE DATE row.
        val compilationDate = OpeningHoursUtils.formatTimestampHours("1726146273119")
        val baseUrl = BuildConfig.getInstance().getBASE_URL()
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val currentApiVersion = Build.VERSION.SDK_INT
        val languageCode = Locale.getDefault().toString()
        // Package name, version name and version code are fixed values here, not read from the
        // platform. The argument order sets the order of the rows the presenter builds.
        presenter.addAppInfo(appName, "com.example.app", "4.4.1.1", 151222155, compilationDate, baseUrl, manufacturer, model, currentApiVersion, languageCode, environments)
        val task: Task<String> = FirebaseMessaging.getInstance().token
        // The token row is added only when the task succeeds, so it comes after the app rows and
        // the HYBRIS HEALTHY row. No failure listener is attached, so a failed lookup just leaves
        // the row out.
        task.addOnSuccessListener { p: String -> presenter.addFirebaseToken(p) }
    }

    override fun showDebugItems(models: List<DebugInfoModel>)
    {
        adapterLazy.setModels(models)
    }

    override fun showMessage(info: String)
    {
        // With no attached context nothing is copied and no toast shows. Otherwise the text goes
        // on the clipboard labelled "App info" and a short toast confirms it.
        context?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("App info", info)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(it, getString(R.string.debuginformation_toast_label), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showLogs(environmentList: Array<String>)
    {
        val list: List<String> = environmentList.asList()
        // Finds the current build type among the entries: "qa2" upper-cases to "QA2" at index 3. A
        // build type that is not listed gives -1.
        selectedEnvironmentIndex = list.indexOf(BuildConfig.getInstance().getBUILD_TYPE().uppercase(Locale.getDefault()))

        /** resource for spinner entries */
        val adapter: ArrayAdapter<*> = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, environmentList)

        /** resource for spinner items */
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        debugBinding.environmentSpinner.adapter = adapter
        // Falls back to the first entry so setSelection never gets a negative position.
        if (selectedEnvironmentIndex < 0) selectedEnvironmentIndex = 0
        // The selection is set without animation and before the listener is attached.
        debugBinding.environmentSpinner.setSelection(selectedEnvironmentIndex, false)
        debugBinding.environmentSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener
        {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
            {
                // Ignores a callback for the entry already marked current, such as the one for the
                // initial selection, so only a real change switches environments. After a switch
                // the index is -1, so any later selection switches again, even one of the same
                // entry.
                if (selectedEnvironmentIndex != position)
                {
                    presenter.selectEnvironment(environmentList[position])
                    selectedEnvironmentIndex = -1;
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?)
            {
                // nop
            }
        }
    }

    override fun setupClickListeners()
    {
        super.setupClickListeners()
        setToolbarActions(CopyAction())
        // Each click asks the presenter to flip both the stored HYBRIS HEALTHY flag and its row.
        debugBinding.hybrisHealthyToggle.setOnClickListener { presenter.toggleHybrisHealthyCheck() }
    }

    // Only the right (copy) icon is handled here; its click starts the text build that ends in
    // showMessage.
    inner class CopyAction : ToolbarActions()
    {
        override fun onRightIconClicked()
        {
            presenter.buildDebugText()
        }
    }


    /**
     * Shows the dialog displayed after switching the environment.
     */
    override fun showEmptyState()
    {
        // Skipped when the fragment has no activity, so no dialog appears then.
        activity?.let {
            val dialog = DialogFactory.createDebugInformationDialog(it)
            dialog.show()
        }
    }

    companion object
}
