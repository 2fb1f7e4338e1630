/*
 * Fetches the Firebase Cloud Messaging token as an RxJava Single. fetchToken wraps the
 * asynchronous Firebase task in Single.create, and the completion listener then emits either the
 * token or an error.
 */
package app.scheduler

import messaging.PushMessagingManager
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject

class FirebaseTokenProvider @Inject constructor(private val firebaseMessaging: FirebaseMessaging) : PushMessagingManager {

    companion object {
        private fun subscribeToToken(provider: FirebaseTokenProvider, emitter: SingleEmitter<String>) {
            provider.firebaseMessaging.token
                .addOnCompleteListener {
                    onTokenTaskComplete(provider, emitter, it)
                }
        }

        private fun onTokenTaskComplete(
            provider: FirebaseTokenProvider,
            emitter: SingleEmitter<String>,
            task: Task<String>
        ) {
            if (task.isSuccessful) {
                // A successful task can still carry a null result; that case fails the Single with
                // the same error as a failed task.
                task.result?.run { emitter.onSuccess(this) } ?: kotlin.run {
                    emitter.onError(Throwable("No Firebase Token available"))
                }
            } else {
                emitter.onError(Throwable("No Firebase Token available"))
            }
        }
    }

    override fun fetchToken(): Single<String> {
        // Single.create runs this block per subscriber, so each subscription starts a new token
        // request.
        return Single.create {
            subscribeToToken(this, it)
        }
    }
}
