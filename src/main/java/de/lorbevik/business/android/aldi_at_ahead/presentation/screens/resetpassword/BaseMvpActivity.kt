/*
 * Fills the members of the reset password activity through Dagger Hilt. The constructor registers
 * a context listener that calls inject. inject casts the activity component to
 * ResetPasswordActivityInjector and hands it this instance, which must really be a
 * ResetPasswordActivity at run time. The component comes from an ActivityComponentManager created
 * on first use. The presenter and binding that the base MVP class asks for are forwarded to two
 * abstract providers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.UnsafeCasts
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter

/**
 * Base of [ResetPasswordActivity]: injects its members once, as soon as a context is available
 * (so injected fields may be read after super.onCreate), and takes the presenter and the offline
 * banner binding from [providePresenter] and [getOfflineBanner].
 */
abstract class BaseMvpActivity<P : BasePresenter<*, *>> :
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity<P>(),
    GeneratedComponentManager<Any> {

    /**
     * Volatile, so the unlocked read in getComponentManager sees a manager only after it has been
     * fully assigned.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    init {
        // Registered during construction, so the listener exists before the activity's context
        // becomes available.
        addOnContextAvailableListener { inject() }
    }

    protected abstract fun providePresenter(): P

    protected abstract fun getOfflineBanner(): ToolbarBinding

    override fun getPresenter(): P = providePresenter()

    /**
     * The base class gets the offline banner's toolbar binding here, not a binding of the screen's
     * own layout.
     */
    override fun getBinding(): ViewDataBinding? = getOfflineBanner()

    protected open fun inject() {
        if (!injected) {
            // The flag is set before the injection call, so a repeated or re-entrant call does
            // nothing, even if injection throws.
            injected = true
            (generatedComponent() as ResetPasswordActivityInjector)
                .injectResetPasswordActivity(UnsafeCasts.unsafeCast<ResetPasswordActivity>(this))
        }
    }

    fun getComponentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        // The fast path above skips locking once the field is set. The null check repeated inside
        // the lock stops two racing threads from both creating a manager.
        synchronized(componentManagerLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Wraps the framework's default factory with Hilt's activity factory, so view models obtained
     * through the default factory come from Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
