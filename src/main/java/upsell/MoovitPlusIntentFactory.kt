package upsell

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType

/**
 * Creates the intents that open the plus (subscription) screen.
 */
object MoovitPlusIntentFactory {

    /**
     * Create an intent which launches the plus activity, the same intent as
     * SubscriptionManager.createPlusIntent.
     *
     * @param requestSource The request source.
     * @param packageType The subscription package type to use.
     * @return The relevant intent or null if no activity of the app handles it.
     */
    @JvmStatic
    fun createCytadexPlusIntent(context: Context, requestSource: String?, packageType: SubscriptionPackageType?): Intent? {
        val intent = Intent()
            .setClassName(context, "com.cytadex.app.plus.CytadexPlusActivity")
            .putExtra("source", requestSource)
            .putExtra("packageType", packageType as Parcelable?)
            .putExtra("configurationTag", null as String?)
            .putExtra("purchase", false)
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }
}
