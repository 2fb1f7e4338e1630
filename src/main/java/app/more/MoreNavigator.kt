package app.more

/**
 * Analytics of the "more" menu that [MorePresenter] reports through its screen: the signed-in
 * customer id, the screen view on (re)entry and a share of the app.
 */
interface MoreNavigator {
    fun trackUserId(customerId: String)
    fun trackBack()
    fun trackShareApp()
}
