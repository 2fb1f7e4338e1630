package messaging

import io.reactivex.Single

/** Source of the device's push messaging token. */
interface PushMessagingManager {

    /** Emits the current push token, or an error when none is available. */
    fun fetchToken(): Single<String>
}
