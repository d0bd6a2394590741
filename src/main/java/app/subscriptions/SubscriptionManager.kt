/*
 * Tracks the user's subscription state and builds the entry points into subscription screens. The
 * companion gives out one instance per context through ContextSingletonHolder. It also has static
 * builders that address the plus activity and the promo fragment by class name, and these return
 * null when the target cannot be resolved or created. Instance methods read subscribed skus from a
 * private shared preferences file, let a flag force subscribed status, and register local
 * receivers for the update broadcast.
 */
package app.subscriptions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import config.AppConfiguration
import app.converters.ConfigKeys
import app.flags.Flags
import logging.Logger
import app.prefs.Preference
import app.util3.ContextSingletonHolder
import com.cytadex.app.ads.promo.CytadexPlusBannerContentCardType
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType

/**
 * Helper class to handle subscriptions.
 */
class SubscriptionManager(context: Context) {

    /* * * Static members * * */

    companion object : ContextSingletonHolder<SubscriptionManager, Context>() {

        override fun create(arg: Context): SubscriptionManager {
            return SubscriptionManager(arg)
        }

        /**
         * Create an intent which launches the plus activity.
         *
         * @param requestSource The request source.
         * @param packageType The subscription package type to use.
         * @return The relevant intent or null if not available.
         */
        fun createPlusIntent(context: Context, requestSource: String?, packageType: SubscriptionPackageType?): Intent? {
            // The activity is addressed by a class name string; configurationTag is put explicitly
            // as null and purchase as false.
            val intent = Intent()
                .setClassName(context, "com.cytadex.app.plus.CytadexPlusActivity")
                .putExtra("source", requestSource)
                .putExtra("packageType", packageType as Parcelable?)
                .putExtra("configurationTag", null as String?)
                .putExtra("purchase", false)

            // resolveActivity returns null when no installed component matches the class name, so
            // callers get null instead of an intent that would fail to launch.
            if (intent.resolveActivity(context.packageManager) != null) {
                return intent
            }

            return null
        }

        /**
         * Create a fragment for the subscription promo cell.
         */
        fun createPromoCellFragment(context: Context, fragmentFactory: FragmentFactory, cardType: CytadexPlusBannerContentCardType, shouldCheckForActiveSubscription: Boolean, appConfiguration: AppConfiguration?): Fragment? {
            try {
                // With the check enabled, only a configuration value of true hides the cell; a
                // null configuration or a missing key still builds the fragment.
                if (shouldCheckForActiveSubscription && appConfiguration?.get(ConfigKeys.HAS_ACTIVE_SUBSCRIPTION) == true) {
                    return null
                }

                val fragment = fragmentFactory.instantiate(context.classLoader, "com.cytadex.app.subscription.CytadexSubscriptionsPromoCellFragment")
                fragment.arguments = Bundle(1).apply {
                    putParcelable("cardType", cardType)
                }
                return fragment
            } catch (e: Throwable) {
                // Any Throwable, including a class that cannot be found or instantiated, is logged
                // here and turned into a null result.
                Logger.error("SubscriptionManager", "Failed to instantiate CytadexSubscriptionsPromoCellFragment", e)
            }
            return null
        }
    }

    /* * * Members * * */

    val appContext = context.applicationContext
    private val subscribedSkus = Preference.StringSetPreference("subscribed_skus", emptySet<String>())

    /* * * Methods * * */

    /**
     * The stored subscribed skus.
     */
    fun getSubscribedSkus(): Set<String> {
        // The set is read fresh from the subscriptions_manager preferences on each call, and the
        // empty-set default is returned when nothing is stored.
        return subscribedSkus.read(appContext.getSharedPreferences("subscriptions_manager", Context.MODE_PRIVATE))
    }

    /**
     * Returns true if the user has some subscription.
     */
    fun hasSubscription(): Boolean {
        // When the flag is set the method returns true whatever is stored; otherwise any single
        // stored sku counts as a subscription.
        if (!(Flags.FORCE_SUBSCRIBED.value as Boolean)) {
            return getSubscribedSkus().isNotEmpty()
        }

        return true
    }

    fun registerReceiver(receiver: BroadcastReceiver) {
        // The receiver is registered on the application context's local broadcast manager and
        // matches only the subscriptions updated action.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, IntentFilter("com.cytadex.subscriptions.action.updated"))
    }
}
