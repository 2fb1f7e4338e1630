package reminders

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's product reminders: the ids of the offers the user asked to be reminded of. The
 * login flow fetches them once the user is logged in (LoginWithFallbackUseCase). The project has
 * no reminder endpoint, so the ids are kept for the app's lifetime; [fetchReminders] hands out a
 * snapshot of them.
 */
@Singleton
class RemindersRepository @Inject constructor() {

    private val offerIds = LinkedHashSet<String>()

    /**
     * The current reminders. [forceRefresh] asks for fresh data rather than a cached copy; with
     * no remote source both give the stored ids.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchReminders(forceRefresh: Boolean): Single<List<String>> =
        Single.fromCallable { synchronized(offerIds) { offerIds.toList() } }
}
