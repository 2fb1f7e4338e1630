package viewmappers

import favourite.store.SubscriptionData
import viewmodel.AccountViewModel
import javax.inject.Inject

/**
 * Makes the account summary from the user's stored data; without data, every field is null.
 */
class MyAccountViewMapper @Inject constructor() {

    fun map(userData: SubscriptionData?): AccountViewModel =
        AccountViewModel(userData?.firstName, userData?.lastName, userData?.email)
}
