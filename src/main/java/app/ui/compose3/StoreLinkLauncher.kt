package app.ui.compose3

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.model.AppDeepLink2
import app.util3.ActivityLauncher

/**
 * Attempts to open the app via its deep link. If the deep link cannot be handled, opens the
 * app's launch activity, and if that fails too, opens the Google Play Store page for the app.
 */
fun AppDeepLink2.openLinkOrStore(context: Context) {
    val deepLink = this.deepLink
    val applicationId = this.applicationId

    // 1. Try the deep link, first restricted to the target app's package, then with any handler.
    if (deepLink != null) {
        val explicitIntent = Intent(Intent.ACTION_VIEW, deepLink).apply {
            // The first attempt resolves the link only inside the target app, not in another app
            // that claims the same URI.
            setPackage(applicationId)
        }
        if (ActivityLauncher.startActivity(context, explicitIntent)) return
        // The same intent is reused with no package, so any handler that accepts the link can open
        // it.
        explicitIntent.setPackage(null)
        if (ActivityLauncher.startActivity(context, explicitIntent)) return
    }

    // 2. Open the app's standard launcher activity.
    val launchIntent = context.packageManager.getLaunchIntentForPackage(applicationId)
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // activity.
    if (launchIntent != null && ActivityLauncher.startActivity(context, launchIntent)) return

    // 3. Package not installed (or launch failed) — open the Play Store page.
    val marketIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("market://details?id=$applicationId")
        // NO_HISTORY keeps the store page off the back stack once the user leaves it; NEW_DOCUMENT
        // opens it as a separate task.
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
    }

    // Any exception from the market intent leads to the web page; an exception from the web intent
    // itself is not caught.
    try {
        context.startActivity(marketIntent)
    } catch (_: Exception) {
        // Play Store not available — fall back to the website.
        val webIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=$applicationId")
        }
        context.startActivity(webIntent)
    }
}
