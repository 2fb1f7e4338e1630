package applifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import consent.ConsentCallback

/**
 * Observes the process lifecycle. Each time the app comes to the foreground, the registered
 * screens are asked to run their start checks (onSkipRequested, the maintenance check).
 */
class ProcessObserver : DefaultLifecycleObserver {

    private val callbacks = LinkedHashSet<ConsentCallback>()

    fun register(callback: ConsentCallback) {
        callbacks.add(callback)
    }

    fun unregister(callback: ConsentCallback) {
        callbacks.remove(callback)
    }

    override fun onStart(owner: LifecycleOwner) {
        // A copy, so that a callback may unregister itself.
        callbacks.toList().forEach { it.onSkipRequested() }
    }
}
