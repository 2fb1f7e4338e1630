/*
 * Connects the registration activity to its activity component. The init block registers a context
 * listener that calls inject once. inject casts generatedComponent() to
 * RegistrationActivityInjector. The ActivityComponentManager behind the component is created
 * lazily and shared by every later call. View models requested from the activity go through Hilt's
 * activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.UnsafeCasts
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter

/**
 * Base of [RegistrationActivity]: injects its members once, as soon as a context is available
 * (so injected fields may be read after super.onCreate), and takes the presenter and the offline
 * banner binding from [createPresenter] and [getOfflineBanner].
 */
abstract class BaseRegistrationActivity<P : BasePresenter<*, *>> : BaseMvpActivity<P>(),
    GeneratedComponentManager<Any> {

    /**
     * Volatile so the unlocked read in getComponentManager sees a manager built on another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    /**
     * getPresenter calls this each time without caching, so building a new object here gives a new
     * presenter on every call.
     */
    protected abstract fun createPresenter(): P

    /**
     * Returning null makes getBinding return null as well.
     */
    protected abstract fun getOfflineBanner(): ViewDataBinding?

    override fun getPresenter(): P = createPresenter()

    override fun getBinding(): ViewDataBinding? = getOfflineBanner()

    /**
     * Open so a subclass can override it; the flag stops a second call from injecting again.
     */
    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as RegistrationActivityInjector)
                .inject(UnsafeCasts.unsafeCast<RegistrationActivity>(this))
        }
    }

    fun getComponentManager(): ActivityComponentManager {
        // Fast path with no locking once a manager exists.
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            // Checked again under the lock, so two racing callers end up with the same manager.
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Wraps the inherited factory, so view models with injected constructors are built through the
     * activity component; other view models fall back to the inherited factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
