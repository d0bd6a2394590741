package appsflyer

/**
 * The app's AppsFlyer session. [instance] stays null until the manager is initialized, and
 * [startTime] stays negative until AppsFlyer has started.
 */
class AppsFlyerManager {

    var startTime = -1L

    companion object {
        @JvmStatic
        var instance: AppsFlyerManager? = null
    }
}
